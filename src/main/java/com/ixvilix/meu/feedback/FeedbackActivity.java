package com.ixvilix.meu.feedback;

import android.view.View;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.module_person.R;
import com.ixvilix.meu.module_person.databinding.FeedbackBinding;

/**
 * 意见反馈
 */
public class FeedbackActivity extends MyBaseActivity<FeedbackBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_feedback;
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
