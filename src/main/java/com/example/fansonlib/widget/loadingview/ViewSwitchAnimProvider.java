/*
 * Fade transitions for LoadingStateView. show resets alpha to 0, makes the view visible and fades
 * it to 1. hide fades to 0 and only sets GONE in the end action, so the view keeps its space until
 * the fade ends.
 */
package com.example.fansonlib.widget.loadingview;

import android.view.View;

/**
 * 状态视图切换动画：新视图淡入，旧视图淡出后隐藏
 */
public class ViewSwitchAnimProvider {
    /**
     * Length of each fade in milliseconds.
     */
    private static final long DURATION = 200;

    public void show(View view) {
        // Starting from 0 makes the fade run even when the view was already fully opaque.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }

    public void hide(final View view) {
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }).start();
    }
}
