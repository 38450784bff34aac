/*
 * Draws a horizontal bar in onDraw: a full-width rounded track, then a filled rounded part whose
 * width is the clamped progress share of the view width. setProgress stores the value and requests
 * a redraw.
 */
package com.ixvilix.meu.common_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 横向进度条（0-100）
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public ProgressView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, e.g. 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // Dividing by 100f keeps the fraction: progress 37 on a 250 px view gives 9250 / 100f =
        // 92.5 px, not 92.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.parseColor("#FF9CCA"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
    }
}
