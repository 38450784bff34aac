package com.ixvilix.meu.module_dynamic.topic.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvilix.meu.module_dynamic.R;

/**
 * 话题页
 */
public class TopicIndexFragment extends Fragment {

    public static TopicIndexFragment newInstance() {
        return new TopicIndexFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dynamic_fragment_topic_index, container, false);
    }
}
