/*
 * Shows, in a grid of four columns, the data that FollowPlayerGameViewModel loads about followed
 * players who are in a game. loadData starts the request, and the observer set in initObserver
 * passes each non-null result to the adapter built in initView. The toolbar's left button closes
 * the screen.
 */
package com.ixvilix.meu.module_game.fp_game;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvilix.app.module_game.index.FollowAdapter;
import com.ixvilix.meu.common_server.bean.FollowPlayerGameBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.databinding.GameActivityFpGameBinding;

/**
 * 关注的玩家中正在游戏的
 */
public class FollowPlayerGameActivity extends MyBaseVmActivity<FollowPlayerGameViewModel, GameActivityFpGameBinding> {

    /**
     * Created in initView and refilled by the observer. It must exist before the first result
     * arrives, because the observer calls it without a null check.
     */
    private FollowAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_fp_game;
    }

    @Override
    protected FollowPlayerGameViewModel createViewModel() {
        return ViewModelProviders.of(this).get(FollowPlayerGameViewModel.class);
    }

    @Override
    protected void initView() {
        binding.toolbar.setTitle(getString(R.string.game_follow_player_game));
        adapter = new FollowAdapter();
        // Four players per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initObserver() {
        requireViewModel().getLiveData().observe(this, new Observer<FollowPlayerGameBean.DataBean>() {
            @Override
            public void onChanged(FollowPlayerGameBean.DataBean data) {
                // A null value is skipped, so the grid keeps its previous list instead of being
                // cleared.
                if (data != null) {
                    // setNewData replaces the whole list, so each reload shows only the latest
                    // result.
                    adapter.setNewData(data.getList());
                }
            }
        });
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

    @Override
    protected void loadData() {
        // The result comes back through the live data that initObserver watches, not as a return
        // value.
        requireViewModel().loadFollowPlayers();
    }
}
