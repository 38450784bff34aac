/*
 * Gives the BaseQuickAdapter load-more footer its layout and the ids of the three children it
 * toggles for the loading, failed and no-more states; MyRecyclerView installs it whenever
 * load-more is bound.
 */
package com.example.fansonlib.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.example.fansonlib.R;

/**
 * 列表底部“加载中/加载失败/没有更多”视图
 */
public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.ui_load_more_footer;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ui_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.ui_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.ui_load_more_end;
    }
}
