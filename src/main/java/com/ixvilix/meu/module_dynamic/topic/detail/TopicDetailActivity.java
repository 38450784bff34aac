/*
 * Shows one topic, with a header holding its dynamic count and a follow toggle above a paged list
 * of the topic's dynamics. The topic id comes from the launching intent. The activity's own list
 * view model feeds pages into the recycler view. Separate view models, each created on first use,
 * load the topic detail and follow or unfollow it. The isFollowed flag is set by both the detail
 * result and the follow results, and it decides which request the button sends. Scrolling adds up
 * an offset that fades a title bar in over the first 400 pixels.
 */
package com.ixvilix.meu.module_dynamic.topic.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.ixvilix.meu.common_mvm.dynamic_list.DynamicListViewModel;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_server.bean.DynamicListBean;
import com.ixvilix.meu.common_server.bean.TopicDetailBean;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.example.fansonlib.utils.StatusBarUtils;
import com.ixvilix.meu.module_dynamic.R;
import com.ixvilix.meu.module_dynamic.databinding.BackTitleBinding;
import com.ixvilix.meu.module_dynamic.databinding.TopicDetailHeaderBinding;
import com.ixvilix.meu.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.ixvilix.meu.module_dynamic.dynamic_list.DynamicChildClickListener;
import com.ixvilix.meu.module_dynamic.dynamic_list.DynamicListAdapter;
import com.ixvilix.meu.module_dynamic.topic.follow.CancelFollowTopicViewModel;
import com.ixvilix.meu.module_dynamic.topic.follow.FollowTopicViewModel;

import java.util.ArrayList;

