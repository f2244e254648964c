/*
 * Sets the window's status and navigation bar colours when the screen is created. Subclasses
 * return colour resource ids, which are resolved against the current theme.
 */
package com.ai.aibrowser;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen that tints the status and navigation bars with the colours it names.
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract int getStatusBarColor();

    public abstract int getNavigationBarColor();

    public boolean isFeatureEnabled() {
        return true;
    }

    public String getFeatureId() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the window exists. The getters must return colour
        // resource ids, not colour values.
        getWindow().setStatusBarColor(ColorHelper.getColor(this, getStatusBarColor()));
        getWindow().setNavigationBarColor(ColorHelper.getColor(this, getNavigationBarColor()));
    }
}
