/*
 * Lets the user pick the friend constellations they want to be matched with, from a horizontal
 * list loaded by ConstellationInfoViewModel. The picks are either submitted here or handed back to
 * the caller. initView reads two intent flags, starts the constellation load and builds the
 * adapter. The toolbar's right button joins the selected ids with commas and submits them through
 * PerfectInfoViewModel when do_request is set; otherwise it sends them on MyRxbus2 code 20003 and
 * closes. A successful submission shows a toast, sends code 1024 on MyRxbus2 when asked to, and
 * closes the screen.
 */
package com.ixvilix.meu.module_matching.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.ConstellationInfoBean;
import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingActivityConstellationSettingBinding;
import com.ixvilix.meu.module_matching.perfect_info.PerfectInfoViewModel;

/**
 * 星座类型选择
 */
public class ConstellationSettingActivity extends MyBaseVmActivity<PerfectInfoViewModel, MatchingActivityConstellationSettingBinding> {

    /**
     * True submits the selection to the server from this screen. False hands the ids back over
     * MyRxbus2 without making a request.
     */
    private boolean doRequest = false;
    /**
     * When true, a successful submission also sends MyRxbus2 code 1024.
     */
    private boolean notificationRefresh = false;
    private ConstellationInfoViewModel constellationInfoViewModel;
    private ConstellationSettingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_constellation_setting;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            doRequest = getIntent().getBooleanExtra("do_request", false);
            notificationRefresh = getIntent().getBooleanExtra("notification_refresh", false);
        }
        // The observer registered here writes into adapter, which setupAdapter creates on the next
        // line. The data itself reaches the observer through postValue, which delivers it later on
        // the main thread.
        observeConstellationInfo();
        setupAdapter();
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // The ids are rebuilt from the adapter on each call. An empty string means nothing
                // is selected.
                if (getSelectedIds().length() == 0) {
                    ToastUtils.getInstance().showToast("请选择希望匹配到的好友星座");
                    return;
                }
                if (doRequest) {
                    showLoading();
                    // The reply comes back through the liveData observer set in initData, which
                    // closes the screen on success.
                    requireViewModel().submitConstellation(getSelectedIds());
                } else {
                    // The comma-joined ids go out under code 20003, and the screen closes at once
                    // without any request.
                    MyRxbus2.getInstance().send(20003, getSelectedIds());
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // PerfectInfoViewModel posts to this liveData only from onMatchingInfoLoaded, so any
        // change seen here means the constellations were saved.
        requireViewModel().getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
            @Override
            public void onChanged(MatchingInfoBean.DataBean dataBean) {
                if(notificationRefresh){
                    MyRxbus2.getInstance().send(1024);
                }
                ToastUtils.getInstance().showToast("提交成功");
                finish();
            }
        });
    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PerfectInfoViewModel.class);
    }

    /**
     * 观察星座信息
     */
    private void observeConstellationInfo() {
        // The guard stops a second call from adding another observer. loadData below still runs on
        // every call, refreshing the list.
        if (constellationInfoViewModel == null) {
            constellationInfoViewModel = getViewModel(ConstellationInfoViewModel.class);
            constellationInfoViewModel.getLiveData().observe(this, new Observer<ConstellationInfoBean.DataBean>() {
                @Override
                public void onChanged(ConstellationInfoBean.DataBean dataBean) {
                    if (dataBean != null) {
                        // The items replace the whole list. Each item's is_select from the loaded
                        // data decides which image it starts with.
                        adapter.setNewData(dataBean.getList());
                        binding.ivConstellation.setImageResource(ConstellationIcons.getConstellationIcon(dataBean.getId()));
                        binding.ivSymbol.setImageResource(ConstellationIcons.getConstellationSymbolIcon(dataBean.getId()));
                        binding.tvName.setText(dataBean.getName());
                    }
                }
            });
        }
        constellationInfoViewModel.loadData();
    }

    /**
     * 初始化适配器
     */
    private void setupAdapter() {
        adapter = new ConstellationSettingAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter field rather than the listener's BaseQuickAdapter parameter,
                // because toggleSelection exists only on ConstellationSettingAdapter.
                ConstellationSettingActivity.this.adapter.toggleSelection(binding.rvConstellation, position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_desc is the only child view that convert registers for clicks.
                if (view.getId() == R.id.tv_desc) {
                    showDetailDialog(position);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvConstellation.setLayoutManager(linearLayoutManager);
        binding.rvConstellation.setAdapter(adapter);
    }

    /**
     * 显示星座详情弹窗
     *
     * @param position 条目下标
     */
    private void showDetailDialog(int position) {
        new ConstellationProposalDialog(adapter.getItem(position)).show(getSupportFragmentManager());
    }

    /**
     * 获取选中的星座id
     * @return 多个星座id
     */
    private String getSelectedIds() {
        // Collects the ids of items whose is_select is 1, each followed by a comma, then removes
        // the last comma. For example, selected ids 3 and 7 give "3,7," and then "3,7".
        StringBuilder builder = new StringBuilder();
        for (ConstellationInfoBean.DataBean.ListBean bean : adapter.getData()) {
            if (bean.getIs_select() == 1) {
                builder.append(bean.getId()).append(",");
            }
        }
        int index = builder.lastIndexOf(",");
        // With no selection nothing was appended, lastIndexOf returns -1, and the empty string is
        // returned.
        if (index != -1) {
            builder.delete(index, index + 1);
        }
        return builder.toString();
    }

    /**
     * 跳转当前界面
     * @param activity 上下文
     * @param isRequest 是否网络请求
     * @param isNotificationRefresh 提交成功后是否通知刷新
     */
    public static void start(Activity activity,boolean isRequest, boolean isNotificationRefresh) {
        // The two flags become the do_request and notification_refresh extras that initView reads.
        Intent intent = new Intent(activity, ConstellationSettingActivity.class);
        intent.putExtra("do_request", isRequest);
        intent.putExtra("notification_refresh",isNotificationRefresh);
        activity.startActivity(intent);
    }
}
