package com.ai.aibrowser;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of the search engine. The choice is kept and told to EventBus as "search_engine".
 */
public class SearchEngineSelector {
    public final boolean showTitle;

    public SearchEngineSelector(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public static SearchEngineSelector newInstance(boolean showTitle) {
        return new SearchEngineSelector(showTitle);
    }

    /**
     * Lists the engine keys as a single-choice dialog. Saving the choice comes before notifying
     * listeners, so a listener that reads getEngine already sees the new engine.
     */
    public void show(Activity activity) {
        List<String> engines = new ArrayList<>(SearchEngineManager.ENGINES.keySet());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setSingleChoiceItems(
                engines.toArray(new String[0]), engines.indexOf(SearchEngineManager.getInstance().getEngine()), (d, which) -> {
                    SearchEngineManager.getInstance().setEngine(engines.get(which));
                    // Listeners run synchronously inside the click, before the dialog is
                    // dismissed.
                    EventBus.getInstance().notifyListeners("search_engine", engines.get(which));
                    d.dismiss();
                });
        if (showTitle) {
            builder.setTitle(R.string.search_engine);
        }
        builder.show();
    }
}
