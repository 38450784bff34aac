/*
 * Shows one room type's rooms in a two-column paged grid and takes the user from a tapped room
 * into it. The list's refresh and load-more callbacks call loadRooms, the view model fetches a
 * page, and its live data feeds the list. A tap passes a login check, a ban check and an
 * audio-permission request before JoinRoomViewModel asks to join, and its result opens the room
 * screen. A password-error state from the join opens a password dialog, and its input retries the
 * join for the room kept in pendingRoomId.
 */
package com.ixvilix.app.module_game.index;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.sp.SpUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.example.fansonlib.widget.dialogfragment.base.DialogConfirmListener;
import com.example.fansonlib.widget.recyclerview.LoadMoreListener;
import com.ixvilix.meu.common_server.bean.JoinRoomBean;
import com.ixvilix.meu.common_server.bean.RoomListBean;
import com.ixvilix.meu.common_ui.dialog.ConfirmDialog;
import com.ixvilix.meu.common_ui.dialog.prohibition.ProhibitionDialog;
import com.ixvilix.meu.common_ui.permission.PermissionInfo;
import com.ixvilix.meu.common_ui.permission.PermissionManager;
import com.ixvilix.meu.common_ui.refresh_recycler_view.OnRvRefreshListener;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.lib_common.base.ToolbarVmFragment;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.create_room.join.JoinRoomViewModel;
import com.ixvilix.meu.module_game.create_room.list.RoomListViewModel;
import com.ixvilix.meu.module_game.databinding.RoomListFragmentBinding;
import com.ixvilix.meu.module_game.online.room.Online2Activity;
import com.ixvilix.meu.module_game.view.PasswordDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RoomListFragment extends ToolbarVmFragment<RoomListViewModel, RoomListFragmentBinding>
        implements OnRvRefreshListener, LoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Wraps the recycler view. It is assigned in initRecyclerView, so it is null until createView
     * has run.
     */
    private RefreshRecyclerView<RoomListBean.DataBean.ListBean, OnlineAdapter> refreshRecyclerView;
    private OnlineAdapter adapter;
    /**
     * Created on the first password error and reused for later ones.
     */
    private PasswordDialog roomActionPopup;
    /**
     * Read from the arguments in initArguments. It stays null when none were set and is passed as
     * is to every page load.
     */
    private String roomTypeId;
    /**
     * Created by the first joinGame call, so its observer is added only once.
     */
    private JoinRoomViewModel joinViewModel;
    /**
     * Room of the latest join attempt. The password dialog retries with it, so joinGame sets it
     * before sending the join.
     */
    private String pendingRoomId;
    /**
     * Latest permission request. onDestroy disposes it so its callback can't start a join after
     * the fragment is gone.
     */
    private Disposable permissionDisposable;

    private void loadRooms(int pageIdx) {
        requireViewModel().loadRoomList(roomTypeId, pageIdx);
    }

    private boolean isHeaderPosition(int position) {
        // Adapter positions from 0 up to, but not including, the header count are headers. With no
        // headers this is always false.
        return position >= 0 && position < adapter.getHeaderLayoutCount();
    }

    private void initRecyclerView() {
        refreshRecyclerView = rootView.findViewById(R.id.refresh_recycler_view);
        refreshRecyclerView.setOnRvRefreshListener(this);
        refreshRecyclerView.setOnRvLoadMore(this);
        adapter = new OnlineAdapter();
        adapter.setOnItemClickListener(this);
        refreshRecyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // With two columns, headers and the last adapter position fill a whole row and every other
        // item takes half. Example: one header and five adapter items give positions 0 and 4 a
        // span of 2 and positions 1 to 3 a span of 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (isHeaderPosition(i)) {
                    return 2;
                }
                if (i == refreshRecyclerView.getAdapter().getItemCount() - 1) {
                    return 2;
                }
                return 1;
            }
        });
        refreshRecyclerView.getRecyclerView().setLayoutManager(gridLayoutManager);
    }

    private void showActionPopup() {
        if (roomActionPopup == null) {
            roomActionPopup = new PasswordDialog(activity, new PasswordDialog.OnActionListener() {
                @Override
                public void onConfirm(String password) {
                    // pendingRoomId is read at confirm time, so the retry targets the room of the
                    // latest join attempt.
                    requestPermissionThenJoin(pendingRoomId, password);
                }
            });
        }
        roomActionPopup.show();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loading waits for the first visible load of this page and goes through the list's
        // refresh state.
        refreshRecyclerView.setRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_item_game_vp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyRxbus2.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PermissionInfo info;
        // When the permission manager is idle, the full join path runs. Otherwise the tap is
        // judged against the room the manager currently holds.
        if (PermissionManager.getInstance().isIdle()) {
            joinRoom(position);
        } else {
            info = PermissionManager.getInstance().getCurrent();
            String roomId = refreshRecyclerView.getItem(position).getId();
            //如果正在一个房间中，则退出当前活动，进入新的点击的房间
            if (info != null && !TextUtils.isEmpty(info.getRoomId()) && !TextUtils.equals(roomId, info.getRoomId())) {
                ConfirmDialog centerDialogFragment = ConfirmDialog.newInstance("当前在游戏房间中，是否退出房间加入新的游戏房间？");
                centerDialogFragment.setOnConfirmListener(new DialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        centerDialogFragment.dismiss();
                        // Release happens only after the user confirms, so cancelling leaves the
                        // current room untouched.
                        PermissionManager.getInstance().release();
                        joinRoom(position);
                    }
                });
                centerDialogFragment.show(getFragmentManager());
                return;
            }
            //释放权限
            PermissionManager.getInstance().release();
            //直接进入房间界面
            Online2Activity.start(activity, roomId, false);
        }
    }

    @Override
    public void onRefresh() {
        Log.e("======","onRefresh");
        loadRooms(1);
    }


    @Override
    protected void initArguments() {
        super.initArguments();
        if (getArguments() != null) {
            roomTypeId = getArguments().getString("room_type_id");
        }
    }

    @Override
    protected void initData() {
        requireViewModel().getLiveData().observe(this, new Observer<RoomListBean.DataBean>() {
            @Override
            public void onChanged(RoomListBean.DataBean dataBean) {
                // A null page is ignored and the current rows stay. Any other page's list goes to
                // setList.
                if (dataBean != null) {
                    refreshRecyclerView.setList(dataBean.getList());
                }
            }
        });
    }

    public void refreshList() {
        refreshRecyclerView.setRefreshing();
    }

    private void joinRoom(int position) {
        // Checks run in order: a signed-in user, then the stored ban flag, then a valid row. The
        // first failing check stops the join.
        if (TextUtils.isEmpty(UserInfoHelper.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        // The flag defaults to 0 when never stored, so only an explicit 1 blocks joining and shows
        // the stored reason.
        if (SpUtils.getInstance().getInt("prohibition", 0) == 1) {
            String reason = SpUtils.getInstance().getString("prohibition_reason");
            ProhibitionDialog.newInstance().setReason(reason).show(getFragmentManager());
            return;
        }
        if (refreshRecyclerView.checkListItem(position)) {
            // A row tap always starts without a password. A password is asked for only after the
            // join reports a password error.
            requestPermissionThenJoin(refreshRecyclerView.getItem(position).getId(), "");
        }
    }

    @Override
    protected RoomListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RoomListViewModel.class);
    }

    /**
     * The type id is stored in the arguments under the key initArguments reads, so it comes back
     * with the fragment.
     */
    public static RoomListFragment newInstance(String roomTypeId) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_type_id", roomTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View createView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createView(view, inflater, container, savedInstanceState);
        initRecyclerView();
        return rootView;
    }

    private void requestPermissionThenJoin(final String roomId, final String pwd) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when both permissions are granted. A denial of either
        // shows a toast, and no join is sent.
        permissionDisposable = rxPermissions
                .request(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) {
                        if (isGranted) {
                            joinGame(roomId, pwd);
                        } else {
                            ToastUtils.getInstance().showToast(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }

    private void joinGame(String id, String pwd) {
        pendingRoomId = id;
        if (joinViewModel == null) {
            joinViewModel = getViewModel(JoinRoomViewModel.class);
            joinViewModel.getLiveData().observe(this, new Observer<JoinRoomBean.DataBean>() {
                @Override
                public void onChanged(@Nullable JoinRoomBean.DataBean joinRoomBean) {
                    // Hides the loading shown in joinGame for any result. A null result opens
                    // nothing.
                    hideLoading();
                    if (joinRoomBean == null) {
                        return;
                    }
                    Online2Activity.start(activity, joinRoomBean.getRoom_id());
                }
            });
        }
        updateStatusBar();
        showLoading();
        joinViewModel.joinRoom(id, pwd);
    }

    @Override
    public void onLoadMore(int currentPageIndex) {
        loadRooms(currentPageIndex);
    }

    @Override
    protected void showError(String errorMsg) {
        super.showError(errorMsg);
        // An error can arrive before initRecyclerView has run, hence the null checks. Stopping the
        // refresh keeps the spinner from staying on after a failed load.
        if (refreshRecyclerView != null && refreshRecyclerView.getRecyclerView() != null) {
            refreshRecyclerView.setRefreshing(false);
        }
    }

    @Override
    protected void handleState(StateResult result) {
        super.handleState(result);
        switch (result.getState()) {
            // The join needs a room password, so hide the join loading and ask for one. Other
            // states need nothing here beyond the base handling.
            case "JoinRoomPwError":
                hideLoading();
                showActionPopup();
                break;
            default:
                break;
        }
    }
}
