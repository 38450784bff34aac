/*
 * Shows people who followed the user through each kind of match, with one tab and one page per
 * type in TYPES. Each page is a MatchingMessageFragment built from its type string, and the titles
 * come from a string array that must have the same order. The back icon closes the screen.
 */
package com.ixvilix.meu.matching_message;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.matching_message.list.MatchingMessageFragment;
import com.ixvilix.meu.module_message.R;
import com.ixvilix.meu.module_message.databinding.MatchingActivityMessageBinding;

/**
 * 匹配消息：通过颜值、真心、缘分、星座匹配关注我的人，每种一页
 */
@Route(path = "/message/matching")
public class MatchingMessageActivity extends MyBaseActivity<MatchingActivityMessageBinding> {
    /**
     * 匹配类型，与 message_matching_types 的页标题同序
     */
    private static final String[] TYPES = {"al", "sincerely", "fate", "constellation"};

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_message;
    }

    @Override
    protected void initView() {
        // Only the shown page is resumed, so a page loads (and marks its follows read) when it is opened.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return TYPES.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return MatchingMessageFragment.newInstance(TYPES[position]);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The index is shared with TYPES, so the string array needs at least as many
                // entries as TYPES.
                return getResources().getStringArray(R.array.message_matching_types)[position];
            }
        });
        // Comes after setAdapter, because the tab layout builds its tabs from the adapter's page
        // titles.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    protected void bindListeners() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
