/*
 * Hosts a MeFragment inside a titled screen that the user can close by swiping back. onCreate sets
 * the layout and paints the navigation bar and title bar with one color resource. It then sets the
 * title and calls initFragment. initFragment records the "portal" value from the launching intent
 * and attaches the fragment to its container.
 */
package com.ai.aibrowser.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ai.aibrowser.BaseTitleActivity;
import com.ai.aibrowser.ColorHelper;
import com.ai.aibrowser.MeFragment;
import com.ai.aibrowser.R;
import com.filespro.base.core.utils.lang.ObjectStore;

public class MeActivity extends BaseTitleActivity {
    public String portal;
    public Fragment fragment;

    @Override
    public void onPageLoaded() {

    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public int getPrimaryColor() {
        return R.color.ez;
    }

    @Override
    public int getAccentColor() {
        return R.color.ez;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_);
        // setNavigationBarColor exists only from API 21, so older devices keep their default
        // navigation bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ColorHelper.getColor(this, R.color.ez));
        }
        getTitleBar().setBackgroundColor(ObjectStore.getContext().getResources().getColor(R.color.ez));
        setTitleText(R.string.b8e);
        initFragment();
    }


    public final void initFragment() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundles");
        if (bundle != null) {
            // When a "bundles" extra is present, a top-level "portal" extra is ignored, even if
            // the bundle has no "portal" key; portal is then null.
            portal = bundle.getString("portal");
        } else {
            portal = intent.getStringExtra("portal");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // An existing fragment in the container is reused; a new MeFragment is created and added
        // only when none is found.
        fragment = fragmentManager.findFragmentById(R.id.un);
        if (fragment == null) {
            fragment = new MeFragment();
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved, at the cost that the addition may not survive a restore.
            fragmentManager.beginTransaction().add(R.id.un, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean canSwipeBack() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void closeActivity() {
        // Closing only finishes this activity and does not set a result for the caller.
        finish();
    }
}
