/*
 * Holds the card items and turns one of them into an inflated, filled card view on request.
 * TinderStackLayout attaches itself, asks for cards by position and removes the top item after
 * each slide.
 */
package com.ixvilix.meu.module_matching.view.tinderstackview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片堆的适配器：getData().get(0) 是最上面的卡片
 */
public abstract class CardStackAdapter<T> {

    private final int layoutId;
    private final List<T> data = new ArrayList<>();
    private TinderStackLayout<T> stackLayout;
    protected Context context;

    public CardStackAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void convert(CardViewHolder viewHolder, T item);

    /**
     * Returns the live list; changes made through it are not shown until setData or a slide
     * triggers a rebuild.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * 新数据排在还没划走的卡片后面
     */
    public void setData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        // Also runs for null, so setData(null) still redraws the stack and resets the load-more
        // flag.
        if (stackLayout != null) {
            stackLayout.onDataChanged();
        }
    }

    /**
     * 容器中第 childIndex 张卡片里的视图；没有时为 null
     */
    public View getChildView(ViewGroup container, int childIndex, int viewId) {
        // In TinderStackLayout, child order runs from bottom to top, so the top card is at
        // getChildCount() - 1.
        if (childIndex < 0 || childIndex >= container.getChildCount()) {
            return null;
        }
        return container.getChildAt(childIndex).findViewById(viewId);
    }

    void attach(TinderStackLayout<T> layout) {
        this.stackLayout = layout;
        this.context = layout.getContext();
    }

    View createCard(ViewGroup parent, int position) {
        View card = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        convert(new CardViewHolder(card), data.get(position));
        return card;
    }

    T removeTop() {
        return data.remove(0);
    }
}
