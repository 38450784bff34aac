/*
 * Screen shown when two users follow each other. It reads a serializable FollowInfoBean from the
 * intent and loads both pictures and the description. Both the back arrow and the continue button
 * close the screen.
 */
package com.ixvilix.meu.module_matching.each_follow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.image.ImageUtil;
import com.ixvilix.meu.common_server.bean.FollowInfoBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingActivityEachFollowBinding;

/**
 * 互相关注：双方照片、对方名字和匹配度
 */
@Route(path = "/matching/each_follow")
public class EachFollowActivity extends MyBaseActivity<MatchingActivityEachFollowBinding> {

    /**
     * Public so that other code can build the intent itself.
     */
    public static final String EXTRA_INFO = "info";

    public static void start(Activity activity, FollowInfoBean info) {
        Intent intent = new Intent(activity, EachFollowActivity.class);
        intent.putExtra(EXTRA_INFO, info);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_each_follow;
    }

    @Override
    protected void initView() {
        // A missing or wrong-typed extra gives null (a wrong type fails the cast). The images and
        // text then keep their layout defaults, but the buttons still work.
        FollowInfoBean info = (FollowInfoBean) getIntent().getSerializableExtra(EXTRA_INFO);
        if (info != null) {
            ImageUtil.getInstance().loadImage(this, binding.ivMyPicture, info.getMyPicture());
            ImageUtil.getInstance().loadImage(this, binding.ivOtherPicture, info.getOtherPicture());
            // The other user's name and the degree fill the two placeholders of
            // matching_each_follow_desc in that order.
            binding.tvDesc.setText(getString(R.string.matching_each_follow_desc, info.getOtherUserName(), info.getDegrees()));
        }
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Continue does the same as back: it closes the screen without any other action.
        binding.tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
