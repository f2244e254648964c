/*
 * Extends plain Activity, while androidx's FragmentActivity extends ComponentActivity.
 */
package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for androidx.fragment's FragmentActivity (not served here): an Activity with a
 * FragmentManager.
 */
public class FragmentActivity extends Activity {
    public final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
