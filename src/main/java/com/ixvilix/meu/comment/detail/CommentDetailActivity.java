package com.ixvilix.meu.comment.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ixvilix.meu.common_mvm.comment.select.CommentListViewModel;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_message.R;
import com.ixvilix.meu.module_message.databinding.CommentDetailBaseBinding;

/**
 * 评论详情：动态 dynamic_id 下的评论
 */
public class CommentDetailActivity extends MyBaseVmActivity<CommentListViewModel, CommentDetailBaseBinding> {

    private String dynamicId;
    private String mainCommentId;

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
    protected void loadData() {
        viewModel.loadComments(dynamicId, 1);
    }
}
