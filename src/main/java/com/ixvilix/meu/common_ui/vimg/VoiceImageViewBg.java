/*
 * Draws one fading ring per start call. A value animator drives fraction from 0 to 1 over one
 * second and each update redraws; onDraw paints a filled white circle that grows from an inner to
 * an outer radius while it fades. A fraction of -1 marks the idle state.
 */
package com.ixvilix.meu.common_ui.vimg;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 说话时头像外扩散的声波圈：start() 播放一次由内向外变淡的圆环
 */
public class VoiceImageViewBg extends View {
    private static final long DURATION = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction = -1f;
    private ValueAnimator animator;

    public VoiceImageViewBg(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void start() {
        // Calls made while a pulse is running are ignored rather than restarting it.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                if (fraction >= 1f) {
                    // Resetting to -1 on the final value clears the ring once the pulse ends.
                    fraction = -1f;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fraction < 0) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        float min = max * 0.657f;
        paint.setAlpha((int) (255 * 0.6f * (1 - fraction)));
        // For a 100 x 100 view, max is 50 and min is 32.85. At fraction 0.5 the radius is 41.425
        // and the alpha is (int) 76.5, which is 76.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, min + (max - min) * fraction, paint);
    }
}
