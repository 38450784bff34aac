/*
 * ARouter service contract that supplies the matching index screen's fragment to other modules.
 */
package com.ixvilix.meu.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MatchingIndexProvider extends IProvider {
    Fragment getMatchingIndexFragment();
}
