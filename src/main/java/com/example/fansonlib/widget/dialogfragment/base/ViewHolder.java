/*
 * Looks up child views of one dialog layout by id and caches each result in a SparseArray, so
 * repeated lookups skip the view-tree search.
 */
package com.example.fansonlib.widget.dialogfragment.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 对话框布局的控件缓存
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /**
     * Unchecked cast: asking for the wrong view type fails with ClassCastException where the
     * result is used. A null lookup is stored, but get then returns null again, so a missing id is
     * searched on every call.
     */
    public <T extends View> T findViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The id must name a TextView in this layout; otherwise the cast or the setText call throws.
     */
    public void setText(int viewId, String text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
    }
}
