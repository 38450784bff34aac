/*
 * ARouter service at /dynamic/index_provider that gives other modules the dynamic index page; each
 * call to getDynamicIndexFragment goes through DynamicIndexFragment.newInstance, and init does
 * nothing.
 */
package com.ixvilix.meu.module_dynamic.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.meu.common_server.provider.DynamicIndexProvider;
import com.ixvilix.meu.module_dynamic.DynamicIndexFragment;

/**
 * 动态标签页
 */
@Route(path = "/dynamic/index_provider")
public class DynamicIndexProviderImpl implements DynamicIndexProvider {

    @Override
    public Fragment getDynamicIndexFragment() {
        return DynamicIndexFragment.newInstance();
    }

    @Override
    public void init(Context context) {
    }
}
