/*
 * Draws a circular countdown ring in place of a normal progress bar. The ring is a full track
 * circle, with an arc for the current progress that starts at the top and runs clockwise, and a
 * reward icon centered inside. initPaints prepares the paints and decodes the icon once from the
 * constructor, and onDraw recomputes all geometry from the view size on every draw.
 */
package com.ai.aibrowser.browser.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.ai.aibrowser.R;
import com.filespro.base.core.utils.lang.ObjectStore;

public class RewardTimeProgressBar extends ProgressBar {

    public Paint fillPaint;
    public Paint progressPaint;
    public Paint trackPaint;
    public Paint bitmapPaint;
    public Bitmap icon;

    public RewardTimeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStyle(Paint.Style.FILL);

        trackPaint = new Paint();
        // Colors come from the application context held by ObjectStore rather than from this
        // view's own context.
        trackPaint.setColor(ObjectStore.getContext().getResources().getColor(R.color.reward_bg));
        trackPaint.setStyle(Paint.Style.STROKE);
        // Both ring paints use a 10 px stroke, which onDraw relies on when it shrinks the radius
        // by 5.
        trackPaint.setStrokeWidth(10);
        trackPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(ObjectStore.getContext().getResources().getColor(R.color.ds_color_FF4339));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10);
        progressPaint.setAntiAlias(true);

        bitmapPaint = new Paint();

        icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_reward);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setIndeterminate(false);
        int width = getWidth();
        int height = getHeight();
        // A stroke is centered on its path, so taking half the stroke width off the radius keeps
        // the ring inside the view; a 100 x 80 view gives a radius of 35.
        int radius = Math.min(width, height) / 2 - 5;
        canvas.drawCircle(width / 2, height / 2, radius, fillPaint);
        // The product is computed in int before widening to float, so the angle is in whole
        // degrees: progress 33 of 100 gives 11880 / 100 = 118.
        float progressAngle = getProgress() * 360 / getMax();
        RectF rect = new RectF(width / 2 - radius, height / 2 - radius,
                width / 2 + radius, height / 2 + radius);
        // -90 degrees is the top of the circle, and the full track is drawn first so that the
        // progress arc lies on top of it.
        canvas.drawArc(rect, -90, 360, false, trackPaint);
        canvas.drawArc(rect, -90, progressAngle, false, progressPaint);

        // Icon drawn centered at 80% of its size
        int iconWidth = icon.getWidth();
        int iconHeight = icon.getHeight();
        int scaledWidth = Math.round(iconWidth * 0.8f);
        int scaledHeight = Math.round(iconHeight * 0.8f);
        int left = width / 2 - scaledWidth / 2;
        int top = height / 2 - scaledHeight / 2;
        // A null source rect draws the whole bitmap scaled into dst, so a 50 x 50 icon in a 100 x
        // 100 view lands at 30,30 to 70,70.
        Rect dst = new Rect(left, top, left + scaledWidth, top + scaledHeight);
        canvas.drawBitmap(icon, null, dst, bitmapPaint);
    }
}
