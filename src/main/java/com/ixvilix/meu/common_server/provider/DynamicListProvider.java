/*
 * ARouter service contract that builds a dynamic list fragment for the given id string.
 */
package com.ixvilix.meu.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DynamicListProvider extends IProvider {
    Fragment getDynamicListFragment(String id);
}
