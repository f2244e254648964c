/*
 * Turns a path into an activity start. build gives a Navigation, withString adds extras,
 * withOptions sets start options and navigation starts the activity. On the first navigation,
 * getRegistry builds the route table once. It creates each RouteAnnotationInit class from
 * ServiceRegistry and lets it register routes. A path with no route is logged and nothing starts,
 * e.g. build("/x").navigation(ctx) with "/x" unregistered does nothing.
 */
package com.ai.aibrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the activity that the route table names for a path. The table is built from the
 * RouteAnnotationInit classes registered in ServiceRegistry.
 */
public class Router {
    public static Router instance;
    public RouteRegistry registry;

    public static synchronized Router getInstance() {
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }

    /**
     * Synchronized, so the table is built exactly once even if two navigations race.
     */
    public synchronized RouteRegistry getRegistry() {
        if (registry == null) {
            registry = new RouteRegistry();
            for (Class<?> type : ServiceRegistry.getServiceClasses(RouteAnnotationInit.class)) {
                try {
                    ((RouteAnnotationInit) type.getDeclaredConstructor().newInstance()).init(registry);
                } catch (ReflectiveOperationException e) {
                    Logger.debug("Router", "cannot init routes of " + type.getName() + ": " + e);
                }
            }
        }
        return registry;
    }

    /**
     * Returns a new Navigation each time, so each navigation's extras stay separate.
     */
    public Navigation build(String path) {
        return new Navigation(path);
    }

    /**
     * An inner class, so its navigation reaches this Router's table through getRegistry.
     */
    public class Navigation {
        public final String path;
        public final Bundle extras = new Bundle();
        public Bundle options;

        Navigation(String path) {
            this.path = path;
        }

        public Navigation withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Navigation withOptions(Bundle options) {
            this.options = options;
            return this;
        }

        public void navigation(Context context) {
            String className = getRegistry().getClassName(path);
            if (className == null) {
                Logger.debug("Router", "no route for " + path);
                return;
            }
            Intent intent = new Intent().setClassName(context, className).putExtras(extras);
            if (!(context instanceof Activity)) {
                // A non-activity context, such as the application, needs a new task to start an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The options stay null unless withOptions was called, and then the start uses no
            // options.
            context.startActivity(intent, options);
        }
    }
}
