/*
 * Item decoration that forwards offsets, under-drawing and over-drawing to one decorator set
 * through Builder. With no decorator, every call does nothing, so items keep the offsets they were
 * given. The constructor is private, so Builder.build is the only way to make one.
 */
package com.example.fansonlib.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割装饰：把偏移和绘制交给Builder设置的装饰器
 */
public class RvItemDecoration extends RecyclerView.ItemDecoration {
    private final RecyclerView.ItemDecoration decorator;

    private RvItemDecoration(RecyclerView.ItemDecoration decorator) {
        this.decorator = decorator;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (decorator != null) {
            decorator.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (decorator != null) {
            decorator.onDraw(c, parent, state);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (decorator != null) {
            decorator.onDrawOver(c, parent, state);
        }
    }

    public static class Builder {
        /**
         * The last setDecorator call wins. Each build returns a new wrapper around the same
         * decorator object.
         */
        private RecyclerView.ItemDecoration decorator;

        public Builder setDecorator(RecyclerView.ItemDecoration decorator) {
            this.decorator = decorator;
            return this;
        }

        public RvItemDecoration build() {
            return new RvItemDecoration(decorator);
        }
    }
}
