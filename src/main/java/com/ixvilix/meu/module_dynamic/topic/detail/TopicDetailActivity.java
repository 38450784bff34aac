package com.ixvilix.meu.module_dynamic.topic.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.ixvilix.meu.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.ixvilix.meu.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.ixvilix.meu.common_mvm.dynamic_list.DynamicListViewModel;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_server.bean.DynamicListBean;
import com.ixvilix.meu.common_server.bean.PositionBean;
import com.ixvilix.meu.common_server.bean.TopicDetailBean;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.bean.PreviewPicBean;
import com.example.fansonlib.utils.StatusBarUtils;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_dynamic.R;
import com.ixvilix.meu.module_dynamic.databinding.BackTitleBinding;
import com.ixvilix.meu.module_dynamic.databinding.TopicDetailHeaderBinding;
import com.ixvilix.meu.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.ixvilix.meu.module_dynamic.dynamic_list.DynamicListAdapter;
import com.ixvilix.meu.module_dynamic.topic.follow.CancelFollowTopicViewModel;
import com.ixvilix.meu.module_dynamic.topic.follow.FollowTopicViewModel;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic detail screen: a header with the post count and a follow button above a paged list of the
 * topic's posts. The base view model loads the list. Separate view models for detail, follow,
 * unfollow, like and unlike are created on first use.
 */
