/*
 * Game home screen: shows room types as tabs with one room list page per type, and has buttons to
 * create or quick-join a room, search rooms, and open offline play, the mall, VIP and followed
 * players. initData starts the room type request; its observer stores roomTypes and builds the
 * pager, so the tabs and currentTab only mean something after that result arrives. A join goes
 * through requestPermissionsThenJoin, which asks for audio permissions before joinRoom calls the
 * join view model, and a password error event reopens the password dialog. Creating a room first
 * checks whether the user is already in a room and, if so, quits it before createRoom runs. The
 * fragment registers with the RxBus in onCreateView and unregisters in onDestroy.
 */
package com.ixvilix.app.module_game.index;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.example.fansonlib.utils.sp.SpUtils;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.widget.dialogfragment.base.DialogConfirmListener;
import com.ixvilix.meu.common_mvm.quit_room.QuitRoomViewModel;
import com.ixvilix.meu.common_mvm.user_info.UserInfoViewModel;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_server.bean.JoinRoomBean;
import com.ixvilix.meu.common_server.bean.RoomTypeListBean;
import com.ixvilix.meu.common_ui.dialog.ConfirmDialog;
import com.ixvilix.meu.common_ui.dialog.prohibition.ProhibitionDialog;
import com.ixvilix.meu.common_ui.permission.PermissionManager;
import com.ixvilix.meu.lib_common.base.ToolbarVmFragment;
import com.ixvilix.meu.lib_common.account.AccountManager;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.databinding.GameFragmentIndexBinding;
import com.ixvilix.meu.module_game.create_room.CreateRoomActivity;
import com.ixvilix.meu.module_game.create_room.join.JoinRoomViewModel;
import com.ixvilix.meu.module_game.create_room.room_type_list.RoomTypeListViewModel;
import com.ixvilix.meu.module_game.fp_game.FollowPlayerGameActivity;
import com.ixvilix.meu.module_game.fp_game.FollowPlayerGameViewModel;
import com.ixvilix.meu.module_game.offline.OfflineGameActivity;
import com.ixvilix.meu.module_game.online.room.Online2Activity;
import com.ixvilix.meu.module_game.search.SearchRoomActivity;
import com.ixvilix.meu.module_game.view.PasswordDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Its main view model comes from createViewModel; the room type, join and quit view models are
 * fetched on first use, and each gets its observer only once.
 */
public class GameIndexFragment extends ToolbarVmFragment<FollowPlayerGameViewModel, GameFragmentIndexBinding> {

    /**
     * Room types from the last non-null load result, null until then. Index i matches tab i and
     * tabFragments.get(i), which createRoom and refreshGameIndex rely on.
     */
    private List<RoomTypeListBean.DataBean.ListBean> roomTypes;
    private RoomTypeListViewModel roomTypeListViewModel;
    private List<RoomListFragment> tabFragments;
    private PasswordDialog passwordDialog;
    private JoinRoomViewModel joinRoomViewModel;
    /**
     * Room id of the latest join attempt; it is empty after a quick join.
     */
    private String joinRoomId;
    /**
     * Holds only the latest permission request, because each request overwrites it.
     */
    private Disposable permissionDisposable;
    private QuitRoomViewModel quitRoomViewModel;
    /**
     * Index of the selected pager page, kept in step with the enlarged tab title by the page
     * listener.
     */
    private int currentTab = 0;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending permission request keeps its callback from calling joinRoom after
        // the fragment is destroyed.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
        //取消
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void initData() {

        updateStatusBar();
        // Room types load first; the pager is built only when their result arrives.
        loadRoomTypes();
        // 自己的封禁状态，创建、加入房间前读取
        getViewModel(UserInfoViewModel.class).request("");
    }

    /**
     * Titles follow roomTypes order, so they line up with the pages from getTabFragments; the list
     * is empty while roomTypes is null.
     */
    private List<String> roomTypeNames() {
        List<String> titles = new ArrayList<>();
        if (roomTypes != null) {
            for (RoomTypeListBean.DataBean.ListBean roomType : roomTypes) {
                titles.add(roomType.getName());
            }
        }
        return titles;
    }

