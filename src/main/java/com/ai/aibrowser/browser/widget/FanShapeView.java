/*
 * Shows a circular backdrop and fans the view's children out on a quarter arc around another view,
 * animating both open or closed on each toggleFrom call. toggleFrom finds the anchor's center in
 * this view's coordinates and drives a ValueAnimator. Its progress sets the disc size in arcRect
 * and, through layoutChildren, each child's distance from the center and its alpha; onDraw then
 * paints the disc from arcRect. isOpen, arcRect and anchorView are shared by those steps and by
 * the click handlers. Tapping either of the two items closes the fan and opens a web page through
 * the hybrid launcher, and tapping the backdrop while it is open closes it.
 */
package com.ai.aibrowser.browser.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ai.aibrowser.AnalyticsTracker;
import com.ai.aibrowser.HybridActivityLauncher;
import com.ai.aibrowser.R;
import com.filespro.component.hybid.data.hybrid.HybridConfig;

public class FanShapeView extends FrameLayout {

    /**
     * Kept from the last toggleFrom call so the backdrop click and the item clicks can close the
     * fan around the same anchor.
     */
    public View anchorView;
    public Paint paint;
    public RectF arcRect;
    public ValueAnimator animator;
    public float startAngle;
    public float sweepAngle;
    public LinearLayout geminiLayout;
    public LinearLayout chatGptLayout;
    /**
     * Flips as soon as each toggle starts, not when its animation ends, so it names the state
     * being animated toward.
     */
    public boolean isOpen;
    public AiActionListener aiActionListener;
    public int[] gradientColors = new int[] {
            Color.parseColor("#E86BFF"),
            Color.parseColor("#009FFF")
    };

    public FanShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // ViewGroups skip onDraw by default; without this call the disc would never be painted.
        setWillNotDraw(false); 
        // Not clickable while closed, so touches fall through to the views beneath; layoutChildren
        // turns clicking on once progress is above zero.
        setClickable(false);
        isOpen = false;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setAlpha(25);

        arcRect = new RectF();

