/*
 * ARouter service contract that supplies the game index screen's fragment to other modules.
 */
package com.ixvilix.meu.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface GameIndexProvider extends IProvider {
    Fragment getGameIndexFragment();
}
