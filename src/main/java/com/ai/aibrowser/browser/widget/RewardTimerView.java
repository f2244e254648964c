/*
 * Wraps an inflated circular progress bar and a time label into a floating badge. The badge shows
 * reward time as a percentage ring and as mm:ss text, and it can be dragged by touch.
 * updateProgress pushes both values to the children, and the touch handlers move the whole view.
 */
package com.ai.aibrowser.browser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ai.aibrowser.R;

public class RewardTimerView extends RelativeLayout {

    public View rootView;
    public RewardTimeProgressBar progressBar;
    public TextView timeText;
    public float lastTouchX;
    public float lastTouchY;

    public RewardTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_reward_timerview, this);
        progressBar = rootView.findViewById(R.id.progress_bar);
        timeText = rootView.findViewById(R.id.progress_text);
    }

    public void updateProgress(long curTimer, long totalTime) {
        // Multiplying by 100 before dividing keeps precision in long arithmetic, so 30000 of 60000
        // gives 50.
        int progress = (int) (100 * curTimer / totalTime);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (timeText != null) {
            // curTimer is treated as milliseconds: 125000 gives 2 minutes and 5 seconds, shown as
            // 02:05, and minutes past 99 print with more digits.
            int minutes = (int) (curTimer / (1000 * 60));
            int seconds = (int) ((curTimer % (1000 * 60)) / 1000);
            String minuteText = String.valueOf(minutes);
            if (minutes < 10) {
                minuteText = "0" + minuteText;
            }
            String secondText = String.valueOf(seconds);
            if (seconds < 10) {
                secondText = "0" + secondText;
            }
            timeText.setText(minuteText + ":" + secondText);
        }
    }

    // Lets the view be dragged around with a finger
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch coordinates are relative to this view, which moves with the finger, so
                // each move is measured against the point where the finger first went down inside
                // it.
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - lastTouchX;
                float deltaY = event.getY() - lastTouchY;
                setX(getX() + deltaX);
                setY(getY() + deltaY);
                break;
            case MotionEvent.ACTION_UP:
                lastTouchX = 0;
                lastTouchY = 0;
                break;
        }
        // Returning true claims every gesture, so no touch passes through to the views below.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event sends all touches to onTouchEvent here, so child views never
        // receive them.
        return true;
    }
}
