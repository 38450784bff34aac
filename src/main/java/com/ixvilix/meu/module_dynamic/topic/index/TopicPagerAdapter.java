/*
 * Serves a set of fragments to a pager from the list passed in, which is kept by reference and not
 * copied.
 */
package com.ixvilix.meu.module_dynamic.topic.index;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 话题页面的适配器
 */
public class TopicPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TopicPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must lie between 0 and getCount() minus 1, or List.get throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
