/*
 * Wraps a paging list view inside a swipe-to-refresh container. A user swipe and a programmatic
 * setRefreshing() both reach notifyRefresh, which marks the list as refreshing and calls the
 * registered listener. The caller then loads data and passes each page to setList, which stops the
 * spinner. Adapter and load-more wiring are forwarded to the inner list.
 */
package com.ixvilix.meu.common_ui.refresh_recycler_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;

import java.util.List;

/**
 * 下拉刷新 + 分页列表：刷新时下一页数据替换列表，上拉加载追加
 */
public class RefreshRecyclerView<T, A extends BaseQuickAdapter> extends SwipeRefreshLayout {
    private final MyRecyclerView<T, A> recyclerView;
    private OnRvRefreshListener refreshListener;

    public RefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new MyRecyclerView<>(context);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Fires only for user swipes; calling setRefreshing(true) in code does not trigger this
        // listener.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
    }

    public MyRecyclerView<T, A> getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(A adapter) {
        recyclerView.setRvAdapter(adapter);
    }

    public A getAdapter() {
        return recyclerView.getRvAdapter();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setOnRvRefreshListener(OnRvRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnRvLoadMore(LoadMoreListener listener) {
        recyclerView.setLoadMoreListener(listener);
    }

    /**
     * 显示刷新动画并开始刷新（下一次 setList 替换列表）
     */
    public void setRefreshing() {
        setRefreshing(true);
        // The explicit call is needed because setRefreshing(true) only shows the spinner and
        // notifies no listener.
        notifyRefresh();
    }

    private void notifyRefresh() {
        // Set before the listener runs, so the flag is already in place if the listener delivers
        // data synchronously.
        recyclerView.setRefresh(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 放入一页数据并结束刷新动画
     */
    public void setList(List<T> list) {
        recyclerView.setList(list);
        setRefreshing(false);
    }

    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        // The cast is unchecked because the adapter type is raw; a wrong T only surfaces where the
        // item is used.
        return (T) getAdapter().getItem(position);
    }

    /**
     * position 处是否有数据
     */
    public boolean checkListItem(int position) {
        // Returns false when no adapter is set, without calling getItem.
        return getAdapter() != null && getItem(position) != null;
    }
}
