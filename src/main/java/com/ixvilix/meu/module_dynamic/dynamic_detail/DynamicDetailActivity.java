/*
 * Shows one post and its paged comments: the post text sits in a header view added to the comment
 * list, and comments load through CommentListViewModel. The post id arrives as the dynamic_id
 * extra written by start and read in initArgs, and every load (first page, next page or retry)
 * passes that id with a page number. Each result from the view model's live data fills the header
 * when it carries the post and hands the comment list to the recycler view, while load errors
 * switch the list to its error view.
 */
package com.ixvilix.meu.module_dynamic.dynamic_detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.ixvilix.meu.common_mvm.comment.select.CommentListViewModel;
import com.ixvilix.meu.common_server.bean.CommentListBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_dynamic.R;
import com.ixvilix.meu.module_dynamic.databinding.DynamicDetailBinding;
import com.ixvilix.meu.module_dynamic.databinding.LayoutDetailHeaderBinding;

import java.util.ArrayList;

/**
 * 动态详情：动态内容在列表头部，下面分页显示评论
 */
@Route(path = "/dynamic/detail")
public class DynamicDetailActivity extends MyBaseVmActivity<CommentListViewModel, DynamicDetailBinding> {

    /**
     * Read from the intent in initArgs; null when the activity is started without the extra.
     */
    private String dynamicId;
    private LayoutDetailHeaderBinding headerBinding;
    private MyRecyclerView<CommentListBean.DataBean.CommentBean, CommentAdapter> recyclerView;

    public static void start(Activity activity, String dynamicId) {
        activity.startActivity(new Intent(activity, DynamicDetailActivity.class).putExtra("dynamic_id", dynamicId));
    }

    public static void start(Fragment fragment, String dynamicId) {
        fragment.startActivity(new Intent(fragment.getContext(), DynamicDetailActivity.class).putExtra("dynamic_id", dynamicId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_detail;
    }

    @Override
    protected void initArgs() {
        dynamicId = getIntent().getStringExtra("dynamic_id");
    }

    @Override
    protected void initView() {
        binding.toolbar.setTitle(getString(R.string.dynamic_detail_title));
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setRvAdapter(new CommentAdapter(new ArrayList<CommentListBean.DataBean.CommentBean>()));
        // Inflated with the list as parent but not attached, so it gets the list's layout params;
        // the adapter then shows it as a header above the comments.
        View headerView = getLayoutInflater().inflate(R.layout.dynamic_layout_detail_header, recyclerView, false);
        // The header's binding is kept so onChanged can set the author and content later.
        headerBinding = DataBindingUtil.bind(headerView);
        recyclerView.getRvAdapter().addHeaderView(headerView);
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                viewModel.loadComments(dynamicId, page);
            }
        });
        recyclerView.setRetryListener(new RetryListener() {
            @Override
            public void onRetry() {
                recyclerView.setRefresh(true);
                viewModel.loadComments(dynamicId, 1);
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.getResultLiveData().observe(this, new Observer<CommentListBean.DataBean>() {
            @Override
            public void onChanged(CommentListBean.DataBean data) {
                if (data == null) {
                    return;
                }
                // The post can be absent from a result; then the header keeps its current text and
                // only the list is updated.
                if (data.getDynamic() != null) {
                    headerBinding.tvName.setText(data.getDynamic().getName());
                    headerBinding.tvContent.setText(data.getDynamic().getContent());
                }
                recyclerView.setList(data.getList());
            }
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadComments(dynamicId, 1);
    }

    @Override
    protected void onLoadError(String msg) {
        super.onLoadError(msg);
        // After the base handling, the list shows its error view, whose retry reloads page 1.
        recyclerView.showErrorView();
    }

    @Override
    protected CommentListViewModel createViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        return ViewModelProviders.of(this).get(CommentListViewModel.class);
    }
}
