package com.ixvilix.meu.edit_info;

import android.view.View;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_person.R;
import com.ixvilix.meu.module_person.databinding.PersonalInfoBinding;

/**
 * 编辑资料
 */
public class EditInfoActivity extends MyBaseActivity<PersonalInfoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_edit_info;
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
    }
}
