/*
 * RecyclerView that pauses Glide requests while the list is dragged, flung, or both, as two flags
 * choose, and resumes them on every other scroll-state change. Both flags start false, so until
 * setOnPauseListenerParams is called each state change only resumes requests.
 */
package com.example.fansonlib.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 滑动时暂停图片加载、停下后恢复的RecyclerView
 */
public class AutoLoadRecyclerView extends RecyclerView {
    private boolean pauseOnScroll;
    private boolean pauseOnFling;

    public AutoLoadRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Example: with pauseOnScroll true and pauseOnFling false, a drag pauses,
                // releasing into a fling resumes, and going idle resumes again. The Glide request
                // manager is taken from this view's context.
                if ((newState == SCROLL_STATE_DRAGGING && pauseOnScroll) || (newState == SCROLL_STATE_SETTLING && pauseOnFling)) {
                    Glide.with(getContext()).pauseRequests();
                } else {
                    Glide.with(getContext()).resumeRequests();
                }
            }
        });
    }

    /**
     * @param pauseOnScroll 手指拖动时暂停加载
     * @param pauseOnFling  惯性滑动时暂停加载
     */
    public void setOnPauseListenerParams(boolean pauseOnScroll, boolean pauseOnFling) {
        // Takes effect at the next scroll-state change; nothing is paused or resumed by this call
        // itself.
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }
}
