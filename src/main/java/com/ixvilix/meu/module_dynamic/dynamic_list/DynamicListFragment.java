/*
 * Shows a paged post list filtered by type, by one user and by category, and opens the post detail
 * when a row is tapped. onCreateView reads the arguments written by newInstance and builds the
 * list and adapter; onViewCreated creates the view model, observes its results and errors, and
 * loads page 1. Later pages come from the list's load-more callback, and refresh or retry reload
 * page 1, all through load, which also sends the signed-in user's id. Like, avatar and image taps
 * go to DynamicChildClickListener, whose like view models come from this fragment's provider.
 */
package com.ixvilix.meu.module_dynamic.dynamic_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RetryListener;
import com.ixvilix.meu.common_mvm.dynamic_list.DynamicListViewModel;
import com.ixvilix.meu.common_server.bean.DynamicListBean;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_dynamic.R;
import com.ixvilix.meu.module_dynamic.dynamic_detail.DynamicDetailActivity;

import java.util.ArrayList;

/**
 * 动态列表页：按类型（follow、newest...）、分类或用户分页加载，点击一行打开动态详情
 */
public class DynamicListFragment extends Fragment {

    private String type;
    private String otherUserId;
    private int typeId;
    private DynamicListViewModel viewModel;
    private MyRecyclerView<DynamicListBean.DataBean.DynamicBean, DynamicListAdapter> recyclerView;

    public static DynamicListFragment newInstance(String type, String otherUserId) {
        // Category 0 means no category filter.
        return newInstance(type, otherUserId, 0);
    }

    /**
     * @param type        类型
     * @param otherUserId 只看该用户的动态，为空时不限
     * @param typeId      分类ID，0 为不限
     */
    public static DynamicListFragment newInstance(String type, String otherUserId, int typeId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("other_user_id", otherUserId);
        args.putInt("type_id", typeId);
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments().getString("type");
        otherUserId = getArguments().getString("other_user_id");
        typeId = getArguments().getInt("type_id");
        recyclerView = new MyRecyclerView<>(inflater.getContext());
        // A non-empty otherUserId marks the list as one user's posts, so the adapter does not make
        // avatar and name clickable.
        final DynamicListAdapter adapter = new DynamicListAdapter(new ArrayList<DynamicListBean.DataBean.DynamicBean>(), !TextUtils.isEmpty(otherUserId));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                DynamicDetailActivity.start(DynamicListFragment.this, adapter.getData().get(position).getId());
            }
        });
        // The listener gets this fragment's provider and view lifecycle, so its like observers
        // stop when the view is destroyed.
        adapter.setOnItemChildClickListener(new DynamicChildClickListener(getActivity(), ViewModelProviders.of(this), getViewLifecycleOwner()));
        recyclerView.setRvAdapter(adapter);
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                load(page);
            }
        });
        recyclerView.setRetryListener(new RetryListener() {
            @Override
            public void onRetry() {
                refresh();
            }
        });
        // The list itself is the fragment's root view.
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(DynamicListViewModel.class);
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), new Observer<DynamicListBean.DataBean>() {
            @Override
            public void onChanged(DynamicListBean.DataBean data) {
                if (data != null) {
                    recyclerView.setList(data.getList());
                }
            }
        });
        viewModel.stateLiveData.observe(getViewLifecycleOwner(), new Observer<StateResult>() {
            @Override
            public void onChanged(StateResult state) {
                // Only the "error" state switches to the error view; other states are ignored.
                if (state != null && "error".equals(state.getState())) {
                    recyclerView.showErrorView();
                }
            }
        });
        load(1);
    }

    /**
     * 重新加载第一页
     */
    public void refresh() {
        // refresh may be called before onCreateView has built the list or before onViewCreated has
        // created the view model; then it does nothing.
        if (recyclerView == null || viewModel == null) {
            return;
        }
        recyclerView.setRefresh(true);
        load(1);
    }

    private void load(int page) {
        // The signed-in user's id is read on every page, so a login change takes effect on the
        // next load.
        viewModel.loadList(UserInfoHelper.getUserId(), otherUserId, type, page, typeId);
    }
}
