/*
 * Starts the app as a launcher would and checks that the main activity loads the URL handed to it
 * in the currentUri extra. Other tests call launch to get a running activity before acting on it.
 */
package com.ai.aibrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ai.aibrowser.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Starts the activity that the manifest's launcher intent names, as the launcher would. */
    public static Activity launch(String url) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null if the manifest names no launcher activity, and the test would then fail with
        // a NullPointerException on the next line.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("currentUri", url);
        // asSubclass throws ClassCastException if the launcher class is not an activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherOpensMainActivityOnTheGivenUrl() throws Exception {
        MainActivity activity = (MainActivity) launch("https://example.org/");
        assertEquals("https://example.org/", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