        // With a 360-degree sweep and useCenter set in onDraw, the arc is a full disc, so the
        // start angle has no visible effect.
        startAngle = 180;
        sweepAngle = 360;
    }

    /**
     * Notifies the listener first, then opens the URL in a hybrid activity; the launch happens
     * whether or not a listener is set.
     */
    public final void launchUrl(String url) {
        if (aiActionListener != null) {
            aiActionListener.onAction(url);
        }
        HybridConfig.ActivityConfig config = new HybridConfig.ActivityConfig();
        config.setType(100);
        config.setUrl(url);
        HybridActivityLauncher.launch(getContext(), config);
    }

    public void toggleFrom(View anchor) {

            anchorView = anchor;

            int[] anchorXY = new int[2];
            anchor.getLocationOnScreen(anchorXY);
            int[] selfXY = new int[2];
            getLocationOnScreen(selfXY);
            // This is the anchor's center in this view's own coordinates. Doubling then halving
            // gives left + width / 2 with integer division, so x 100 and width 41 give 120.
            int shapeCenterX = (anchorXY[0] * 2 + anchor.getWidth()) / 2 - selfXY[0];
            int shapeCenterY = (anchorXY[1] * 2 + anchor.getHeight()) / 2 - selfXY[1];
            // At full progress the children sit this far from the center.
            final int radius = getContext().getResources().getDimensionPixelSize(R.dimen.ds_dp_110);

            arcRect.set(
                    shapeCenterX - radius,
                    shapeCenterY - radius,
                    shapeCenterX + radius,
                    shapeCenterY + radius);

            // A toggle during a running animation cancels it, and the new animator then starts
            // from the far end (1 or 0), not from the value the old one had reached.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }

            // Opening runs progress from 0 to 1 and closing runs it from 1 to 0, each over 300 ms.
            if (isOpen) {
                animator = ValueAnimator.ofFloat(1f, 0f);
            } else {
                animator = ValueAnimator.ofFloat(0f, 1f);
            }
            animator.setDuration(300);
            animator.addUpdateListener(animation -> {
                float progress = (float) animation.getAnimatedValue();

                // The disc grows to 1.5 times the child radius, so if the dimension resolves to
                // 110 px, a progress of 0.5 gives a disc radius of 82.5 px while the children sit
                // 55 px from the center.
                arcRect.set(
                        shapeCenterX - radius * progress * 1.5f,
                        shapeCenterY - radius * progress * 1.5f,
                        shapeCenterX + radius * progress * 1.5f,
                        shapeCenterY + radius * progress * 1.5f);

                // Children are placed on every frame, and the last frame of a close (progress 0)
                // hides them and removes the backdrop click handler.
                layoutChildren(shapeCenterX, shapeCenterY, radius, progress);

                invalidate();
            });
            animator.start();

            // Report only when the fan is being opened
            if (!isOpen) {
                AnalyticsTracker.trackShow("/browser/AI_assistant/detail_tool");
            }
            isOpen = !isOpen;
    }

    // Places the children on a quarter arc starting at 180 degrees around the center
    public final void layoutChildren(int centerX, int centerY, int radius, float progress) {
        int childCount = getChildCount();
        // Screen y points down, so angles grow clockwise: 180 is straight left and 270 straight
        // up. With three children the step is 45, which places them at 180, 225 and 270 degrees.
        float angleStep = 90f / (childCount - 1);

        if (childCount == 1) {
            View child = getChildAt(0);
            if (progress > 0) {
                double angle = Math.toRadians(180 + angleStep * 0.5f);
                int x = (int)(centerX + radius * Math.cos(angle) * progress);
                int y = (int)(centerY + radius * Math.sin(angle) * progress);

                // setX and setY take the top-left corner, so half the child's size is subtracted
                // to center it on the arc point.
                child.setX(x - child.getWidth() / 2);
                child.setY(y - child.getHeight() / 2);
                child.setVisibility(VISIBLE);
                // Alpha follows progress, so children fade in as they move out and fade out as
                // they move back.
                child.setAlpha(progress);
            } else {
                child.setVisibility(INVISIBLE);
                setClickable(false);
                setOnClickListener(null);
            }

        } else if (childCount == 2) {
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (progress > 0) {
                    // Two children are pulled in from the ends of the quarter: with a step of 90
                    // they sit at about 191.7 and 258.3 degrees.
                    double angle = Math.toRadians(180 + angleStep * (i == 0 ? 0.13f : 0.87f));
                    int x = (int)(centerX + radius * Math.cos(angle) * progress);
                    int y = (int)(centerY + radius * Math.sin(angle) * progress);

                    child.setX(x - child.getWidth() / 2);
                    child.setY(y - child.getHeight() / 2);
                    child.setVisibility(VISIBLE);
                    child.setAlpha(progress);
                } else {
                    child.setVisibility(INVISIBLE);
                    setClickable(false);
                    setOnClickListener(null);
                }
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (progress > 0) {
                    double angle = Math.toRadians(180 + angleStep * i);
                    int x = (int)(centerX + radius * Math.cos(angle) * progress);
                    int y = (int)(centerY + radius * Math.sin(angle) * progress);

                    child.setX(x - child.getWidth() / 2);
                    child.setY(y - child.getHeight() / 2);
                    child.setVisibility(VISIBLE);
                    child.setAlpha(progress);
                } else {
                    child.setVisibility(INVISIBLE);
                    setClickable(false);
                    setOnClickListener(null);
                }
            }
        }

        // While any part of the fan shows, a tap on the backdrop outside the children closes it
        // again through toggleFrom.
        if (progress > 0) {
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFrom(anchorView);
                }
            });
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // cos(0) is 1 and sin(0) is 0, so this gradient runs horizontally from the left edge to
        // 90% of the disc's width; both of its stops are white, which gives a plain white base.
        LinearGradient gradient = new LinearGradient(
                arcRect.left,
                arcRect.top,
                (float) (arcRect.left + 0.9 * arcRect.width() * Math.cos(Math.toRadians(0))),
                (float) (arcRect.top + 0.7 * arcRect.height() * Math.sin(Math.toRadians(0))),
                Color.parseColor("#ffffffff"),
                Color.parseColor("#ffffffff"),
                Shader.TileMode.CLAMP);

        // Paint alpha scales the opaque shader colors, so this base layer is drawn almost opaque
        // at 230.
        paint.setAlpha(230);
        paint.setShader(gradient);
        canvas.drawArc(arcRect, startAngle, sweepAngle, true, paint);

        gradient = new LinearGradient(
                arcRect.left,
                arcRect.top,
                (float) (arcRect.left + 0.9 * arcRect.width() * Math.cos(Math.toRadians(0))),
                (float) (arcRect.top + 0.7 * arcRect.height() * Math.sin(Math.toRadians(0))),
                Color.parseColor("#ffe86bff"),
                Color.parseColor("#ff009fff"),
                Shader.TileMode.CLAMP);

        // The two-color gradient goes on top of the white base at alpha 25 as a light tint;
        // drawing the layers in the other order would cover the tint.
        paint.setAlpha(25);
        paint.setShader(gradient);
        canvas.drawArc(arcRect, startAngle, sweepAngle, true, paint);
    }

    /**
     * Both items first toggle the fan closed around the saved anchor, then open their page and
     * report the click; any other id does nothing.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.chatgpt_layout:
                    toggleFrom(anchorView);
                    launchUrl("https://chat.openai.com");
                    AnalyticsTracker.trackClick("/browser/AI_assistant/", "chatgpt");

                    break;

                case R.id.gemini_layout:
                    toggleFrom(anchorView);
                    launchUrl("https://gemini.google.com/");
                    AnalyticsTracker.trackClick("/browser/AI_assistant/", "gemini");
                    break;
            }
        }
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The inflated layout must contain both ids, because a missing one leaves its field null
        // and the setOnClickListener call below then throws.
        chatGptLayout = findViewById(R.id.chatgpt_layout);
        geminiLayout = findViewById(R.id.gemini_layout);

        chatGptLayout.setOnClickListener(itemClickListener);
        geminiLayout.setOnClickListener(itemClickListener);

    }

    /**
     * Implemented by the host to learn which URL an item is about to open; it is called before the
     * activity launches.
     */
    public interface AiActionListener{
        void onAction(String url);
    }

    public void setAiActionListener(AiActionListener listener) {
        this.aiActionListener = listener;
    }
}
