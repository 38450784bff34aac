/*
 * Shows one main comment of a dynamic and its replies in a paging list. start puts the dynamic id
 * and main comment id into the intent extras, and initIntent reads them back under the same keys.
 * loadData asks for page 1, and the load-more listener asks for later pages with the same ids,
 * both through CommentListViewModel.loadComments. Each DataBean the view model posts is handed to
 * the list through setList, and a null DataBean is skipped.
 */
package com.ixvilix.meu.comment.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;

import com.ixvilix.meu.common_mvm.comment.select.CommentListViewModel;
import com.ixvilix.meu.common_server.bean.CommentListBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_message.R;
import com.ixvilix.meu.module_dynamic.dynamic_detail.CommentAdapter;
import com.ixvilix.meu.module_message.databinding.CommentDetailBaseBinding;

import java.util.ArrayList;

/**
 * 评论详情：动态 dynamic_id 下的主评论 main_comment_id 及其回复
 */
public class CommentDetailActivity extends MyBaseVmActivity<CommentListViewModel, CommentDetailBaseBinding> {

    /**
     * Read from the intent in initIntent. If the starter left out the extra, it is null and is
     * passed on as null to every load.
     */
    private String dynamicId;
    private String mainCommentId;
    private MyRecyclerView<CommentListBean.DataBean.CommentBean, CommentAdapter> recyclerView;

    /**
     * These extra keys must match the ones initIntent reads. Changing one side alone leaves both
     * ids null.
     */
    public static void start(Activity activity, String dynamicId, String mainCommentId) {
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        intent.putExtra("main_comment_id", mainCommentId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_comment_detail;
    }

    @Override
    protected CommentListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CommentListViewModel.class);
    }

    @Override
    protected void initIntent() {
        dynamicId = getIntent().getStringExtra("dynamic_id");
        mainCommentId = getIntent().getStringExtra("main_comment_id");
    }

    @Override
    protected void initToolbar() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The adapter starts with an empty list, and rows arrive only through the live data
        // observer set up in initData.
        recyclerView.setRvAdapter(new CommentAdapter(new ArrayList<CommentListBean.DataBean.CommentBean>()));
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // The page number comes from MyRecyclerView. The ids are the same fields that
                // loadData uses for the first page.
                viewModel.loadComments(dynamicId, mainCommentId, page);
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.getLiveData().observe(this, new Observer<CommentListBean.DataBean>() {
            @Override
            public void onChanged(CommentListBean.DataBean data) {
                if (data != null) {
                    recyclerView.setList(data.getList());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The first page is 1, and later pages are requested by the load-more listener.
        viewModel.loadComments(dynamicId, mainCommentId, 1);
    }
}
