/*
 * Static helpers for Android views: measuring a view with no size limits, widening its touch
 * target inside the parent, detaching children or the view itself, and setting a height from the
 * current width and a ratio. The measure helpers overwrite the view's measured size, so they suit
 * views that are not laid out yet.
 */
package com.solvolix.sdk.core.utils;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static int getMeasuredHeight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    public static int getMeasuredWidth(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }

    public static void measure(View view) {
        // UNSPECIFIED ignores the size part, so the zero only fills the slot and the view reports
        // the size it wants.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
    }

    // Widens the view's touch area by sizeInDp on each side, within its parent.
    public static void setTouchDelegate(View view, int sizeInDp) {
        View parent = (View) view.getParent();
        if (parent == null) return;
        // Posted so the hit rect is read after the parent has laid the view out; before layout the
        // rect would be all zeros.
        parent.post(() -> {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp,
                    view.getResources().getDisplayMetrics());
            Rect area = new Rect();
            view.getHitRect(area);
            // Negative insets grow the rect: 10dp at density 2 becomes 20px added on every side.
            area.inset(-size, -size);
            // A parent holds only one delegate, so a later call for another child of the same
            // parent replaces this one.
            parent.setTouchDelegate(new TouchDelegate(area, view));
        });
    }

    public static void removeAllViews(ViewGroup parent) {
        if (parent != null) parent.removeAllViews();
    }

    public static void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // Gives the view the height that its width calls for at the ratio.
    public static View heavyDrawViewByAspectRation(Object target, float ratioWidth, float ratioHeight) {
        // Anything that is not a view gives null, so callers can pass loosely typed targets.
        if (!(target instanceof View)) return null;
        View view = (View) target;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Nothing happens before layout, while the width is still 0. A width of 300 at 16:9 gives
        // 300 * 9 / 16 = 168.75, cut to 168 by the int cast.
        if (params != null && view.getWidth() > 0) {
            params.height = (int) (view.getWidth() * ratioHeight / ratioWidth);
            view.setLayoutParams(params);
        }
        return view;
    }
}
