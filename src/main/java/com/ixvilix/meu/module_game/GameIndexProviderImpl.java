/*
 * Registered under the route "/game/index_provider", it implements GameIndexProvider by returning
 * a new GameIndexFragment from newInstance on each call; init does nothing with the context.
 */
package com.ixvilix.meu.module_game;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.app.module_game.index.GameIndexFragment;
import com.ixvilix.meu.common_server.provider.GameIndexProvider;

/**
 * 游戏模块对外提供首页 Fragment
 */
@Route(path = "/game/index_provider")
public class GameIndexProviderImpl implements GameIndexProvider {

    @Override
    public Fragment getGameIndexFragment() {
        return GameIndexFragment.newInstance();
    }

    @Override
    public void init(Context context) {
    }
}
