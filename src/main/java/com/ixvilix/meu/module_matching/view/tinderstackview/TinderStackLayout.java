/*
 * Shows the first few adapter items as a stacked pile and lets the user drag the top card
 * sideways. Touches reach the cards until a horizontal move passes the touch slop; after that the
 * drag moves and tilts the top card. A release past a quarter of the width sends the card through
 * slideTop, and a shorter drag snaps it back. Every data change or slide rebuilds all card views,
 * and loadingMore limits onLoadMore to one call until new data arrives.
 */
package com.ixvilix.meu.module_matching.view.tinderstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 左右滑走的卡片堆：最多叠放 MAX_CARDS 张，最上面的卡片是最后一个子视图。滑动前询问
 * OnPageSlideHandleListener 是否允许；允许则移走卡片并回调 onPageSlide，剩余不多时 onLoadMore，
 * 划完时 onPageEmpty
 */
public class TinderStackLayout<T> extends FrameLayout {

    private static final int MAX_CARDS = 3;
    private static final int LOAD_MORE_COUNT = 2;

    private CardStackAdapter<T> adapter;
    private OnPageSlideListener onPageSlideListener;
    private OnPageEmptyListener onPageEmptyListener;
    private OnPageSlideHandleListener onPageSlideHandleListener;
    private final int touchSlop;
    private float downX;
    private boolean dragging;
    /**
     * Set when onLoadMore fires; only onDataChanged clears it.
     */
    private boolean loadingMore;

    public TinderStackLayout(Context context) {
        this(context, null);
    }

    public TinderStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(CardStackAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onDataChanged();
    }

    void onDataChanged() {
        // Any data change, even setData(null), allows the next onLoadMore.
        loadingMore = false;
        rebuild();
    }

    /**
     * Recreates every card, so per-card state such as translation is reset. Each deeper card sits
     * 8 dp lower and 4% narrower than the one above, so item 2 is 16 dp down at scaleX 0.92.
     */
    private void rebuild() {
        removeAllViews();
        int count = Math.min(MAX_CARDS, adapter.getData().size());
        // deepest card first, so the first item ends up on top
        for (int i = count - 1; i >= 0; i--) {
            View card = adapter.createCard(this, i);
            float offset = i * getResources().getDisplayMetrics().density * 8;
            card.setTranslationY(offset);
            card.setScaleX(1f - i * 0.04f);
            addView(card);
        }
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                // The down goes to the cards, so taps on them still work; downX is kept for the
                // slop test.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop && topCard() != null) {
                    dragging = true;
                }
                // Once intercepted, the rest of the gesture goes to onTouchEvent; vertical moves
                // never intercept.
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = topCard();
        if (top == null) {
            return false;
        }
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no card took the down; returning true keeps the gesture here.
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                // Tilts one degree per 20 px, so a 200 px drag gives 10 degrees.
                top.setRotation(dx / 20f);
                return true;
            case MotionEvent.ACTION_UP:
                // The release threshold is a quarter of the wider of layout and card, which is 270
                // px at a width of 1080 px.
                if (Math.abs(dx) > Math.max(getWidth(), top.getWidth()) / 4f) {
                    slideTop();
                } else {
                    top.setTranslationX(0);
                    top.setRotation(0);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                top.setTranslationX(0);
                top.setRotation(0);
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * 划走最上面的卡片；不允许滑动时卡片回到原位
     */
    private void slideTop() {
        View top = topCard();
        // A veto returns the card to its place and skips all callbacks.
        if (onPageSlideHandleListener != null && !onPageSlideHandleListener.handlePageSlide()) {
            top.setTranslationX(0);
            top.setRotation(0);
            return;
        }
        // the slide check reads the top card, so it is told before the card goes
        if (onPageSlideListener != null) {
            onPageSlideListener.onPageSlide();
        }
        adapter.removeTop();
        rebuild();
        // With 3 items, sliding one leaves 2, which is at or below LOAD_MORE_COUNT and requests
        // more. Sliding the last one fires onPageEmpty, and onLoadMore too if no load is pending.
        int left = adapter.getData().size();
        if (left == 0 && onPageEmptyListener != null) {
            onPageEmptyListener.onPageEmpty();
        }
        if (left <= LOAD_MORE_COUNT && !loadingMore && onPageSlideListener != null) {
            loadingMore = true;
            onPageSlideListener.onLoadMore();
        }
    }

    public void setOnPageSlideListener(OnPageSlideListener listener) {
        this.onPageSlideListener = listener;
    }

    public void setOnPageEmptyListener(OnPageEmptyListener listener) {
        this.onPageEmptyListener = listener;
    }

    public void setOnPageSlideHandleListener(OnPageSlideHandleListener listener) {
        this.onPageSlideHandleListener = listener;
    }

    public interface OnPageSlideListener {
        void onLoadMore();

        void onPageSlide();
    }

    public interface OnPageEmptyListener {
        void onPageEmpty();
    }

    public interface OnPageSlideHandleListener {
        boolean handlePageSlide();
    }
}
