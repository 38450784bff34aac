/*
 * Edit-profile screen. Profile rows are handed to ProfileEditor with its own view model, and the
 * phone number and the two login switches are read from stored user fields. Account cancellation
 * reuses SettingActivity's dialog and observer with a CancellationViewModel.
 */
package com.ixvilix.meu.edit_info;

import android.text.TextUtils;
import android.view.View;

import com.ixvilix.meu.common_mvm.perfect_info.PerfectInfoViewModel;
import com.ixvilix.meu.common_mvm.perfect_info.ProfileEditor;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_person.R;
import com.ixvilix.meu.module_person.databinding.PersonalInfoBinding;
import com.ixvilix.meu.setting.CancellationViewModel;
import com.ixvilix.meu.setting.SettingActivity;

/**
 * 编辑资料：每行修改后立即保存；注销账号同设置页
 */
public class EditInfoActivity extends MyBaseVmActivity<CancellationViewModel, PersonalInfoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_edit_info;
    }

    @Override
    protected CancellationViewModel createViewModel() {
        return obtainViewModel(CancellationViewModel.class);
    }

    @Override
    protected void initData() {
        // The observer is registered during setup, so results of a cancellation started later from
        // this screen are handled.
        SettingActivity.observeCancellation(this, requireViewModel());
    }

    @Override
    protected void initView() {
        new ProfileEditor(this, obtainViewModel(PerfectInfoViewModel.class), true);
        binding.tvPhone.setText(UserInfoHelper.userField("phone_num"));
        // A switch is on when the stored open id is non-empty; a null or empty id leaves it off.
        binding.switchQq.setChecked(!TextUtils.isEmpty(UserInfoHelper.userField("qq_open_id")));
        binding.switchWx.setChecked(!TextUtils.isEmpty(UserInfoHelper.userField("wx_open_id")));
        // 两个开关只显示是否有该登录方式，点击不切换
        binding.switchQq.setOnClickListener(null);
        binding.switchWx.setOnClickListener(null);
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same cancellation confirmation flow as the settings screen, using this
                // screen's view model.
                SettingActivity.showCancellationDialog(EditInfoActivity.this, requireViewModel());
            }
        });
    }
}
