/*
 * Builds a shared frame around each subclass page. setContentView installs activity_base_title,
 * wires its back button to closeActivity and inflates the page into title_content. It then calls
 * onPageLoaded, once the page's views can be found. Both bars use getPrimaryColor.
 */
package com.ai.aibrowser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A screen with a title bar (a back button and a title) above its page. The bars take the
 * primary colour.
 */
public abstract class BaseTitleActivity extends BaseActivity {
    public View titleBar;
    public TextView titleText;

    public abstract void onPageLoaded();

    public abstract String getSubtitle();

    public abstract int getPrimaryColor();

    public abstract int getAccentColor();

    public abstract boolean canSwipeBack();

    public abstract void closeActivity();

    @Override
    public int getStatusBarColor() {
        return getPrimaryColor();
    }

    @Override
    public int getNavigationBarColor() {
        return getPrimaryColor();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The id passed in does not become the content view itself. Each call replaces the whole
        // frame and the page inside it.
        super.setContentView(R.layout.activity_base_title);
        titleBar = findViewById(R.id.title_bar);
        titleText = findViewById(R.id.title_text);
        findViewById(R.id.title_back).setOnClickListener(v -> closeActivity());
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.title_content));
        // This runs after inflation, so subclasses can look up their page's views here.
        onPageLoaded();
    }

    public View getTitleBar() {
        return titleBar;
    }

    public void setTitleText(int resId) {
        // Works only after setContentView has set titleText; called earlier, titleText is still
        // null.
        titleText.setText(resId);
    }
}
