/*
 * Draws horizontal dividers between the rows of a vertical RecyclerView. getItemOffsets reserves
 * height pixels above the first item and below each item, according to LinearLayout-style flags.
 * onDraw then paints a band in the paint colour over every gap it finds, spanning the parent's
 * width inside its padding. Both methods use the same height, so the painted bands line up with
 * the reserved space.
 */
package com.ixvilix.meu.lib_common.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表的分割线；showDividers 同 LinearLayout 的 SHOW_DIVIDER_BEGINNING(1) / MIDDLE(2) / END(4) 组合
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int showDividers;
    private final Paint paint = new Paint();

    public LinearItemDecoration(int height, int color, int showDividers) {
        this.height = height;
        this.showDividers = showDividers;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A view that is being removed can report position -1; it is then not first, and it is
        // treated like a middle item.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        boolean first = position == 0;
        boolean last = position == count - 1;
        outRect.top = first && has(LinearLayout.SHOW_DIVIDER_BEGINNING) ? height : 0;
        // With MIDDLE|END (6), every item gets a bottom gap, the last one included; with MIDDLE
        // alone (2), the last item gets none.
        outRect.bottom = (!last && has(LinearLayout.SHOW_DIVIDER_MIDDLE))
                || (last && has(LinearLayout.SHOW_DIVIDER_END)) ? height : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            parent.getDecoratedBoundsWithMargins(child, offsets);
            // The decorated bounds reach above the child only when getItemOffsets reserved a top
            // gap, so this paints only where room was made.
            if (offsets.top < child.getTop()) {
                canvas.drawRect(left, child.getTop() - height, right, child.getTop(), paint);
            }
            if (child.getBottom() < offsets.bottom) {
                canvas.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
            }
        }
    }

    /**
     * True when any bit of flag is set in showDividers, e.g. 6 & 4 != 0.
     */
    private boolean has(int flag) {
        return (showDividers & flag) != 0;
    }
}
