/*
 * ARouter service registered at "/matching/index_provider" that supplies the matching home
 * fragment to other modules through the MatchingIndexProvider interface.
 */
package com.ixvilix.meu.module_matching.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.meu.common_server.provider.MatchingIndexProvider;
import com.ixvilix.meu.module_matching.index.MatchingIndexFragment;

/**
 * 提供匹配首页
 */
@Route(path = "/matching/index_provider")
public class MatchingIndexProviderImpl implements MatchingIndexProvider {

    @Override
    public Fragment getMatchingIndexFragment() {
        // Each call creates a new fragment instance.
        return MatchingIndexFragment.newInstance();
    }

    @Override
    public void init(Context context) {
    }
}
