/*
 * Paged list built on BaseQuickAdapter with a vertical LinearLayoutManager. setList receives each
 * loaded page: it replaces the data when refresh is set or the list is empty, otherwise it
 * appends, and it keeps the last page number that the load-more callback asks one past. Footers
 * carry the state: a no-data view while the data is empty, or an error view whose click calls
 * RetryListener. setRvAdapter must come before setList, getList or showErrorView, because each of
 * them uses the adapter directly.
 */
package com.example.fansonlib.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.R;
import com.example.fansonlib.view.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：setList 在刷新或列表为空时替换数据、否则追加；滑到底部时向 LoadMoreListener 要下一页；
 * 没有数据时在底部显示空数据视图，出错时显示可点击重试的错误视图
 */
public class MyRecyclerView<T, A extends BaseQuickAdapter> extends RecyclerView {
    private A adapter;
    private LoadMoreListener loadMoreListener;
    private RetryListener retryListener;
    /**
     * Checked when the error view is clicked; default true.
     */
    private boolean retryLoadViewEnable = true;
    /**
     * Checked when the no-data view is clicked; default true.
     */
    private boolean clickEmptyLoadEnable = true;
    /**
     * One-shot flag: setRefresh sets it and the next setList clears it.
     */
    private boolean refresh;
    /** 已加载到的页码 */
    private int page = 1;
    /**
     * Built on demand by getNoDataView unless setNoDataView has supplied one.
     */
    private View noDataView;
    private View errorView;

    public MyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * bindLoadMore runs here and also in setLoadMoreListener, so whichever of the two is called
     * second wires the load-more callback.
     */
    public void setRvAdapter(A adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        bindLoadMore();
        showNoDataIfEmpty();
    }

    /**
     * The decoration is added before the adapter; each call adds one more decoration.
     */
    public void setRvAdapter(A adapter, RvItemDecoration itemDecoration) {
        addItemDecoration(itemDecoration);
        setRvAdapter(adapter);
    }

    public A getRvAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public List<T> getList() {
        return adapter.getData();
    }

    /**
     * 放入一页数据：刷新中或列表为空时替换并回到第1页，否则追加为下一页；空页表示没有更多
     */
    @SuppressWarnings("unchecked")
    public void setList(List<T> list) {
        // A null page is treated the same as an empty page.
        List<T> rows = list == null ? new ArrayList<T>() : list;
        // Example: with refresh set and 20 rows, page drops back to 1 and the data is replaced by
        // a fresh copy, so later changes to the caller's list do not reach the adapter.
        if (refresh || adapter.getData().isEmpty()) {
            refresh = false;
            page = 1;
            adapter.setNewData(new ArrayList<>(rows));
        } else {
            // page only advances for a non-empty appended page; at page 2, appending 20 rows makes
            // it 3 and the next load-more asks for 4.
            if (!rows.isEmpty()) {
                page++;
            }
            adapter.addData(rows);
        }
        // The footer is rebuilt after every page, so a no-data or error footer goes away once rows
        // exist.
        showNoDataIfEmpty();
        // An empty page ends load-more so the footer shows the end state; any other page completes
        // it so the next scroll to the bottom can load again.
        if (rows.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        bindLoadMore();
    }

    /**
     * Does nothing until both an adapter and a listener exist.
     */
    private void bindLoadMore() {
        if (adapter == null || loadMoreListener == null) {
            return;
        }
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one received; page only moves when setList gets
                // rows, so a failed request asks for the same number again.
                loadMoreListener.onLoadMore(page + 1);
            }
        }, this);
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setRetryLoadViewEnable(boolean retryLoadViewEnable) {
        this.retryLoadViewEnable = retryLoadViewEnable;
    }

    public void setClickEmptyLoadEnable(boolean clickEmptyLoadEnable) {
        this.clickEmptyLoadEnable = clickEmptyLoadEnable;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean getRefresh() {
        return refresh;
    }

    /**
     * Inflated against this view for layout params but not attached; it is used the next time the
     * footer is rebuilt.
     */
    public void setNoDataView(int layoutId) {
        noDataView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        bindRetryClick(noDataView, false);
    }

    /**
     * Built once, as a centered text view with id tv_empty, when no layout was supplied.
     */
    public View getNoDataView() {
        if (noDataView == null) {
            TextView textView = createStateText(R.string.ui_no_data);
            textView.setId(R.id.tv_empty);
            noDataView = textView;
            bindRetryClick(noDataView, false);
        }
        return noDataView;
    }

    /**
     * 加载出错：列表为空时显示错误视图（可点击重试），否则底部显示加载失败
     */
    public void showErrorView() {
        // With no rows, the error view replaces every footer, the no-data view included, and is
        // created once and reused. With rows, the adapter's load-more footer shows the failed
        // state instead.
        if (adapter.getData().isEmpty()) {
            if (errorView == null) {
                errorView = createStateText(R.string.ui_load_fail);
                bindRetryClick(errorView, true);
            }
            adapter.removeAllFooterView();
            adapter.addFooterView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    private void showNoDataIfEmpty() {
        // Removing all footers first keeps the no-data and error views from stacking.
        adapter.removeAllFooterView();
        if (adapter.getData().isEmpty()) {
            adapter.addFooterView(getNoDataView());
        }
    }

    private void bindRetryClick(View view, final boolean error) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so changing it later also affects views that
                // already exist.
                boolean enabled = error ? retryLoadViewEnable : clickEmptyLoadEnable;
                if (enabled && retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
    }

    private TextView createStateText(int textRes) {
        TextView textView = new TextView(getContext());
        textView.setText(textRes);
        textView.setGravity(Gravity.CENTER);
        // 48dp by hand; at density 2.0 this gives 96px above and below the text.
        int padding = (int) (48 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}
