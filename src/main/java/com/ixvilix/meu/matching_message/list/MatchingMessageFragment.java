/*
 * One page of matched followers, for the match type given in its arguments. The page builds a
 * refreshable list and gets its own view model, and it observes the view model's data, which
 * replaces the list, and its error state, which stops the spinner. Pull-to-refresh asks for page
 * 1, load-more asks for the page the list passes in, and each request goes through the view model
 * and the model to the server. Tapping a row opens that person's cover with the same type.
 */
package com.ixvilix.meu.matching_message.list;

import android.os.Bundle;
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
import com.ixvilix.meu.common_server.bean.MatchingMessageBean;
import com.ixvilix.meu.common_ui.refresh_recycler_view.OnRvRefreshListener;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.matching_message.cover.UserCoverActivity;

/**
 * 匹配消息的一页：通过一种匹配（参数 type）关注我的人，点开看其封面
 */
public class MatchingMessageFragment extends Fragment
        implements OnRvRefreshListener, LoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private RefreshRecyclerView<MatchingMessageBean.DataBean.ListBean, MatchingMessageAdapter> recyclerView;
    private MatchingMessageViewModel viewModel;
    private String type;

    public static MatchingMessageFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        MatchingMessageFragment fragment = new MatchingMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reads the type that newInstance stored; the fragment has to be created through
        // newInstance for arguments to exist.
        type = getArguments().getString("type");
        recyclerView = new RefreshRecyclerView<>(inflater.getContext());
        MatchingMessageAdapter adapter = new MatchingMessageAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRvRefreshListener(this);
        recyclerView.setOnRvLoadMore(this);
        // Scoped to this fragment, so each page keeps its own view model and data.
        viewModel = ViewModelProviders.of(this).get(MatchingMessageViewModel.class);
        // Tied to the view lifecycle, so the observers are removed when the view is destroyed and
        // added again when it is recreated.
        viewModel.getDataLiveData().observe(getViewLifecycleOwner(), new Observer<MatchingMessageBean.DataBean>() {
            @Override
            public void onChanged(MatchingMessageBean.DataBean data) {
                recyclerView.setList(data.getList());
            }
        });
        viewModel.stateLiveData.observe(getViewLifecycleOwner(), new Observer<StateResult>() {
            @Override
            public void onChanged(StateResult state) {
                // Only the "error" state stops the spinner here; successful loads are handled by
                // the data observer.
                if ("error".equals(state.getState())) {
                    recyclerView.setRefreshing(false);
                }
            }
        });
        return recyclerView;
    }

    /**
     * 只有显示中的页 resume：第一次显示（或仍然为空）时加载，列出的关注随之标为已读
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while the list is empty, so coming back to a page that already has data
        // doesn't reload it.
        if (recyclerView.getAdapter().getData().isEmpty()) {
            recyclerView.setRefreshing();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1.
        viewModel.request(type, 1);
    }

    @Override
    public void onLoadMore(int page) {
        viewModel.request(type, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped person's user id and this page's type to the cover screen.
        UserCoverActivity.start(getActivity(), recyclerView.getItem(position).getUser_id(), type);
    }
}
