/*
 * Checks two reward widgets on a bare activity: the timer's progress, its mm:ss text and dragging
 * it by touch, and the typewriter view's line splitting, timed typing and cancel.
 */
package com.ai.aibrowser.browser.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RewardWidgetsTest {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void timerShowsProgressAndTimeAndDrags() {
        RewardTimerView timer = new RewardTimerView(activity, null);
        // 125000 of 500000 ms is 25 percent, and 125 s shows as 02:05.
        timer.updateProgress(125000, 500000);
        assertEquals(25, timer.progressBar.getProgress());
        assertEquals("02:05", timer.timeText.getText().toString());

        long t = SystemClock.uptimeMillis();
        timer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A move of 30 right and 20 down from the down point shifts the view by the same amount
        // from its start at 0,0.
        timer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30f, timer.getX(), 0.01f);
        assertEquals(20f, timer.getY(), 0.01f);
    }

    @Test
    public void typewriterSplitsTypesAndCancels() {
        TypewriterTextView view = new TypewriterTextView(activity, null);
        // A new view already shows the reward tip split into two lines.
        String[] tip = TypewriterTextView.splitIntoLines(activity.getString(com.ai.aibrowser.R.string.browser_reward_time_tip));
        assertEquals(tip[0] + "\n" + tip[1], view.getText().toString());

        view.animateText("Watch ads to earn time");
        // After 180 ms of looper time only the first two characters are shown; typing is paced by
        // delayed looper messages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60 * 3));
        assertEquals("Wa", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The full text, split onto two lines, appears only once typing has finished.
        assertEquals("Watch ads\nto earn time", view.getText().toString());
        assertArrayEquals(new String[] {"Get", "rewarded time now"}, TypewriterTextView.splitIntoLines("Get rewarded time now"));

        view.animateText("again and again");
        // Cancel stops the pending steps, clears the text and hides the view, so the later idle
        // adds nothing.
        view.cancelTyping();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("", view.getText().toString());
        assertEquals(View.GONE, view.getVisibility());
    }
}
