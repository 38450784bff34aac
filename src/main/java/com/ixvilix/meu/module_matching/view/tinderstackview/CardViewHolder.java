/*
 * Wraps one card view with a per-id cache of found child views and chainable setters used from
 * convert().
 */
package com.ixvilix.meu.module_matching.view.tinderstackview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 一张卡片的视图缓存
 */
public class CardViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public CardViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public View getView(int viewId) {
        // A null lookup is stored too, yet it still counts as a miss and is searched again next
        // time.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * Hidden views use GONE, so they give up their space.
     */
    public CardViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The view must be a TextView, or the cast fails.
     */
    public CardViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public CardViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
