/*
 * Profile completion screen. initView hands the activity and its PerfectInfoViewModel to a
 * ProfileEditor, and the finish button calls editor.save. Any result posted to the view model's
 * result data then opens the main screen through the router and closes this one. The toolbar's
 * left button closes the screen without saving.
 */
package com.ixvilix.meu.module_login.perfect_info;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvilix.meu.common_mvm.perfect_info.PerfectInfoViewModel;
import com.ixvilix.meu.common_mvm.perfect_info.ProfileEditor;
import com.ixvilix.meu.common_server.bean.LoginBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_login.R;
import com.ixvilix.meu.module_login.databinding.PerfectInfoActivityBinding;

/**
 * 完善资料：首次登录后填写当前用户的资料，提交成功后进入主界面
 */
public class PerfectInfoActivity extends MyBaseVmActivity<PerfectInfoViewModel, PerfectInfoActivityBinding> {

    /**
     * Null until initView runs. The finish button's handler dereferences it, so that click must
     * not be handled before initView.
     */
    private ProfileEditor editor;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_perfect_info;
    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        return obtainViewModel(PerfectInfoViewModel.class);
    }

    @Override
    protected void initView() {
        editor = new ProfileEditor(this, viewModel, false);
    }

    @Override
    protected void initObserve() {
        viewModel.getResultLiveData().observe(this, new Observer<LoginBean.DataBean>() {
            @Override
            public void onChanged(LoginBean.DataBean data) {
                // Navigates on every emission, including null, because the data is not checked.
                ARouter.getInstance().build("/main/index").navigation();
                finish();
            }
        });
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
                editor.save();
            }
        });
    }
}
