/*
 * Checks the page that the main screen's me button opens: its portal, title text, title bar and
 * status bar colour, the fragment it hosts and the back button. A second test checks which source
 * the portal comes from when the intent carries it twice.
 */
package com.ai.aibrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ai.aibrowser.MeFragment;
import com.ai.aibrowser.R;
import com.ai.aibrowser.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {
    @Test
    public void opensFromMainWithTitleBarAndPage() throws Exception {
        android.app.Activity main = StartTest.launch("about:blank");
        main.findViewById(R.id.me_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the start, so the test runs the requested intent by hand.
        MeActivity me = Robolectric.buildActivity(MeActivity.class, intent).setup().get();

        assertEquals("main", me.portal);
        assertEquals(me.getString(R.string.b8e), ((TextView) me.findViewById(R.id.title_text)).getText().toString());
        int tint = me.getColor(R.color.ez);
        assertEquals(tint, ((ColorDrawable) me.getTitleBar().getBackground()).getColor());
        assertEquals(tint, me.getWindow().getStatusBarColor());
        assertTrue(me.fragment instanceof MeFragment);
        assertSame(me.fragment.getView(), ((FrameLayout) me.findViewById(R.id.un)).getChildAt(0));
        // Calling initFragment again must keep the same fragment and must not add a second view to
        // the container.
        Object page = me.fragment;
        me.initFragment();
        assertSame(page, me.fragment);
        assertEquals(1, ((FrameLayout) me.findViewById(R.id.un)).getChildCount());

        me.findViewById(R.id.title_back).performClick();
        assertTrue(me.isFinishing());
    }

    @Test
    public void portalComesFromTheBundlesExtraFirst() {
        Bundle bundles = new Bundle();
        bundles.putString("portal", "from_bundle");
        // Both the plain extra and the nested bundle carry a portal, and the bundle's value is
        // expected to win.
        Intent intent = new Intent().putExtra("portal", "plain").putExtra("bundles", bundles);
        assertEquals("from_bundle", Robolectric.buildActivity(MeActivity.class, intent).setup().get().portal);
    }
}
