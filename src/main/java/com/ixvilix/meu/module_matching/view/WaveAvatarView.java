/*
 * Paints a ring that grows outward from a centred avatar and fades as it goes, driven by one
 * ValueAnimator whose 0..1 value is kept in progress and read by onDraw. start tears down any
 * earlier run first. The shared forced flag, read by the end listener, decides whether an ending
 * reaches the listener.
 */
package com.ixvilix.meu.module_matching.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.utils.ScreenUtils;

/**
 * 匹配搜索中的波纹动画：头像居中，波纹向外扩散。跑满几轮后自行结束，stop() 提前结束，
 * 两者都回调 onAnimationEnd；forceStop() 结束而不回调
 */
public class WaveAvatarView extends FrameLayout {

    /**
     * The repeat count is WAVES - 1, so a full run is three one-second waves, 3000 ms in all.
     */
    private static final long WAVE_MILLIS = 1000;
    private static final int WAVES = 3;

    private final ImageView avatarIv;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;
    private boolean forced;
    private OnAnimationListener onAnimationListener;

    public WaveAvatarView(Context context) {
        this(context, null);
    }

    public WaveAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns on onDraw, which a FrameLayout skips by default.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#5cd6d7"));
        int size = ScreenUtils.dp2px(context, 80);
        avatarIv = new ImageView(context);
        avatarIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarIv, new LayoutParams(size, size, Gravity.CENTER));
        // Three avatar sizes high leaves room for the ring.
        setMinimumHeight(size * 3);
    }

    public void setAvatarIv(String url) {
        ImageUtil.getInstance().loadImage(getContext(), avatarIv, url);
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        this.onAnimationListener = listener;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void start() {
        // The old run is cancelled quietly, then forced is cleared for the new one.
        forceStop();
        forced = false;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(WAVE_MILLIS);
        animator.setRepeatCount(WAVES - 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = 0f;
                invalidate();
                if (!forced && onAnimationListener != null) {
                    onAnimationListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * 结束动画并回调 onAnimationEnd
     */
    public void stop() {
        if (animator != null) {
            forced = false;
            // end() jumps to the final value and fires the end listener, which zeroes progress and
            // calls the listener if one is set. animator stays set, so isRunning turns false.
            animator.end();
        }
    }

    /**
     * 结束动画，不回调
     */
    public void forceStop() {
        if (animator != null) {
            forced = true;
            // Cleared before cancel so later calls see no animator; cancel still runs the end
            // listener, which zeroes progress.
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        forceStop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn between runs, because the end listener zeroes progress.
        if (progress <= 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float inner = avatarIv.getWidth() / 2f;
        float outer = Math.min(cx, cy);
        // With a 300x240 view and an 80 px avatar, progress 0.5 gives radius 40 + (120 - 40) * 0.5
        // = 80 and alpha 127.
        paint.setAlpha((int) (255 * (1f - progress)));
        canvas.drawCircle(cx, cy, inner + (outer - inner) * progress, paint);
    }

    public interface OnAnimationListener {
        void onAnimationEnd();
    }
}
