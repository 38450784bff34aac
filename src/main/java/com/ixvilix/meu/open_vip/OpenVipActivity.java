/*
 * Routed screen that supplies only its layout id to the base activity, bound through
 * OpenVipBinding.
 */
package com.ixvilix.meu.open_vip;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.module_person.R;
import com.ixvilix.meu.module_person.databinding.OpenVipBinding;

/**
 * 开通会员
 */
@Route(path = "/person/open_vip")
public class OpenVipActivity extends MyBaseActivity<OpenVipBinding> {

    @Override
    protected int getLayoutId() {
        // Must name the layout whose generated binding is OpenVipBinding.
        return R.layout.person_activity_open_vip;
    }
}
