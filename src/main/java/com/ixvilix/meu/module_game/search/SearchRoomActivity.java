/*
 * Hosts the room-search screen: a back button that closes the activity and one search fragment
 * added into the fl_main container, with the status bar switched to a light style. The fragment is
 * created lazily and kept in a field, so repeated calls reuse the same instance.
 */
package com.ixvilix.meu.module_game.search;

import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.callback.ClickCallback;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.utils.FragmentUtils;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.databinding.SearchRoomActivityBinding;

public class SearchRoomActivity extends MyBaseActivity<SearchRoomActivityBinding> {

    private SearchRoomFragment searchFragment;

    /**
     * Creates the fragment on first call; later calls return that same instance.
     */
    private SearchRoomFragment getSearchFragment() {
        if (searchFragment == null) searchFragment = new SearchRoomFragment();
        return searchFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_search_room;
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, 0, 0);
        StatusBarUtils.setLightStatusBar(this);
        //创建页面Fragment
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.fl_main, getSearchFragment());
    }

    /**
     * Nothing is loaded here; searches are started by the fragment itself.
     */
    @Override
    protected void initData() {
    }
}
