package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Stand-in for jaygoo's RangeSeekBar 3.x: a bar over 0..100 with one thumb (mode 1) or two (mode 2,
 * a range); dragging moves the nearer thumb, and each thumb's progress is read through
 * getLeftSeekBar()/getRightSeekBar(). Above each thumb its value is drawn in the indicator format.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    /**
     * This stub fixes the range at 0..100 and ignores XML attributes; the library reads min, max,
     * mode and styling from its rsb_ attributes.
     */
    private final float min = 0;
    private final float max = 100;
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int seekBarMode = SEEKBAR_MODE_RANGE;
    private DecimalFormat indicatorFormat = new DecimalFormat("0");
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftSeekBar.progress = min;
        rightSeekBar.progress = max;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public void setSeekBarMode(int seekBarMode) {
        this.seekBarMode = seekBarMode;
        invalidate();
    }

    public void setProgress(float value) {
        setProgress(value, max);
    }

    /**
     * This stub clamps out-of-range values into 0..100; the library throws
     * IllegalArgumentException for a value below its min or above its max.
     */
    public void setProgress(float leftValue, float rightValue) {
        float left = clamp(Math.min(leftValue, rightValue));
        float right = clamp(Math.max(leftValue, rightValue));
        leftSeekBar.progress = left;
        rightSeekBar.progress = right;
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float lineLeft() {
        return getPaddingLeft() + getHeight() / 2f;
    }

    private float lineWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - getHeight() / 2f - lineLeft());
    }

    private float xOf(float progress) {
        return lineLeft() + lineWidth() * (progress - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub always asks for a 48dp height; the library works the height out from its thumb
        // and indicator sizes.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = clamp(min + (event.getX() - lineLeft()) / lineWidth() * (max - min));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = seekBarMode == SEEKBAR_MODE_SINGLE
                        || Math.abs(value - leftSeekBar.progress) <= Math.abs(value - rightSeekBar.progress) ? leftSeekBar : rightSeekBar;
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (dragging == leftSeekBar) {
                    leftSeekBar.progress = seekBarMode == SEEKBAR_MODE_SINGLE ? value : Math.min(value, rightSeekBar.progress);
                } else if (dragging == rightSeekBar) {
                    rightSeekBar.progress = Math.max(value, leftSeekBar.progress);
                }
                invalidate();
                return true;
            default:
                dragging = null;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() * 0.65f;
        float radius = getHeight() / 6f;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.parseColor("#D7D7D7"));
        canvas.drawLine(lineLeft(), cy, lineLeft() + lineWidth(), cy, paint);
        float start = seekBarMode == SEEKBAR_MODE_SINGLE ? min : leftSeekBar.progress;
        float end = seekBarMode == SEEKBAR_MODE_SINGLE ? leftSeekBar.progress : rightSeekBar.progress;
        paint.setColor(Color.parseColor("#5cd6d7"));
        canvas.drawLine(xOf(start), cy, xOf(end), cy, paint);
        drawThumb(canvas, leftSeekBar, cy, radius);
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, rightSeekBar, cy, radius);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float cy, float radius) {
        float x = xOf(seekBar.progress);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, radius, paint);
        paint.setColor(Color.parseColor("#666666"));
        String text = indicatorFormat.format(seekBar.progress);
        canvas.drawText(text, x - paint.measureText(text) / 2, cy - radius * 2, paint);
    }

    /**
     * One thumb of the bar.
     */
    public static class SeekBar {
        private float progress;

        public float getProgress() {
            return progress;
        }
    }
}
