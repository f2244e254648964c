/*
 * A FrameLayout that only passes its constructor on, so it can be declared in layout XML.
 */
package com.ai.aibrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where a screen shows its ad.
 */
public class AdContainerView extends FrameLayout {
    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
