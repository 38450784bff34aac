/*
 * ARouter service at /dynamic/list_provider that gives other modules one user's dynamic list; the
 * given id goes to DynamicListFragment.newInstance with the fixed type "user", and init does
 * nothing.
 */
package com.ixvilix.meu.module_dynamic.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.meu.common_server.provider.DynamicListProvider;
import com.ixvilix.meu.module_dynamic.dynamic_list.DynamicListFragment;

/**
 * 某个用户的动态列表
 */
@Route(path = "/dynamic/list_provider")
public class DynamicListProviderImpl implements DynamicListProvider {

    @Override
    public Fragment getDynamicListFragment(String id) {
        return DynamicListFragment.newInstance("user", id);
    }

    @Override
    public void init(Context context) {
    }
}
