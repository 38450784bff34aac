/*
 * Topic page: inflates a pager and gives it a TopicPagerAdapter holding one
 * HotNewestTopicFragment.
 */
package com.ixvilix.meu.module_dynamic.topic.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvilix.meu.module_dynamic.R;

import java.util.Collections;

/**
 * 话题页
 */
public class TopicIndexFragment extends Fragment {

    public static TopicIndexFragment newInstance() {
        return new TopicIndexFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_fragment_topic_index, container, false);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // Uses the child fragment manager because the page fragment lives inside this fragment;
        // the list is immutable, and its one page fragment is created anew on each onCreateView.
        viewPager.setAdapter(new TopicPagerAdapter(getChildFragmentManager(), Collections.<Fragment>singletonList(new HotNewestTopicFragment())));
        return view;
    }
}
