/*
 * Shows a fixed offline-game screen. It only inflates its layout, sets the toolbar title and
 * closes when the toolbar's left button is pressed; it has no view model and loads no data.
 */
package com.ixvilix.meu.module_game.offline;

import android.view.View;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.databinding.GameActivityOfflineBinding;

/**
 * 线下游戏
 */
public class OfflineGameActivity extends MyBaseActivity<GameActivityOfflineBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_offline;
    }

    @Override
    protected void initView() {
        binding.toolbar.setTitle(getString(R.string.game_offline_game));
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
