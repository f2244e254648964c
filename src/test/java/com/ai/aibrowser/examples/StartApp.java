/*
 * Starts the app through StartTest.launch on the URL in the url system property, or on a default
 * page when it is unset. It then prints the started activity's class, the URL handed to its
 * WebView and what that WebView reports showing.
 */
package com.ai.aibrowser.examples;

import static org.robolectric.Shadows.shadowOf;

import com.ai.aibrowser.StartTest;
import com.ai.aibrowser.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric from the launcher intent on the URL given as -Durl and prints what
 * the page loads and shows. Run: mvn test -Dtest=StartApp -Durl=https://example.org/
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The cast fails with ClassCastException if the launched activity is not MainActivity.
        MainActivity activity = (MainActivity) StartTest.launch(System.getProperty("url", "https://example.org/"));
        System.out.println("started: " + activity.getComponentName().getClassName());
        System.out.println("loads:   " + shadowOf(activity.webView).getLastLoadedUrl());
        System.out.println("shows:   " + activity.webView.getUrl() + " (title: " + activity.getTitle() + ")");
    }
}