    private void setupViewPager() {

        // The adapter gets pages and titles built from the same roomTypes list, one page per type.
        RoomListPagerAdapter roomListPagerAdapter = new RoomListPagerAdapter(getChildFragmentManager(), getTabFragments(), roomTypeNames());
        binding.viewPager.setAdapter(roomListPagerAdapter);
        // An offscreen limit equal to the page count keeps every room list page alive while
        // switching tabs; with 4 types, all 4 stay loaded.
        binding.viewPager.setOffscreenPageLimit(getTabFragments().size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Reselecting the current page returns early, so the size swap below does not
                // shrink the title of the page that stays selected.
                if (currentTab == i) {
                    return;
                }

                // The new title is set to 17 and the previous one reset to 15 before currentTab
                // moves on; moving from 0 to 2 enlarges title 2 and shrinks title 0.
                binding.tabLayout.getTitleView(i).setTextSize(17);
                binding.tabLayout.getTitleView(currentTab).setTextSize(15);
                currentTab = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.tabLayout.setViewPager(binding.viewPager);
        // The first selected title is enlarged only after the tab layout is bound to the pager,
        // which gives it its titles.
        binding.tabLayout.getTitleView(currentTab).setTextSize(17);
    }

    private void adjustLayoutSizes() {

        //根据屏幕分辨率 调整提示界面大小
        ViewGroup.LayoutParams layoutParams = binding.offlineGameBanner.getLayoutParams();
        int screenW = ScreenUtils.getScreenWidth(mContext);
        // The banner keeps a 1065:252 width-to-height ratio over the screen width minus 24dp. A
        // 1080px screen at density 3 gives (1080 - 72) * 252 / 1065 = 238px with integer division.
        layoutParams.height = (screenW - ScreenUtils.dp2px(mContext, 24)) * 252 / 1065;
        binding.offlineGameBanner.setLayoutParams(layoutParams);

        //调整viewpager高度
        ViewGroup.LayoutParams vpLayoutParams = binding.viewPager.getLayoutParams();
        // The pager height is set from the screen height minus 125dp rather than left to the
        // layout.
        vpLayoutParams.height = ScreenUtils.getScreenHeight(mContext) - ScreenUtils.dp2px(mContext, 125);
        binding.viewPager.setLayoutParams(vpLayoutParams);
    }

    private void showPasswordDialog() {

        // Built once and reused on each later password error.
        if (passwordDialog == null) {
            passwordDialog = new PasswordDialog(mContext, new PasswordDialog.OnActionListener() {
                @Override
                public void onConfirm(String password) {
                    // joinRoomId holds the room id stored by the last joinRoom call, so the
                    // retry targets that same room with the typed password.
                    requestPermissionsThenJoin(joinRoomId, password);
                }
            });
        }
        passwordDialog.show();
    }

    private void createRoom() {

        // Without a token the user is sent to the login route and no room is created.
        if (TextUtils.isEmpty(UserInfoHelper.getToken())) {
            ARouter.getInstance().build("/login/index")
                    .navigation();
            return;
        }

        // A stored prohibition flag of 1 blocks creation and shows the stored reason instead; when
        // the flag is absent it reads as 0.
        int prohibition = SpUtils.getInstance().getInt("prohibition", 0);
        if (prohibition == 1) {
            String reason = SpUtils.getInstance().getString("prohibition_reason");
            ProhibitionDialog.newInstance()
                    .setReason(reason)
                    .show(getFragmentManager());
            return;
        }

        // Type id of the selected tab, or empty when no types have loaded; currentTab indexes
        // roomTypes because the pages were built from it in order.
        String typeId = roomTypes == null || roomTypes.isEmpty() ? "" : roomTypes.get(currentTab).getId();
        CreateRoomActivity.start(mContext, "create", "", typeId);
    }

    public static GameIndexFragment newInstance() {
        return new GameIndexFragment();
    }

    private void tryCreateRoom() {

        // A non-idle PermissionManager means the user is currently in a game room, as the dialog
        // text says.
        boolean playing = !PermissionManager.getInstance().isIdle();
        if (playing) {
            // Confirming quits the current room, and quitRoom's observer then calls createRoom, so
            // creation waits for the quit result.
            final ConfirmDialog confirmDialog = ConfirmDialog.create("当前在游戏房间中，是否退出房间创建新的游戏房间？");
            confirmDialog.setConfirmListener(new DialogConfirmListener() {
                @Override
                public void onConfirm() {

                    quitRoom(PermissionManager.getInstance().getCurrentRoom().getRoomId());
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show(getFragmentManager());
            return;
        }

        // When the user is not in a room, creation goes ahead directly.
        createRoom();
    }

    /**
     * Built on the first call that finds room types loaded. While roomTypes is still null the
     * list stays empty, and it is built again on the next call.
     */
    private List<RoomListFragment> getTabFragments() {

        if (tabFragments == null || tabFragments.isEmpty()) {
            tabFragments = new ArrayList<>();

            if (roomTypes != null) {
                for (RoomTypeListBean.DataBean.ListBean listBean : roomTypes) {
                    // Each page is created with its room type id, in roomTypes order.
                    tabFragments.add(RoomListFragment.newInstance(listBean.getId()));
                }
            }
        }

        return tabFragments;
    }

    private void loadRoomTypes() {

        // The view model and its observer are set up only on the first call, so repeated loads do
        // not stack observers.
        if (roomTypeListViewModel == null) {
            roomTypeListViewModel = getViewModel(RoomTypeListViewModel.class);
            roomTypeListViewModel.getResult().observe(this, new Observer<RoomTypeListBean.DataBean>() {
                @Override
                public void onChanged(RoomTypeListBean.DataBean dataBeans) {

                    // A null result leaves roomTypes and the pager as they were.
                    if (dataBeans != null) {
                        roomTypes = dataBeans.getList();
                        setupViewPager();
                    }
                }
            });
        }

        roomTypeListViewModel.load(1);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        binding.offlineGameBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(OfflineGameActivity.class);
            }
        });
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(SearchRoomActivity.class);
            }
        });
        // Quick join passes an empty room id and password; joinRoom stores the empty id as
        // joinRoomId.
        binding.quickJoinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestPermissionsThenJoin("", "");
            }
        });

        binding.createRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tryCreateRoom();
            }
        });

        // The mall icon and mall text open the same mall route with the common type.
        binding.mallIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ARouter.getInstance().build("/goods/shopping_mall")
                        .withString("shopping_mall_type", "common")
                        .navigation();
            }
        });

        binding.mallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ARouter.getInstance().build("/goods/shopping_mall")
                        .withString("shopping_mall_type", "common")
                        .navigation();
            }
        });

        // The VIP icon and VIP text both open the VIP route.
        binding.vipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ARouter.getInstance().build("/person/open_vip")
                        .navigation();
            }
        });

        binding.vipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ARouter.getInstance().build("/person/open_vip")
                        .navigation();
            }
        });

        // The follow icon and follow text both open the followed-player game screen.
        binding.followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(mContext, FollowPlayerGameActivity.class));
            }
        });

        binding.followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(mContext, FollowPlayerGameActivity.class));
            }
        });
    }

    /**
     * RxBus event 1020 refreshes only the visible tab. Before the room types have loaded there is
     * no tab, and it does nothing.
     */
    @Subscribe(eventTag = 1020)
    public void refreshGameIndex() {

        List<RoomListFragment> tabFragments = getTabFragments();
        // With no tabs yet the index check returns before get could fail.
        if (currentTab >= tabFragments.size()) {
            return;
        }
        RoomListFragment roomListFragment = tabFragments.get(currentTab);
        roomListFragment.refreshList();
    }

    public GameIndexFragment() {
        // Required empty public constructor
    }

    @Override
    protected FollowPlayerGameViewModel createViewModel() {
        // The followed-player game view model is this fragment's main one; the other view models
        // are fetched where they are used.
        return getViewModel(FollowPlayerGameViewModel.class);
    }

    private void joinRoom(String roomId, String password) {

        // Stored so that showPasswordDialog can retry the same room after a password error.
        joinRoomId = roomId;
        // The observer is attached on the first join only, and later joins reuse it.
        if (joinRoomViewModel == null) {
            joinRoomViewModel = getViewModel(JoinRoomViewModel.class);
            joinRoomViewModel.getResult().observe(this, new Observer<JoinRoomBean.DataBean>() {
                @Override
                public void onChanged(@Nullable JoinRoomBean.DataBean dataBean) {

                    // Hides the loading started below on any result; a null result then returns
                    // without opening a room.
                    hideLoading();
                    if (dataBean == null) {
                        return;
                    }

                    // Uses the room id from the response rather than roomId, so a quick join with
                    // an empty id still opens the room returned for it.
                    Online2Activity.start(mContext, dataBean.getRoom_id());
                }
            });
        }

        updateStatusBar();
        // Loading stays shown until the join observer fires or onRoomEvent reports a password
        // error.
        showLoading();
        joinRoomViewModel.join(roomId, password);
    }

    @Override
    protected View onCreateView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(rootView, inflater, container, savedInstanceState);

        //注册
        MyRxbus2.getInstance().register(this);

        // The layout sizes depend only on screen metrics, so they are set once when the view is
        // created.
        adjustLayoutSizes();
        return mRootView;
    }

    private void quitRoom(String roomId) {

        if (quitRoomViewModel == null) {
            // The quit observer is attached on the first quit only.
            quitRoomViewModel = getViewModel(QuitRoomViewModel.class);
            quitRoomViewModel.getResult().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {

                    // On each quit result the current room state is cleared and the create flow
                    // continues in createRoom.
                    PermissionManager.getInstance().clear();
                    createRoom();
                }
            });
        }

        quitRoomViewModel.requestQuit(roomId);
    }

    private void requestPermissionsThenJoin(final String roomId, final String password) {

        // request emits one combined Boolean, true only when both audio permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        permissionDisposable = rxPermissions.request(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {

                        if (aBoolean) {
                            joinRoom(roomId, password);
                            return;
                        }

                        // On denial a toast is shown and no join request is sent.
                        ToastUtils.getInstance().show(getString(R.string.permission_denied_cannot_next_step));
                    }
                });
    }

    @Override
    protected void onRoomEvent(StateResult result) {
        super.onRoomEvent(result);

        String state = result.getState();
        // Only the password error state is handled here; other states are left to the base class.
        switch (state) {
            case "JoinRoomPwError":
                // Hides the loading from joinRoom before asking for the password.
                hideLoading();
                showPasswordDialog();
                break;
        }
    }
}
