/*
 * Backs a ViewPager with a fixed list of fragments and a parallel list of tab titles, both given
 * by the caller and read by position.
 */
package com.ixvilix.meu.module_dynamic.dynamic_list;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的动态分页适配器
 */
public class DynamicListPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept as passed in; getCount reads this list alone, so titles needs at least as many entries
     * or getPageTitle throws IndexOutOfBoundsException for the extra positions.
     */
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public DynamicListPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