public class TopicDetailActivity extends MyBaseVmActivity<DynamicListViewModel, BackTitleBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    private String topicId;
    private TopicDetailHeaderBinding headerBinding;

    private TopicDetailViewModel topicDetailViewModel;
    private FollowTopicViewModel followTopicViewModel;
    private CancelFollowTopicViewModel cancelFollowTopicViewModel;

    /**
     * Mirrors the server's is_follow flag and decides whether the button sends follow or unfollow.
     * It changes only when the detail loads or a follow or unfollow request succeeds.
     */
    private boolean isFollowed = false;
    /**
     * Running sum of onScrolled deltas, used as the list's scroll offset for the title bar fade.
     */
    private int scrollY = 0;

    private DynamicLikeViewModel likeViewModel;
    private DynamicCancelLikeViewModel cancelLikeViewModel;
    /**
     * Index of the last tapped row, -1 until a row is tapped. Like requests carry it so the answer
     * can update or restore that row.
     */
    private int clickedPosition = -1;
    private MyRecyclerView<DynamicListBean.DataBean.DynamicBean, DynamicListAdapter> recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_topic_detail;
    }

    @Override
    protected void initArgs() {
        // Without the extra, topicId stays null. loadTopicDetail then returns at once, but
        // loadDynamics is still called with it.
        if (getIntent() != null && getIntent().hasExtra("topic_id")) {
            topicId = getIntent().getStringExtra("topic_id");
        }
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
        // A null result leaves the shown list as it is.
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

        // Starts empty; rows arrive through the result observer in initData.
        DynamicListAdapter adapter = new DynamicListAdapter(new ArrayList<>(), false);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setRvAdapter(adapter);
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadDynamics(page);
            }
        });

        recyclerView.setRetryLoadViewEnable(true);
        recyclerView.setRetryListener(new RetryListener() {
            @Override
            public void onRetry() {
                // Retry always restarts from page 1.
                loadDynamics(1);
            }
        });

        // Fade the title bar in and the back button out as the list scrolls
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                scrollY += dy;
                // Over the first 400 px the fade is linear: at scrollY 100 the title is at 0.25
                // and the back button at 0.75. From 400 on, the title is opaque and the back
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

        // The empty view is shared, so its text is replaced with a topic-specific message.
        TextView tvEmpty = recyclerView.getNoDataView().findViewById(R.id.tv_empty);
        tvEmpty.setText(getString(R.string.no_dynamic_data_4_topic));
    }



    private void setupHeader() {
        // Inflated against the list for its layout params but not attached. The adapter adds it as
        // a header view.
        View headerView = getLayoutInflater().inflate(R.layout.dynamic_layout_topic_detail_header, recyclerView, false);
        headerBinding = DataBindingUtil.bind(headerView);
        // If bind yields null, no header is added and the follow button gets no listener.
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
        // A missing header or null data leaves the header untouched.
        if (headerBinding == null || data == null) return;
        headerBinding.tvDynamicNum.setText(data.getDynamic_num()+"条动态");
        // Only is_follow == 1 counts as followed. Any other value shows the follow label.
        isFollowed = data.getIs_follow() == 1;
        headerBinding.tvFollow.setText(getString(isFollowed ? R.string.dynamic_cancel_follow_topic : R.string.dynamic_follow_topic));
        binding.tvTitle.setText("#"+data.getTopic());
    }

    private void loadTopicDetail() {
        // With no topic id, no request is made and the header keeps its layout defaults.
        if (TextUtils.isEmpty(topicId)) return;
        // The view model and its observer are created once, so repeated loads do not stack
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
        // The button stays disabled until an answer arrives. Success observers re-enable it with
        // the new label, and handleState re-enables it on a follow or unfollow error state.
        headerBinding.tvFollow.setEnabled(false);
    }

    private void followTopic() {
        if (TextUtils.isEmpty(topicId)) return;
        // The observer is registered once. A success result marks the topic followed and swaps the
        // label to unfollow.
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
        // The observer is registered once. A success result clears the followed state and swaps
        // the label back to follow.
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicListBean.DataBean.DynamicBean item = recyclerView.getList().get(position);

        if (item == null) return;

        int id = view.getId();
        if (id == R.id.tv_like) {
            // Stored before onLikeClick because the like request sends this position.
            clickedPosition = position;
            onLikeClick(item);
        } else if (id == R.id.iv_avatar || id == R.id.tv_name) {
            openUserInfo(item.getUser_id());
        } else if(id == R.id.iv_pic || id == R.id.iv_pic_1){
            previewImages(position, 0);
        }else if(id == R.id.iv_pic_2){
            previewImages(position, 1);
        }  else if(id == R.id.iv_pic_3){
            previewImages(position, 2);
        }else if(id == R.id.iv_pic_4){
            previewImages(position, 3);
        }  else if(id == R.id.iv_pic_5){
            previewImages(position, 4);
        }else if(id == R.id.iv_pic_6){
            previewImages(position, 5);
        }  else if(id == R.id.iv_pic_7){
            previewImages(position, 6);
        }else if(id == R.id.iv_pic_8){
            previewImages(position, 7);
        }  else if(id == R.id.iv_pic_9){
            previewImages(position, 8);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignored when the position lies past the list or the post has no id.
        if (recyclerView.getList().size() > position) {
            String id = recyclerView.getList().get(position).getId();
            if (!TextUtils.isEmpty(id)){
                clickedPosition = position;
                DynamicDetailActivity.start(TopicDetailActivity.this, id);
            }
        }
    }

    /**
     * The topicId is passed as the "topic_id" extra, which initArgs reads.
     */
    public static void start(Activity activity, String topicId) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topic_id", topicId);
        activity.startActivity(intent);
    }

    @Override
    protected DynamicListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DynamicListViewModel.class);
    }

    @Override
    protected void setupViewModel(Bundle savedInstanceState){
        // After base setup, the title background and status view start transparent so the scroll
        // listener can fade them in.
        StatusBarUtils.setTranslucent(this);
        super.setupViewModel(savedInstanceState);
        binding.vTitleBg.setAlpha(0);
        binding.vState.setAlpha(0);
    }

    @Override
    protected void onLoadError( String msg){
        super.onLoadError(msg);
        // The list shows its error view, whose retry reloads page 1.
        recyclerView.showErrorView();
    }

    public void onLikeClick(DynamicListBean.DataBean.DynamicBean item){
        // An empty user id sends the user to the login route. No request is sent and the row is
        // not marked loading.
        if (TextUtils.isEmpty(UserInfoHelper.getUserId())){
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }

        // The row is marked loading before the request. A like or unlike error state makes
        // handleState call restoreItem on it.
        recyclerView.getRvAdapter().setLikeLoading(clickedPosition);

        String dynamicId = item.getId();
        // is_like 0 sends a like; any other value sends an unlike.
        boolean isLiked = item.getIs_like() == 0;
        if (isLiked) {
            like(dynamicId);
        } else {
            cancelLike(dynamicId);
        }
    }

    public void like(String id){
        if (this.likeViewModel == null) {
            this.likeViewModel = (DynamicLikeViewModel)this.getViewModel(DynamicLikeViewModel.class);
            this.likeViewModel.getResultLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean item) {
                    // The result carries a row position. Null results and negative positions are
                    // ignored.
                    if (item != null && item.getPosition() >= 0) {
                        recyclerView.getRvAdapter().updateLikeState(item.getPosition(), 1);
                    }

                }
            });
        }

        // The position travels with the request so the result observer can update that row.
        this.likeViewModel.likeDynamic(id, "dynamic", this.clickedPosition);
    }

    public void cancelLike(String id){
        if (this.cancelLikeViewModel == null) {
            this.cancelLikeViewModel = (DynamicCancelLikeViewModel)this.getViewModel(DynamicCancelLikeViewModel.class);
            this.cancelLikeViewModel.getResultLiveData().observe(this, new Observer<PositionBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PositionBean.DataBean item) {
                    // The result carries a row position. Null results and negative positions are
                    // ignored.
                    if (item != null && item.getPosition() >= 0) {
                        recyclerView.getRvAdapter().updateLikeState(item.getPosition(), 0);
                    }

                }
            });
        }

        this.cancelLikeViewModel.cancelLike(id,"dynamic",clickedPosition);
    }

    private void previewImages(int position, int index) {
         recyclerView.getRvAdapter().getData();
        // Returns when the adapter holds no data or the item at the position is null.
        if ( recyclerView.getRvAdapter().getData().isEmpty() ||  recyclerView.getRvAdapter().getData().get(position) == null) return;
        DynamicListBean.DataBean.DynamicBean dynamic =  recyclerView.getList().get(position);  // 根据点击的item
        List<DynamicListBean.DataBean.Img> imgList = dynamic.getOimgs();  // 拿到图片数组
        List<PreviewPicBean> previewList = new ArrayList<>();
        // Null image entries are skipped and null urls become empty strings.
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i) != null) {
                String url = imgList.get(i).getUrl();
                if (url == null) url = "";
                previewList.add(new PreviewPicBean(url));
            }
        }
        GPreviewBuilder preview = GPreviewBuilder.from(this);
        preview.setData(previewList);
        preview.setCurrentIndex(index);
        preview.setSingleFling(true);
        preview.setDrag(false);
        preview.setType(GPreviewBuilder.IndicatorType.Number);
        preview.start();

    }

    @Override
    protected void handleState(StateResult state){
        super.handleState(state);
        int position = state.getCode();
        int what;
        switch(state.getState()) {
            case "DynamicLikeViewModel":
                what = 0;
                break;
            case "DynamicCancelLikeViewModel":
                what = 1;
                break;
            case "FollowTopicViewModel":
                what = 2;
                break;
            case "CancelFollowTopicViewModel":
                what = 3;
                break;
            default:
                what = -1;
        }

        switch(what) {
            case 0:
            case 1:
                if (state.getCode() >= 0) {
                    recyclerView.getRvAdapter().restoreItem(position);
                }
                break;
            case 2:
            case 3:
                headerBinding.tvFollow.setEnabled(true);
                break;
        }

    }

    private void openUserInfo(String userId) {
        // An empty user id opens nothing.
        if (!TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/person/user_info").withString("user_id", userId).navigation(this, 10001);
        }
    }
}
