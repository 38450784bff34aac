package lib.tim.chat.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the IM chat wrapper's row spacing of a chat list: a gap above each row and below
 * the last one.
 */
public class ChatItemDecorator extends RecyclerView.ItemDecoration {
    private static final float GAP_DP = 8;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int gap = (int) (GAP_DP * view.getResources().getDisplayMetrics().density + 0.5f);
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, gap, 0, position == state.getItemCount() - 1 ? gap : 0);
    }
}
