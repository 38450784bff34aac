/*
 * Screen that lists likes the user has received, in pages, with pull-to-refresh, load-more and
 * retry on the error or empty view. LikeListViewModel supplies each page through its data
 * LiveData, and initData passes that page to the refresh list. Liking or unliking a comment in a
 * row uses one of two lazily created view models. The button is disabled first, and the count is
 * then updated through the position LiveData. handleState re-enables the button when a like
 * request reports its state. An "error" state stops the refresh spinner.
 */
package com.ixvilix.meu.like.list;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.ixvilix.meu.comment.detail.CommentDetailActivity;
import com.ixvilix.meu.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.ixvilix.meu.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.ixvilix.meu.common_server.bean.LikeListBean;
import com.ixvilix.meu.common_server.bean.PositionBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshListener;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.decoration.LinearItemDecoration;
import com.ixvilix.meu.module_message.R;
import com.ixvilix.meu.module_message.databinding.LikeListBaseBinding;

/**
 * 赞列表
 */
@Route(path = "/message/like/list")
public class LikeListActivity
        extends MyBaseVmActivity<LikeListViewModel, LikeListBaseBinding>
        implements LoadMoreListener, RefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, RetryListener {

    /**
     * 适配器
     */
    private LikeListAdapter adapter;
    /**
     * 刷新框架
     */
    private RefreshRecyclerView<LikeListBean.DataBean.ListBean, LikeListAdapter> recyclerView;
    /**
     * 点赞
     */
    private DynamicLikeViewModel likeViewModel;
    /**
     * 取消点赞
     */
    private DynamicCancelLikeViewModel cancelLikeViewModel;
    /**
     * 点赞位置
     */
    private int clickedPosition = -1;

    /**
     * 加载翻页
     */
    private void loadPage(int pullUpTimes) {
        // 请求数据
        viewModel.requestLikeList(pullUpTimes);
    }

    /**
     * pullUpTimes is used directly as the page number sent to the server. A pull-to-refresh always
     * asks for page 1.
     */
    @Override
    public void onLoadMore(int pullUpTimes) {
        loadPage(pullUpTimes);
    }

    /**
     * 取消点赞
     */
    private void cancelLike(String commentId) {
        // The view model and its observer are created only on the first cancel, so repeated taps
        // never stack observers. A position of 0 written back by the observer means the comment is
        // now not liked.
        if (cancelLikeViewModel == null) {
            cancelLikeViewModel = getViewModel(DynamicCancelLikeViewModel.class);
            cancelLikeViewModel.getPositionLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean positionBean) {
                    if (positionBean != null && positionBean.getPosition() >= 0) {
                        adapter.updateLikeState(positionBean.getPosition(), 0);
                    }
                }
            });
        }
        // clickedPosition travels with the request and comes back through the LiveData, so the
        // result can find its row.
        cancelLikeViewModel.cancelLike(commentId, "comment", clickedPosition);
    }

    /**
     * 点赞
     */
    private void likeComment(String commentId) {
        // Same lazy pattern as cancelLike. Here the observer writes state 1, so a comment showing
        // 5 likes shows 6.
        if (likeViewModel == null) {
            likeViewModel = getViewModel(DynamicLikeViewModel.class);
            likeViewModel.getPositionLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean positionBean) {
                    if (positionBean != null && positionBean.getPosition() >= 0) {
                        adapter.updateLikeState(positionBean.getPosition(), 1);
                    }
                }
            });
        }
        likeViewModel.likeDynamic(commentId, "comment", clickedPosition);
    }

    /**
     * 打开动态详情
     */
    private void openDynamic(String dynamicId) {
        // An empty or null id does nothing instead of opening an empty detail page.
        if (!TextUtils.isEmpty(dynamicId)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/dynamic/detail")
                    .withString("dynamic_id", dynamicId)
                    .navigation();
        }
    }

    /**
     * The toolbar is pushed down by the status bar height, because the status bar is drawn over
     * the window. The cast assumes the toolbar sits inside a LinearLayout.
     */
    private void applyTopMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.toolbar.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(context);
        viewBinding.toolbar.setLayoutParams(layoutParams);
    }

    @Override
    public void startRefresh() {
        recyclerView.setRefreshing();
    }

    /**
     * 点击错误/空数据视图：重新从第一页加载
     */
    @Override
    public void onRetry() {
        startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_like_list;
    }

    @Override
    protected void initViews() {

        // The listeners must be set on the adapter before items are shown, so child clicks on the
        // like button and dynamic text reach onItemChildClick.
        recyclerView = findViewById(R.id.refresh_recycler_view);
        adapter = new LikeListAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        LinearItemDecoration dividerDecoration = new LinearItemDecoration(ScreenUtils.dp2px(this, 10.0F),
                Color.parseColor("#eeeeee"), 3);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(dividerDecoration);
        // 下拉刷新
        recyclerView.setOnRvRefreshListener(this);
        // 上拉翻页
        recyclerView.setOnRvLoadMore(this);
        // Enables the retry view, whose taps reach onRetry and start a refresh again.
        recyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        recyclerView.getRecyclerView().setRetryListener(this);

        ((TextView) (recyclerView.getRecyclerView().getNoDataView().findViewById(R.id.tv_empty)))
                .setText(getString(R.string.message_no_like));

        // Puts the list into its refreshing state as soon as the screen is built.
        recyclerView.setRefreshing();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item, for example at a stale position, ends the click with no action.
        LikeListBean.DataBean.ListBean data = recyclerView.getItem(position);
        if (data == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_comment_like) {
            // 点赞/取消点赞
            clickedPosition = position;
            toggleLike(data);
        } else if (id == R.id.tv_dynamic_content) {
            // 打开动态
            openDynamic(data.getDynamic_id());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LikeListBean.DataBean.ListBean data = recyclerView.getItem(position);
        if (data == null) {
            return;
        }
        // Rows without a main comment id are likes on the dynamic itself, so they open the
        // dynamic. All other rows open the comment thread.
        if (TextUtils.isEmpty(data.getMain_comment_id())) {
            openDynamic(data.getDynamic_id());
        } else {
            openCommentDetail(data);
        }

    }

    @Override
    protected void initToolbar() {
        viewBinding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        viewModel.getDataLiveData().observe(this, new Observer<LikeListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable LikeListBean.DataBean data) {
                // Each page replaces or appends the list through setList. A null page is ignored.
                if (data != null) {
                    recyclerView.setList(data.getList());
                }
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        loadPage(1);
    }

    /**
     * 打开评论详情
     */
    private void openCommentDetail(LikeListBean.DataBean.ListBean data) {
        // The comment detail opens only when neither the dynamic nor its main comment is flagged
        // as deleted (flag 0).
        if (data.getDynamic_is_delete() == 0 && data.getMain_comment_is_delete() == 0) {
            CommentDetailActivity.start(this, data.getDynamic_id(), data.getMain_comment_id());
        }
    }

    @Override
    protected void setupViewModel(Bundle savedInstanceState) {
        super.setupViewModel(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,
                R.color.white), 0);
        StatusBarUtils.setLightStatusBar(this);
        // Runs after the status bar is styled, so the toolbar margin matches the status bar it
        // sits under.
        applyTopMargin();
    }

    @Override
    protected LikeListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(LikeListViewModel.class);
    }

    /**
     * 点赞/取消点赞
     */
    private void toggleLike(LikeListBean.DataBean.ListBean data) {
        // 评论或动态被删除，不可点赞/取消点赞
        boolean isDeleted = data.getComment() == null || data.getComment().getIs_delete() == 1
                || data.getDynamic_is_delete() == 1;
        // The flags are checked before reading the comment id, so the later getComment() calls
        // cannot be null. A tap on a deleted item leaves the button enabled.
        if (isDeleted) {
            return;
        }
        // 点赞/取消点赞
        adapter.disableLikeButton(clickedPosition);
        String commentId = data.getComment().getId();
        if (data.getComment().getIs_like() == 0) {
            likeComment(commentId);
        } else {
            cancelLike(commentId);
        }
    }

    @Override
    protected void handleState(StateResult state) {
        super.handleState(state);
        // The state name tells which request finished. For the like and unlike view models, the
        // code holds the row position, and a negative code skips re-enabling.
        switch (state.getState()) {
            case "DynamicLikeViewModel":
            case "DynamicCancelLikeViewModel":
                if (state.getCode() >= 0) {
                    adapter.enableLikeButton(state.getCode());
                }
                break;
            case "error":
                // The "error" state comes from a failed list request and only stops the spinner.
                // The list already shown is kept.
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
        }
    }
}