public class TopicDetailActivity extends MyBaseVmActivity<DynamicListViewModel, BackTitleBinding>
        implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Stays null when the intent has no "topic_id" extra. The detail, follow and cancel methods
     * then return early without sending a request.
     */
    private String topicId;
    private TopicDetailHeaderBinding headerBinding;

    private TopicDetailViewModel topicDetailViewModel;
    private FollowTopicViewModel followTopicViewModel;
    private CancelFollowTopicViewModel cancelFollowTopicViewModel;

    /**
     * Set from the detail's is_follow value and flipped by the follow and cancel results.
     * toggleFollow reads it to choose which request to send.
     */
    private boolean isFollowed = false;
    /**
     * Running sum of the vertical scroll deltas, used as the list's offset from the top when
     * fading the title bar.
     */
    private int scrollY = 0;

    private MyRecyclerView<DynamicListBean.DataBean.DynamicBean, DynamicListAdapter> recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_topic_detail;
    }

    @Override
    protected void initArgs() {
        if (getIntent() != null && getIntent().hasExtra("topic_id")) {
            topicId = getIntent().getStringExtra("topic_id");
        }
        // Page 1 is the first page. The load-more listener sends later page numbers through the
        // same method.
        loadDynamics(1);
        loadTopicDetail();
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupRecyclerView();
        setupHeader();
    }

    @Override
    protected void initData(){
        // Each list result goes to the recycler view's setList, and null results are ignored.
        requireViewModel().getResultLiveData().observe(this, new Observer<DynamicListBean.DataBean>() {
            @Override
            public void onChanged(DynamicListBean.DataBean data) {
                if (data != null) {
                    recyclerView.setList(data.getList());
                }
            }
        });
    }

    private void loadDynamics(int page) {
        requireViewModel().loadTopicList(topicId, page);
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter starts with an empty list. Rows arrive only through the result observer in
        // initData.
        DynamicListAdapter adapter = new DynamicListAdapter(new ArrayList<>(), false);
        // Child clicks get this activity's ViewModelProvider, so the listener works with view
        // models scoped to this activity.
        adapter.setOnItemChildClickListener(new DynamicChildClickListener(this, ViewModelProviders.of(this), this));
        adapter.setOnItemClickListener(this);
        recyclerView.setRvAdapter(adapter);
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadDynamics(page);
            }
        });

        // A retry always starts again from page 1, not from the page that failed.
        recyclerView.setRetryLoadViewEnable(true);
        recyclerView.setRetryListener(new RetryListener() {
            @Override
            public void onRetry() {
                loadDynamics(1);
            }
        });

        // Fade the title bar in and the back button out as the list scrolls
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // dy is negative when scrolling back up, so the sum falls again and the fade
                // reverses.
                scrollY += dy;
                // For example, at scrollY 100 the title background and status strip get alpha 0.25
                // and the back button 0.75. From 400 on, the bar stays fully opaque and the back
                // button hidden.
                if (scrollY / 400f < 1) {
                    binding.vTitleBg.setAlpha(scrollY / 400f);
                    binding.vState.setAlpha(scrollY / 400f);
                    binding.ivBack.setAlpha(1 - scrollY / 400f);
                } else {
                    binding.vTitleBg.setAlpha(1);
                    binding.vState.setAlpha(1);
                    binding.ivBack.setAlpha(0);
                }
            }
        });

        // The no-data view of the recycler shows a topic-specific message instead of its default
        // text.
        TextView tvEmpty = recyclerView.getNoDataView().findViewById(R.id.tv_empty);
        tvEmpty.setText(getString(R.string.no_dynamic_data_4_topic));
    }



    private void setupHeader() {
        // The recycler is passed as parent only for layout params, without attaching, because the
        // adapter adds the view as a header.
        View headerView = getLayoutInflater().inflate(R.layout.dynamic_layout_topic_detail_header, recyclerView, false);
        headerBinding = DataBindingUtil.bind(headerView);
        // bind returns null when the view has no binding. In that case no header is added and no
        // follow button exists.
        if (headerBinding != null) {
            recyclerView.getRvAdapter().addHeaderView(headerView);
            headerBinding.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFollow();
                }
            });
        }
    }


    private void bindTopicInfo(TopicDetailBean.DataBean data) {
        if (headerBinding == null || data == null) return;
        headerBinding.tvDynamicNum.setText(data.getDynamic_num()+"条动态");
        // Only the value 1 counts as followed; any other value shows the follow label.
        isFollowed = data.getIs_follow() == 1;
        headerBinding.tvFollow.setText(getString(isFollowed ? R.string.dynamic_cancel_follow_topic : R.string.dynamic_follow_topic));
        binding.tvTitle.setText("#"+data.getTopic());
    }

    private void loadTopicDetail() {
        if (TextUtils.isEmpty(topicId)) return;
        // The view model is created and observed only once, so repeated loads don't stack
        // observers.
        if (topicDetailViewModel == null) {
            topicDetailViewModel = getViewModel(TopicDetailViewModel.class);
            topicDetailViewModel.getResultLiveData().observe(this, new Observer<TopicDetailBean.DataBean>() {
                @Override
                public void onChanged(TopicDetailBean.DataBean data) {
                    bindTopicInfo(data);
                }
            });
        }
        topicDetailViewModel.requestTopicDetail(topicId);
    }

    private void toggleFollow() {
        if (isFollowed) {
            cancelFollowTopic();
        } else {
            followTopic();
        }
        // The button stays disabled until a follow or cancel result, or handleState, re-enables
        // it, so taps during a pending request send nothing.
        headerBinding.tvFollow.setEnabled(false);
    }

    private void followTopic() {
        if (TextUtils.isEmpty(topicId)) return;
        // Created lazily with a single observer. Every later tap only sends a new request.
        if (followTopicViewModel == null) {
            followTopicViewModel = getViewModel(FollowTopicViewModel.class);
            followTopicViewModel.getResultLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean data) {
                    isFollowed = true;
                    headerBinding.tvFollow.setEnabled(true);
                    headerBinding.tvFollow.setText(getString(R.string.dynamic_cancel_follow_topic));
                }
            });
        }
        followTopicViewModel.followTopic(topicId);
    }

    private void cancelFollowTopic() {
        if (TextUtils.isEmpty(topicId)) return;
        if (cancelFollowTopicViewModel == null) {
            cancelFollowTopicViewModel = getViewModel(CancelFollowTopicViewModel.class);
            cancelFollowTopicViewModel.getResultLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean data) {
                    isFollowed = false;
                    headerBinding.tvFollow.setEnabled(true);
                    headerBinding.tvFollow.setText(getString(R.string.dynamic_follow_topic));
                }
            });
        }
        cancelFollowTopicViewModel.cancelFollowTopic(topicId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a click position beyond the list currently held by the recycler view.
        if (recyclerView.getList().size() > position) {
            String id = recyclerView.getList().get(position).getId();
            if (!TextUtils.isEmpty(id)){
                DynamicDetailActivity.start(TopicDetailActivity.this, id);
            }
        }
    }

    public static void start(Activity activity, String topicId) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        // The key must match the one initArgs reads, or topicId stays null.
        intent.putExtra("topic_id", topicId);
        activity.startActivity(intent);
    }

    @Override
    protected DynamicListViewModel createViewModel() {
        // Scoped to this activity, the same provider scope that the child click listener receives.
        return ViewModelProviders.of(this).get(DynamicListViewModel.class);
    }

    @Override
    protected void setupViewModel(Bundle savedInstanceState){
        // The status bar is made translucent before the base setup runs.
        StatusBarUtils.setTranslucent(this);
        super.setupViewModel(savedInstanceState);
        // The title background and status strip start fully transparent, matching a scroll offset
        // of zero.
        binding.vTitleBg.setAlpha(0);
        binding.vState.setAlpha(0);
    }

    @Override
    protected void onLoadError( String msg){
        super.onLoadError(msg);
        // A list load error swaps the recycler's content for its error view, whose retry reloads
        // page 1.
        recyclerView.showErrorView();
    }

    @Override
    protected void handleState(StateResult state){
        super.handleState(state);
        // State strings are compared with the follow and cancel view model names. Either one
        // re-enables the follow button, even without a result.
        switch(state.getState()) {
            case "FollowTopicViewModel":
            case "CancelFollowTopicViewModel":
                headerBinding.tvFollow.setEnabled(true);
                break;
        }

    }
}
