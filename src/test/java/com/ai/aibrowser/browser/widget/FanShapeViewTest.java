/*
 * Checks the AI fan menu on the main page. The AI button opens it with two items on a circle
 * around the button. A tap on the fan or a second press of the button closes it. An item closes
 * the fan, reports its URL to the listener and opens that URL in MainActivity. open gives the fan
 * a top margin, so item positions have to include the fan's own screen offset to match.
 */
package com.ai.aibrowser.browser.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ai.aibrowser.R;
import com.ai.aibrowser.StartTest;
import com.ai.aibrowser.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FanShapeViewTest {
    MainActivity main;
    View button;

    FanShapeView open() throws Exception {
        main = (MainActivity) StartTest.launch("about:blank");
        // The fan sits below the top edge, as under a status bar or a toolbar.
        ((ViewGroup.MarginLayoutParams) main.fanView.getLayoutParams()).topMargin = 60;
        // requestLayout followed by idling applies the new margin before the button is pressed.
        main.fanView.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        button = main.findViewById(R.id.ai_button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.fanView;
    }

    @Test
    public void aiButtonOpensItemsOnTheArcAndTapsClose() throws Exception {
        FanShapeView fan = open();
        // Centres are compared in screen coordinates: each item's position inside the fan plus the
        // fan's screen origin, minus the centre of the button.
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        int[] fanAt = new int[2];
        fan.getLocationOnScreen(fanAt);
        assertEquals(60, fanAt[1]);
        float radius = main.getResources().getDimensionPixelSize(R.dimen.ds_dp_110);
        for (View item : new View[] {fan.chatGptLayout, fan.geminiLayout}) {
            assertEquals(View.VISIBLE, item.getVisibility());
            float dx = fanAt[0] + item.getX() + item.getWidth() / 2f - (at[0] + button.getWidth() / 2f);
            float dy = fanAt[1] + item.getY() + item.getHeight() / 2f - (at[1] + button.getHeight() / 2f);
            // Both items lie up and to the left of the button, at the ds_dp_110 radius within 3
            // px.
            assertTrue(dx < 0 && dy < 0);
            assertEquals(radius, Math.hypot(dx, dy), 3);
        }
        fan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, fan.chatGptLayout.getVisibility());
        assertFalse(fan.isClickable());

        // Two presses open and then close the fan again, ending with the items hidden.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, fan.geminiLayout.getVisibility());
    }

    @Test
    public void itemClosesTheFanAndOpensItsUrl() throws Exception {
        FanShapeView fan = open();
        List<String> heard = new ArrayList<>();
        // The listener takes one argument, and the list collects each URL it hears.
        fan.setAiActionListener(heard::add);
        fan.geminiLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fan.isOpen);
        assertEquals(View.INVISIBLE, fan.geminiLayout.getVisibility());
        assertEquals(List.of("https://gemini.google.com/"), heard);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://gemini.google.com/", intent.getStringExtra("currentUri"));
    }
}
