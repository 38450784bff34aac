package com.ixvilix.meu.module_message.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.BaseVmFragment;
import com.ixvilix.meu.bean.FollowMessageBean;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_message.R;
import com.ixvilix.meu.module_message.databinding.ConversationListBinding;

/**
 * 消息标签页：匹配、评论、赞、系统通知的未读数，以及 IM 会话列表（会话列表由 ConversationLayout 自行显示）
 */
public class MessageIndexFragment extends BaseVmFragment<FollowMessageViewModel, ConversationListBinding> {

    public static MessageIndexFragment newInstance() {
        Bundle args = new Bundle();
        MessageIndexFragment fragment = new MessageIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment_index;
    }

    @Override
    protected FollowMessageViewModel createViewModel() {
        return getViewModel(FollowMessageViewModel.class);
    }

    @Override
    protected void initObserve() {
        viewModel.getLiveData().observe(this, new Observer<FollowMessageBean.DataBean>() {
            @Override
            public void onChanged(FollowMessageBean.DataBean data) {
                if (data == null) {
                    return;
                }
                showNum(binding.tvMatchingNum, data.getUnread_matching_al() + data.getUnread_matching_sincerely()
                        + data.getUnread_matching_fate() + data.getUnread_matching_constellation());
                showNum(binding.tvCommentNum, data.getUnread_comment());
                showNum(binding.tvLikeNum, data.getUnread_like());
                showNum(binding.tvSystemNum, data.getUnread_system());
            }
        });
    }

    @Override
    protected void bindListeners() {
        binding.rlLike.setOnClickListener(open("/message/like/list"));
        binding.rlMatching.setOnClickListener(open("/message/matching"));
    }

    /**
     * 打开 path 的页面，未登录时打开登录页
     */
    private View.OnClickListener open(final String path) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String target = TextUtils.isEmpty(UserInfoHelper.getUserId()) ? "/login/index" : path;
                ARouter.getInstance().build(target).navigation(getActivity());
            }
        };
    }

    /**
     * 每次回到本页都刷新未读数（未登录时不请求）
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UserInfoHelper.getUserId())) {
            viewModel.requestUnreadNum();
        }
    }

    private void showNum(TextView textView, int num) {
        textView.setText(num > 0 ? String.valueOf(num) : "");
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
