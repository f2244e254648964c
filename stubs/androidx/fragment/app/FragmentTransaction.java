package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.fragment's FragmentTransaction (not served here): commit makes each added
 * fragment's view and puts it in its container; as in androidx, adding one already added throws.
 */
public class FragmentTransaction {
    public final FragmentManager manager;
    public final List<Fragment> added = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        fragment.containerId = containerViewId;
        added.add(fragment);
        return this;
    }

    /**
     * Runs at once and returns 0; androidx schedules the commit on the main thread and returns a
     * negative number without a back stack.
     */
    public int commitAllowingStateLoss() {
        for (Fragment fragment : added) {
            if (manager.fragments.contains(fragment)) {
                throw new IllegalStateException("Fragment already added: " + fragment);
            }
            ViewGroup container = manager.activity.findViewById(fragment.containerId);
            fragment.view = fragment.onCreateView(manager.activity.getLayoutInflater(), container, null);
            if (fragment.view != null) {
                container.addView(fragment.view);
            }
            manager.fragments.add(fragment);
        }
        return 0;
    }
}
