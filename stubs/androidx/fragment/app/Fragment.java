package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment's Fragment (not served here): a page whose view is made by
 * onCreateView when a transaction adds it to a container.
 */
public class Fragment {
    public int containerId;
    public View view;

    /**
     * The only lifecycle hook here; androidx's Fragment also calls onCreate, onViewCreated,
     * onStart and onResume.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View getView() {
        return view;
    }
}
