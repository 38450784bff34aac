/*
 * Routed screen that hosts a PersonIndexFragment, for the user id passed in the intent, inside the
 * layout's fl_container.
 */
package com.ixvilix.meu.user_info;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.meu.index.PersonIndexFragment;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.module_person.R;
import com.ixvilix.meu.module_person.databinding.UserInfoBinding;

/**
 * 用户主页：额外参数 user_id 的个人主页
 */
@Route(path = "/person/user_info")
public class UserInfoActivity extends MyBaseActivity<UserInfoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_user_info;
    }

    @Override
    protected void initView() {
        // After recreation the fragment manager restores the fragment, so adding one only when the
        // container is empty avoids a second copy; a missing user_id extra arrives as null.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, PersonIndexFragment.newInstance(getIntent().getStringExtra("user_id"), false))
                    .commit();
        }
    }
}
