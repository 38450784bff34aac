package com.ixvilix.meu.module_login.perfect_info;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_login.R;
import com.ixvilix.meu.module_login.databinding.PerfectInfoActivityBinding;

/**
 * 完善资料：首次登录后显示当前用户的资料，完成后进入主界面
 */
public class PerfectInfoActivity extends MyBaseActivity<PerfectInfoActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_perfect_info;
    }

    @Override
    protected void initView() {
        binding.tvNickname.setText(UserInfoHelper.getUserName());
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/index").navigation();
                finish();
            }
        });
    }
}
