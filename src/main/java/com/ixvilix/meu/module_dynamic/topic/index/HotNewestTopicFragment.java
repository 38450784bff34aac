/*
 * Shows two topic lists, hot and newest, filled from one TopicListViewModel result, and opens a
 * topic's detail screen when a row is tapped. onViewCreated builds both lists with setupList,
 * subscribes to the result with the view's lifecycle and only then starts the load, so the
 * observer is in place before data arrives. setupList returns each list's adapter so the observer
 * can replace its rows.
 */
package com.ixvilix.meu.module_dynamic.topic.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvilix.meu.common_server.bean.TopicListBean;
import com.ixvilix.meu.module_dynamic.R;
import com.ixvilix.meu.module_dynamic.databinding.NewestFragmentBinding;
import com.ixvilix.meu.module_dynamic.topic.detail.TopicDetailActivity;

import java.util.ArrayList;

/**
 * 热门话题与最新话题，点击一个话题打开话题详情
 */
public class HotNewestTopicFragment extends Fragment {

    /**
     * Set in onCreateView and read in onViewCreated, which runs after it.
     */
    private NewestFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dynamic_fragment_hot_newest_topic, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final BaseQuickAdapter<TopicListBean.DataBean.TopicBean, BaseViewHolder> hotAdapter = setupList(binding.rvHotTopic);
        final BaseQuickAdapter<TopicListBean.DataBean.TopicBean, BaseViewHolder> newestAdapter = setupList(binding.rvNewestTopic);
        // Scoped to the fragment rather than its view, so a recreated view gets the same view
        // model.
        TopicListViewModel viewModel = ViewModelProviders.of(this).get(TopicListViewModel.class);
        // The view lifecycle owner stops updates once the view is destroyed, so the adapters of an
        // old view are not touched.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), new Observer<TopicListBean.DataBean>() {
            @Override
            public void onChanged(TopicListBean.DataBean data) {
                // A null result leaves both lists as they are; otherwise each list is replaced
                // whole.
                if (data != null) {
                    hotAdapter.setNewData(data.getHot_list());
                    newestAdapter.setNewData(data.getNewest_list());
                }
            }
        });
        // Called on each view creation, so coming back to this page requests the topics again.
        viewModel.loadTopics();
    }

    /**
     * 一行一个话题："#话题"
     */
    private BaseQuickAdapter<TopicListBean.DataBean.TopicBean, BaseViewHolder> setupList(RecyclerView recyclerView) {
        // Uses the platform one-line list item layout, so text1 is the only view bound.
        final BaseQuickAdapter<TopicListBean.DataBean.TopicBean, BaseViewHolder> adapter = new BaseQuickAdapter<TopicListBean.DataBean.TopicBean, BaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<TopicListBean.DataBean.TopicBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, TopicListBean.DataBean.TopicBean item) {
                // A topic named "music" shows as "#music".
                helper.setText(android.R.id.text1, "#" + item.getTopic());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Looks the topic up in this adapter's own data by click position, so each list
                // opens its own topic's detail.
                TopicDetailActivity.start(getActivity(), adapter.getData().get(position).getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
