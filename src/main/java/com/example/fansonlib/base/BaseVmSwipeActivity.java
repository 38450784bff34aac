/*
 * Extends the view-model activity with a swipe-refresh layout, a paged recycler view with a
 * load-more footer, and a loading-state view. After the parent's setupViewModel, which already ran
 * initData, it sets up swipe refresh and then the recycler and adapter, and initViews binds the
 * loading-state view. A pull-to-refresh resets the page to 1 and calls loadData. A load-more
 * request loads pageIndex while it is above 1, and otherwise ends paging.
 */
package com.example.fansonlib.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.R;
import com.example.fansonlib.view.LoadMoreFooterView;
import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.loadingview.ViewSwitchAnimProvider;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;

/**
 * 支持加载框，下拉刷新，脚部加载更多
 */
public abstract class BaseVmSwipeActivity<VM extends BaseViewModel, D extends ViewDataBinding, A extends BaseQuickAdapter> extends BaseVmActivity<VM, D>
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
    protected AutoLoadRecyclerView recyclerView;
    protected A adapter;
    protected LoadingStateView loadingStateView;
    protected LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The next page to load. Refresh resets it to 1, and subclasses must raise it after a page
     * loads or load-more ends at once.
     */
    protected int pageIndex = 1;

    protected void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnPauseListenerParams(true, true);

        adapter = createAdapter();
        adapter.setLoadMoreView(new LoadMoreFooterView());

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes the field, but onLoadMore reads this.pageIndex, not its argument.
                onLoadMore(pageIndex);
            }
        }, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.isFirstOnly(true);
        adapter.setDuration(500);

        recyclerView.setAdapter(adapter);
    }

    protected abstract A createAdapter();

    protected void initSwipeRefresh() {
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only resets the page and shows the spinner. Hiding the spinner is left to the subclass.
     */
    public void startRefresh() {
        pageIndex = 1;
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The page is reset before loadData, so loaded results start from page 1.
        startRefresh();
        loadData();
    }

    protected abstract void loadData();

    /**
     * 加载更多
     *
     * @param pageIndex
     */
    @Override
    public void onLoadMore(int pageIndex) {
        // With pageIndex 3 it calls loadPage(3). With pageIndex 1, meaning nothing has advanced it
        // since a refresh, the adapter is told there is nothing more to load.
        if (this.pageIndex > 1) {
            loadPage(this.pageIndex);
        } else {
            adapter.loadMoreEnd();//最后一页了就不再加载更多数据
        }
    }

    protected abstract void loadPage(int page);

    private void bindLoadingStateView() {
        loadingStateView = findView(R.id.loadingStateView);
        loadingStateView.setViewSwitchAnimProvider(new ViewSwitchAnimProvider());

        // Error and no-data clicks both show the loading view first, then delegate to retryLoad.
        loadingStateView.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingStateView.showLoadingView();
                retryLoad();
            }
        });

        loadingStateView.setNoDataAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingStateView.showLoadingView();
                retryLoad();
            }
        });
    }

    protected abstract void retryLoad();

    @Override
    protected void setupViewModel(Bundle savedInstanceState) {
        super.setupViewModel(savedInstanceState);
        initSwipeRefresh();
        initRecyclerView();
    }

    @Override
    protected void initViews() {
        bindLoadingStateView();
    }

}
