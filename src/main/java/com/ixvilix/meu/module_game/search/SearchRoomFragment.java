/*
 * Lets the user search rooms by keyword, shows results in a two-column paged grid, and joins a
 * tapped room after asking for audio permissions. A search tap stores the keyword, marks the list
 * as refreshing and requests page 1; later pages come from the load-more listener with the stored
 * keyword. The observer clears old results only while the refresh flag is set, so pages of one
 * search build up while a new search replaces them. Joining goes through a JoinRoomViewModel; a
 * "JoinRoomPwError" state opens a password dialog whose confirm retries the remembered room.
 */
package com.ixvilix.meu.module_game.search;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.ResourceUtils;
import com.example.fansonlib.callback.ClickCallback;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.ixvilix.meu.common_server.bean.JoinRoomBean;
import com.ixvilix.meu.common_server.bean.RoomListBean;
import com.ixvilix.meu.lib_common.base.ToolbarVmFragment;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.create_room.join.JoinRoomViewModel;
import com.ixvilix.meu.module_game.create_room.list.RoomListAdapter;
import com.ixvilix.meu.module_game.databinding.SearchRoomFragmentBinding;
import com.ixvilix.meu.module_game.online.room.Online2Activity;
import com.ixvilix.meu.module_game.view.PasswordDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SearchRoomFragment extends ToolbarVmFragment<SearchRoomViewModel, SearchRoomFragmentBinding> {

    private MyRecyclerView<RoomListBean.DataBean.ListBean, RoomListAdapter> recyclerView;
    private RoomListAdapter roomListAdapter;
    /**
     * Keyword of the last search; load-more requests reuse it, so later pages match page 1 even if
     * the text field has since changed.
     */
    private String keyword;
    private PasswordDialog passwordDialog;
    private String roomId; //记录进入的房间ID
    private JoinRoomViewModel joinRoomViewModel;
    /**
     * Holds only the most recent permission request, since each request overwrites it; that one is
     * disposed in onDestroy.
     */
    private Disposable permissionDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_search_room;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops the pending permission result, so its consumer cannot start a join after
        // the fragment is destroyed.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvSearch.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                // An empty field only shows a toast; the stored keyword and the shown list stay
                // unchanged.
                if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    ToastUtils.getInstance().showToast(ResourceUtils.getString(R.string.please_input));
                    return;
                }
                // Set before the request so the observer clears the previous results when page 1
                // of this search arrives.
                recyclerView.setRefresh(true);
                keyword = binding.etSearch.getText().toString();
                searchRooms(1, binding.etSearch.getText().toString());
                ActivityUtils.hideKeyboard(binding.etSearch);
            }
        });
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<RoomListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable RoomListBean.DataBean dataBean) {
                if (dataBean != null) {
                    // Only the first page of a new search clears the list; load-more pages arrive
                    // with the flag already false, so the list is not cleared.
                    if (recyclerView.getRefresh()) {
                        recyclerView.setRefresh(false);
                        recyclerView.getList().clear();
                    }
                    recyclerView.setList(dataBean.getList());
                    // The count is every room found so far, across the loaded pages.
                    binding.tvResultNum.setText(String.format(ResourceUtils.getString(R.string.game_search_result_num), recyclerView.getList().size()));
                }
            }
        });
    }

    @Override
    protected SearchRoomViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchRoomViewModel.class);
    }

    private void initRecyclerView() {
        recyclerView = findView(R.id.recycler_view);
        roomListAdapter = new RoomListAdapter();
        roomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks at positions past the end of the list, e.g. position 4 when 4
                // rooms are loaded.
                if (recyclerView.getList() == null || recyclerView.getList().size() <= position)
                    return;
                // The first attempt sends an empty password; if the join reports JoinRoomPwError,
                // handleState asks the user for one.
                requestPermissionThenJoin(recyclerView.getList().get(position).getId(), "");
            }
        });
        recyclerView.setRetryLoadViewEnable(false);
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNum) {
                // pageNum comes from the recycler view; the stored keyword keeps the query fixed
                // across pages.
                searchRooms(pageNum, keyword);
            }
        });
        recyclerView.setRvAdapter(roomListAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // the last item spans the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with 5 items: positions 0 to 3 fill two rows of two, and position 4
                // (count minus 1) returns 2 and sits alone in the third row.
                return position == roomListAdapter.getItemCount() - 1 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    private void showPasswordDialog() {
        // Built once; its listener reads the roomId field at confirm time, so it retries whichever
        // room was joined last.
        if (passwordDialog == null) {
            passwordDialog = new PasswordDialog(activity, new PasswordDialog.OnActionListener() {
                @Override
                public void onConfirm(String password) {
                    requestPermissionThenJoin(roomId, password);
                }
            });
        }
        passwordDialog.show();
    }

    private void joinRoom(String roomId, String pwd) {
        // Remembered so the password dialog can retry this same room.
        this.roomId = roomId;//记录当前进入房间id
        // The join view model and its observer are set up on the first join only, so later joins
        // add no extra observers.
        if (joinRoomViewModel == null) {
            joinRoomViewModel = obtainViewModel(JoinRoomViewModel.class);
            joinRoomViewModel.getLiveData().observe(this, new Observer<JoinRoomBean.DataBean>() {
                @Override
                public void onChanged(@Nullable JoinRoomBean.DataBean dataBean) {
                    // Loading is hidden for every result, including null, before any navigation.
                    hideLoading();
                    if (dataBean == null) return;
                    //加入房间成功，进入房间详情页
                    Online2Activity.start(activity, dataBean.getRoom_id());
                }
            });
        }
        updateStatusBar();
        showLoading();
        joinRoomViewModel.joinRoom(roomId, pwd);//加入房间
    }

    private void requestPermissionThenJoin(final String roomId, final String pwd) {
        // The join starts only when both MODIFY_AUDIO_SETTINGS and RECORD_AUDIO are granted;
        // RxPermissions emits one combined result for the pair.
        permissionDisposable = new RxPermissions(this).request(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean grant) {
                if (grant) {
                    joinRoom(roomId, pwd);
                } else {
                    ToastUtils.getInstance().showToast(getString(R.string.permission_denied_cannot_next_step));
                }
            }
        });
    }

    private void searchRooms(int pageNum, String keyword) {
        getViewModel().searchRooms(pageNum, keyword);
    }

    @Override
    protected void handleState(StateResult stateResult) {
        // The base class handles each state first; JoinRoomPwError additionally stops the loading
        // indicator and prompts for a password.
        super.handleState(stateResult);
        switch (stateResult.getState()) {
            case "JoinRoomPwError":
                hideLoading();
                showPasswordDialog();
                break;
        }
    }

    @Override
    protected View initView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, inflater, container, savedInstanceState);
        initRecyclerView();
        binding.etSearch.requestFocus();
        return rootView;
    }
}
