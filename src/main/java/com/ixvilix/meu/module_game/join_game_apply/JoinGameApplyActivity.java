/*
 * Lists the players applying to join one room, page by page, and lets the user approve them. The
 * room id comes from the start intent and goes with every list load and approval. Approval runs
 * through AdoptAppleViewModel; its success marks the tapped row approved and counts it. Leaving by
 * back or by the toolbar sends that count on the bus under 1101. Tapping a row opens that
 * applicant's profile.
 */
package com.ixvilix.meu.module_game.join_game_apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_server.bean.JoinGameApplyBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.refresh_recycler_view.OnRvRefreshListener;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.decoration.LinearItemDecoration;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.databinding.JoinGameApplyActivityBinding;

/**
 * @describe 加入房间申请页面
 */

public class JoinGameApplyActivity
        extends MyBaseVmActivity<JoinGameApplyViewModel, JoinGameApplyActivityBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRvRefreshListener, LoadMoreListener, RetryListener {
    private RefreshRecyclerView<JoinGameApplyBean.DataBean.ListBean, JoinGameApplyAdapter> refreshRecyclerView;
    private String roomId;
    private AdoptAppleViewModel adoptViewModel;
    /**
     * Successful approvals while this screen is open, sent on the bus when the screen is left.
     */
    private int adoptCount = 0;
    // 正在处理的通过申请的条目位置
    private int pendingAdoptPosition;

    @Override
    public void onRetry() {
        // setupViewModel enables the retry view, and retrying restarts the refresh.
        refreshRecyclerView.setRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_join_game_apply;
    }

    @Override
    protected void loadData() {
        if (getIntent() != null) {
            // room_id must be read before the refresh so page loads carry it. Without the extra it
            // stays null.
            roomId = getIntent().getStringExtra("room_id");
        }
        refreshRecyclerView.setRefreshing();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The toolbar's left button sends the same event before finishing, so both exits report
        // the count.
        MyRxbus2.getInstance().send(1101, adoptCount);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the approve button reaches here, through addOnClickListener in the adapter.
        if (view.getId() == R.id.tv_adopt) {
            onAdoptClicked(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position outside the loaded rows, or a row with no user id, opens nothing.
        if (refreshRecyclerView.checkListItem(position)) {
            String userId = refreshRecyclerView.getItem(position).getUser_id();
            if (!TextUtils.isEmpty(userId)) {
                ARouter.getInstance().build("/person/user_info").withString("user_id", refreshRecyclerView.getItem(position).getUser_id()).navigation(this, 10001);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadApplies(1);
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                MyRxbus2.getInstance().send(1101, adoptCount);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        requireViewModel().getLiveData().observe(this, new Observer<JoinGameApplyBean.DataBean>() {
            @Override
            public void onChanged(JoinGameApplyBean.DataBean data) {
                // A null page is ignored, and any other page's list goes to setList.
                if (data != null) {
                    refreshRecyclerView.setList(data.getList());
                }
            }
        });
    }

    public static void start(Activity cxt, String roomId) {
        Intent intent = new Intent(cxt, JoinGameApplyActivity.class);
        intent.putExtra("room_id", roomId);
        cxt.startActivity(intent);
    }

    @Override
    protected JoinGameApplyViewModel createViewModel() {
        return ViewModelProviders.of(this).get(JoinGameApplyViewModel.class);
    }


    private void onAdoptClicked(final int position) {
        // The view model and its observer are set up once, on the first approve tap, so repeat
        // taps don't add observers.
        if (adoptViewModel == null) {
            adoptViewModel = getViewModel(AdoptAppleViewModel.class);
            adoptViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {
                    // Marks the row in pendingAdoptPosition as approved (status 1) and counts one
                    // more approval.
                    refreshRecyclerView.getAdapter().updateAdoptStatus(pendingAdoptPosition, 1);
                    adoptCount++;
                }
            });
        }
        // Nothing is sent for an invalid position or an applicant with no user id.
        if (refreshRecyclerView.checkListItem(position) && !TextUtils.isEmpty(refreshRecyclerView.getItem(position).getUser_id())) {
            // Stored before the request so the success observer knows which row to mark.
            pendingAdoptPosition = position;
            showLoading();
            adoptViewModel.adopt(refreshRecyclerView.getItem(position).getUser_id(),roomId);
        }
    }

    private void loadApplies(int pageIdx) {
        requireViewModel().loadApplies(roomId, pageIdx);
    }

    @Override
    protected void setupViewModel(Bundle savedInstanceState) {
        super.setupViewModel(savedInstanceState);
        refreshRecyclerView = findViewById(R.id.refresh_recycler_view);
        JoinGameApplyAdapter adapter = new JoinGameApplyAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Rows are separated by 1 dp light grey dividers.
        LinearItemDecoration decoration = new LinearItemDecoration(ScreenUtils.dp2px(this, 1.0F), Color.parseColor("#eeeeee"), 3);
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.addItemDecoration(decoration);
        refreshRecyclerView.setOnRvRefreshListener(this);
        refreshRecyclerView.setOnRvLoadMore(this);
        refreshRecyclerView.getRecyclerView().setRetryLoadViewEnable(true);
        refreshRecyclerView.getRecyclerView().setRetryListener(this);
    }

    @Override
    public void onLoadMore(int currentPageIndex) {
        loadApplies(currentPageIndex);
    }
}
