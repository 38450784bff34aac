package com.ixvilix.meu.about_us;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.base.AppUtils;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.module_person.R;
import com.ixvilix.meu.module_person.databinding.PersonActivityAboutUsBinding;
import com.ixvilix.qq.QqUtils;

/**
 * 关于我们
 */
@Route(path = "/person/about_us")
public class AboutUsActivity extends MyBaseActivity<PersonActivityAboutUsBinding> {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.versionText.setText(AppUtils.getVersion(this));
        binding.phoneText.setText(String.format(getString(R.string.person_customer_service_phone), "0000-1234567"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_about_us;
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.qqGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QqUtils.getInstance().openQqChat(AboutUsActivity.this, "1000000001");
            }
        });

        binding.qqGroupTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QqUtils.getInstance().openQqChat(AboutUsActivity.this, "1000000002");
            }
        });
    }
}
