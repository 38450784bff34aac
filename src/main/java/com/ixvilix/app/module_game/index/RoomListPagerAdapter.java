/*
 * Serves a fixed list of room-list fragments to a view pager, using the title at the same index as
 * each page's tab text. Both lists are used as given, so their order must match and titles need at
 * least as many entries as fragments.
 */
package com.ixvilix.app.module_game.index;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @describe 房间类型适配器
 */
public class RoomListPagerAdapter extends FragmentPagerAdapter {
    private List<RoomListFragment> fragments;
    private List<String> pageTitles;

    public RoomListPagerAdapter(FragmentManager fm, List<RoomListFragment> fragments, List<String> pageTitles) {
        super(fm);
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }
}
