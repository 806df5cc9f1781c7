/*
 * Draws a circular progress ring: a full background ring, a progress arc starting at the top and
 * sweeping clockwise, and the whole-number percentage centred inside. init reads XML attributes
 * and builds the paints, onMeasure forces a square size and computes the arc bounds and text
 * baseline, and onDraw reads those cached values. Progress changes go through setProgress, either
 * directly or per frame from the ObjectAnimator built in animateProgress.
 */
package com.calvatro.comp.ui.base.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.ui.base.R;

public class CircleUploadProgressBar extends View {
    private float progress = 0;
    /**
     * Field initialisers run after the View constructor, so resources are available here; a
     * progressBarWidth attribute in XML overrides this default in init.
     */
    private float progressBarWidth = getResources().getDimension(R.dimen.default_progress_bar_width);
    private int color = Color.BLACK;
    private int backgroundColor = Color.GRAY;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 starts the arc at twelve
     * o'clock.
     */
    private int startAngle = -90;

    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint textPaint;

    private RectF outerRect;
    private RectF arcRect;

    private float textY;
    /**
     * Distance from the ring's vertical centre down to the text baseline that centres the glyph
     * box vertically.
     */
    private float textBaselineOffset;

    public CircleUploadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        outerRect = new RectF();
        arcRect = new RectF();
        TypedArray typedArray =
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleUploadProgressBar, 0, 0);
        try {
            progress = typedArray.getFloat(R.styleable.CircleUploadProgressBar_progress, progress);
            progressBarWidth = typedArray.getDimension(
                R.styleable.CircleUploadProgressBar_progressBarWidth,
                progressBarWidth
            );
            color = typedArray.getInt(R.styleable.CircleUploadProgressBar_progressbarColor, color);
            backgroundColor = typedArray.getInt(R.styleable.CircleUploadProgressBar_backgroundProgressBarColor, backgroundColor);
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(progressBarWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressBarWidth);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dpToPx(getContext(), 10));
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // top is negative and bottom positive, so this is -(top + bottom) / 2; with top -30 and
        // bottom 8 the baseline sits 11 px below the centre.
        textBaselineOffset = (fm.bottom - fm.top) / 2 - fm.bottom;
    }

    /**
     * Uses scaledDensity, so sizes follow the user's font scale, and adds 0.5 to round; 10 at a
     * density of 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dp * density + 0.5f);
    }

    public void animateProgress(
        float targetProgress,
        int durationMillis) {
        // The property name makes the animator call setProgress on every frame; with one value
        // given, it reads the start value through getProgress.
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(
            this,
            "progress",
            targetProgress
        );
        progressAnimator.setDuration(durationMillis);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }

    /**
     * textSize goes through dpToPx like the default size, and the typeface is always switched to
     * bold.
     */
    public void setTextStyle(int textColor, int textSize) {
        textPaint.setColor(textColor);
        textPaint.setTextSize(dpToPx(getContext(), textSize));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        invalidate();
        requestLayout();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getColor() {
        return color;
    }

    public float getProgress() {
        return progress;
    }

    public float getProgressBarWidth() {
        return progressBarWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景圆环
        canvas.drawArc(arcRect, startAngle, 360, false, backgroundPaint);

        //绘制文本
        canvas.drawText(
            (int) (progress) + "%",
            arcRect.centerX(),
            textY,
            textPaint
        );

        // 绘制进度
        float progressAngle = 360 * progress / 100;
        // Drawn after the background ring so it covers it; progress 25 gives 360 * 25 / 100 = 90
        // degrees, a quarter turn.
        canvas.drawArc(arcRect, startAngle, progressAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(
            getSuggestedMinimumHeight(),
            heightMeasureSpec
        );
        int width = getDefaultSize(
            getSuggestedMinimumWidth(),
            widthMeasureSpec
        );
        // The view is always square, sized to the smaller of the two measured sides.
        final int min = Math.min(width, height);

        setMeasuredDimension(min, min);

        // Insetting by half the stroke width keeps the stroke inside the view; with min 200 and
        // width 10 the arc spans 5 to 195.
        arcRect.set(
            0f + progressBarWidth / 2,
            0f + progressBarWidth / 2,
            min - progressBarWidth / 2,
            min - progressBarWidth / 2
        );

        outerRect.set(0f, 0f, min, min);

        // onDraw depends on this, so the text position only updates when a layout pass runs.
        textY = arcRect.centerY() + textBaselineOffset;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundPaint.setColor(backgroundColor);
        invalidate();
        requestLayout();
    }

    /**
     * Only the progress arc changes colour; the percentage text keeps its colour until
     * setTextStyle is called.
     */
    public void setColor(int color) {
        this.color = color;
        progressPaint.setColor(color);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textBaselineOffset = (fm.bottom - fm.top) / 2 - fm.bottom;

        invalidate();
        requestLayout();
    }

    public void setProgress(float progress) {
        // Values above 100 become 100; no lower bound is applied. postInvalidate allows calls from
        // threads other than the UI thread.
        this.progress = progress <= 100 ? progress : 100;
        postInvalidate();
    }

    public void setProgressBarWidth(float progressBarWidth) {
        this.progressBarWidth = progressBarWidth;
        progressPaint.setStrokeWidth(progressBarWidth);
        backgroundPaint.setStrokeWidth(progressBarWidth);
        // A new layout pass makes onMeasure recompute the inset of arcRect for the new stroke
        // width.
        requestLayout();
        invalidate();
    }

    public void setProgressWithAnimation(float progress) {
        animateProgress(progress, 1500);
    }
}
