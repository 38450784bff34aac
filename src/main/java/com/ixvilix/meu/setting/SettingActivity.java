/*
 * Runs the settings screen, where each row's listener opens another screen, toggles a stored
 * preference, clears cache, or starts logout, old-ID binding, account cancellation or an update
 * check. Cancellation uses two public static methods that take any BaseActivity and
 * CancellationViewModel: showCancellationDialog asks twice before calling the view model, and
 * observeCancellation reacts to its result by clearing local account data and opening the login
 * page. The update check registers a broadcast receiver and starts a service; a newer version
 * shows a dialog whose download button requests storage permission, downloads the file and hands
 * it to the installer. onDestroy unregisters that receiver and disposes the permission
 * subscription.
 */
package com.ixvilix.meu.setting;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.base.BaseActivity;
import com.example.fansonlib.callback.ViewClickCallback;
import com.example.fansonlib.helper.dialog.DialogHelper;
import com.example.fansonlib.download.DownloadCallback;
import com.example.fansonlib.download.DownloadHelper;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.ApkUtils;
import com.example.fansonlib.utils.SpannableStringUtils;
import com.example.fansonlib.utils.log.LogUtils;
import com.example.fansonlib.utils.sp.SpUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.DialogConfirmListener;
import com.ixvilix.meu.about_us.AboutUsActivity;
import com.ixvilix.meu.common_server.bean.CheckVersionBean;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.SwitchButton;
import com.ixvilix.meu.common_ui.dialog.ConfirmDialog;
import com.ixvilix.meu.common_ui.permission.PermissionManager;
import com.ixvilix.meu.edit_info.EditInfoActivity;
import com.ixvilix.meu.feedback.FeedbackActivity;
import com.ixvilix.meu.lib_common.account.AccountManager;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.utils.AppMarketUtils;
import com.ixvilix.meu.lib_common.utils.CacheUtils;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_person.R;
import com.ixvilix.meu.module_person.databinding.SettingBinding;
import com.ixvilix.meu.service.CheckVersionService;
import com.ixvilix.meu.update.UpdateDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import chat.im.core.login.ImLogoutCallback;
import chat.im.core.login.ImManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class SettingActivity extends MyBaseVmActivity<CancellationViewModel, SettingBinding> {

    /**
     * Set from the update bean when the download button is clicked, just before permission is
     * requested, and read later by downloadUpdate, so it holds the most recently clicked version.
     */
    private String downloadUrl;
    /**
     * Stays null until the first update check, which creates and registers it; onDestroy uses the
     * null case to skip unregistering.
     */
    private UpdateReceiver receiver;
    /**
     * Kept so that onDestroy can dispose of a permission request that is still pending.
     */
    private Disposable permissionDisposable;

    @Override
    protected CancellationViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CancellationViewModel.class);
    }

    @Override
    protected void setupViewModel(Bundle savedInstanceState) {
        super.setupViewModel(savedInstanceState);
        // 打开小助手权限
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(getString(R.string.person_small_window_tip));
        builder.append(getString(R.string.person_permission));
        builder.setForegroundColor(getResources().getColor(R.color.app_theme));
        binding.tvPermissionTip.setText(builder.create());
        if (PermissionManager.getInstance().hasPermission(this)) {
            binding.viewPermissionTip.setVisibility(View.GONE);
            binding.tvPermissionTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 获取缓存信息
        refreshCacheSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only after an update check has started. When unregistering throws an
        // IllegalArgumentException whose message says the receiver is not registered, it is
        // swallowed; any other such exception is rethrown.
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                if (!e.getMessage().contains("Receiver not registered")) {
                    throw e;
                }
            }
        }
        // Disposing keeps a pending permission result from calling downloadUpdate after the
        // activity is destroyed.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
    }

    @Override
    protected void initListeners() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 编辑资料
        binding.itemEditInfo.setOnClickListener(new ViewClickCallback() {
            @Override
            public void onViewClick(View view) {
                startActivityFor(EditInfoActivity.class);
            }
        });
        // 权限检测
        binding.tvPermissionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionManager.getInstance().hasPermission(SettingActivity.this)) {
                    PermissionManager.getInstance().requestPermission(SettingActivity.this);
                }
            }
        });
        // 关于我们
        binding.itemAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityFor(AboutUsActivity.class);
            }
        });
        // 意见反馈
        binding.itemFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityFor(FeedbackActivity.class);
            }
        });
        // 小助手悬浮窗开关
        binding.switchSmallWindow.setChecked(SpUtils.getInstance().getBoolean("is_open_small_window", true));
        binding.switchSmallWindow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtils.getInstance().put("is_open_small_window", isChecked);
            }
        });
        // 检查版本更新
        binding.itemCheckVersion.setOnClickListener(new ViewClickCallback() {
            @Override
            public void onViewClick(View view) {
                // The receiver is registered before the service starts, so it is already listening
                // for the service's broadcast. Repeated taps reuse the one receiver but start the
                // service again.
                registerUpdateReceiver();
                startService(new Intent(SettingActivity.this, CheckVersionService.class));
            }
        });
        // 清除缓存
        binding.itemClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog();
            }
        });
        // 去好评
        binding.itemScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The has_score flag is stored before the app-market page opens, whether or not
                // the user actually rates.
                SpUtils.getInstance().put("has_score", true);
                AppMarketUtils.launchAppDetail(AppContext.getContext().getPackageName(), "");
            }
        });
        // 用户协议
        binding.itemUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both agreement rows open the same routed web view and differ only in title and
                // link.
                ARouter.getInstance().build("/common/web_view")
                        .withString("title", getString(R.string.person_user_agreement))
                        .withString("link", "http://web.example/user/privacy")
                        .navigation();
            }
        });
        // 隐私政策
        binding.itemPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/common/web_view")
                        .withString("title", getString(R.string.person_privacy_policy))
                        .withString("link", "http://web.example/member/agreement")
                        .navigation();
            }
        });
        // 退出当前账号
        binding.itemLogout.setOnClickListener(new ViewClickCallback() {
            @Override
            public void onViewClick(View view) {
                showLogoutDialog();
            }
        });
        // 绑定旧ID
        binding.itemBandOldId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBandOldUserIdDialog();
            }
        });
        // 账号注销
        binding.itemCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity's own view model is passed, so the static dialog starts the
                // cancellation on it.
                showCancellationDialog(SettingActivity.this, requireViewModel());
            }
        });
    }

    @Override
    protected void initData() {
        // 账号注销成功监听
        observeCancellation(this, requireViewModel());
    }

    /**
     * 账号注销成功后清除本地账号，回到登录页（设置页与编辑资料页共用）
     */
    public static void observeCancellation(final BaseActivity<?> activity, CancellationViewModel viewModel) {
        // Any emitted value, whatever its content, starts the sign-out sequence. Local permission,
        // account and user data are cleared, using clearUserInfo where plain logout uses logout.
        // Bus event 1003 is sent, as in plain logout. The chat logout runs asynchronously and its
        // result is only logged, so the login page opens and the activity finishes without waiting
        // for it.
        viewModel.getCancelResult().observe(activity, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(DataNullBean.DataBean dataBean) {
                PermissionManager.getInstance().reset();
                AccountManager.getInstance().clearAccount();
                UserInfoHelper.clearUserInfo();
                MyRxbus2.getInstance().send(1003);
                ImManager.logout(new ImLogoutCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.getInstance().d("腾讯云登出成功");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        LogUtils.getInstance().e("腾讯云登出失败");
                    }
                });
                ARouter.getInstance().build("/login/index").navigation();
                activity.finish();
            }
        });
    }

    /**
     * 账号注销：两次确认后注销（设置页与编辑资料页共用）
     */
    public static void showCancellationDialog(final BaseActivity<?> activity, final CancellationViewModel viewModel) {
        // The first dialog dismisses itself on confirm and only then shows the second. Only
        // confirming the second shows the activity's loading state and calls cancelAccount, so
        // declining either dialog sends no request.
        final ConfirmDialog cancelDialog = ConfirmDialog.newInstance(activity.getString(R.string.person_cancellation_tip_1));
        cancelDialog.setConfirmListener(new DialogConfirmListener() {
            @Override
            public void onConfirm() {
                cancelDialog.dismiss();
                BaseDialogFragment dialogFragment = ConfirmDialog.newInstance(activity.getString(R.string.person_cancellation_tip_2));
                dialogFragment.setConfirmListener(new DialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        activity.showLoading();
                        viewModel.cancelAccount();
                    }
                });
                dialogFragment.show(activity.getSupportFragmentManager());
            }
        });
        cancelDialog.show(activity.getSupportFragmentManager());
    }

    private void showBandOldUserIdDialog() {
        // TextUtils.isEmpty covers both null and "", so with no stored user ID the tap does
        // nothing.
        String userId = UserInfoHelper.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            final BandOldIdDialog dialog = new BandOldIdDialog();
            dialog.showDialog(getSupportFragmentManager());
        }
    }

    private void refreshCacheSize() {
        // CacheUtils returns the size already formatted, and it is shown as is; this runs at start
        // and again after each clear.
        String cacheSize = CacheUtils.getTotalCacheSize(this);
        binding.tvCacheSize.setText(cacheSize);
    }

    private void showClearCacheDialog() {
        BaseDialogFragment baseDialogFragment = DialogHelper.createDialog(AppContext.getString(R.string.person_confirm_clear_memory));
        baseDialogFragment.setConfirmListener(new DialogConfirmListener() {
            @Override
            public void onConfirm() {
                // The size label is refreshed right after clearing, so it shows the total left
                // afterwards.
                CacheUtils.clearAllCache(SettingActivity.this);
                refreshCacheSize();
            }
        });
        baseDialogFragment.show(getSupportFragmentManager());
    }

    private void showLogoutDialog() {
        // Plain logout needs one confirmation, against two for account cancellation, and otherwise
        // follows the same local clearing, bus event and chat logout as observeCancellation.
        BaseDialogFragment baseDialogFragment = ConfirmDialog.newInstance(getString(R.string.confirm_logout));
        baseDialogFragment.setConfirmListener(new DialogConfirmListener() {
            @Override
            public void onConfirm() {
                // 重置权限检测状态
                PermissionManager.getInstance().reset();
                // 清除本地存储
                AccountManager.getInstance().clearAccount();
                UserInfoHelper.logout();
                MyRxbus2.getInstance().send(1003);
                ImManager.logout(new ImLogoutCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.getInstance().d("腾讯云登出成功");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        LogUtils.getInstance().e("腾讯云登出失败");
                    }
                });
                // 跳转登录页面
                ARouter.getInstance().build("/login/index").navigation();
                // Finishing after navigation takes the settings screen off the back stack, so
                // going back from the login page does not land here.
                finish();
            }
        });
        baseDialogFragment.show(getSupportFragmentManager());
    }

    private void registerUpdateReceiver() {
        // The null check keeps one registered receiver per activity however often the check is
        // tapped; the not-exported flag stops other apps from delivering this action to it.
        if (receiver == null) {
            receiver = new UpdateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.ixvilix.meu.update");
            ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.getInstance().d("BaseUpdateActivity - 接收到版本更新的广播");
            // If the intent is missing, or the param_check_update extra holds no bean, handling
            // ends silently and no toast is shown.
            if (intent == null) return;
            CheckVersionBean.DataBean dataBean = intent.getParcelableExtra("param_check_update");
            if (dataBean == null) return;
            int code = AppContext.getVersionCode(SettingActivity.this);
            //如果版本号大于当前版本号就更新
            if (code < dataBean.getVersion_code()) {
                showUpdateDialog(dataBean);
            } else {
                ToastUtils.getInstance().showShort(getString(R.string.lib_is_latest_version));
            }
        }
    }

    protected void showUpdateDialog(final CheckVersionBean.DataBean bean) {
        final UpdateDialog updateDialog = new UpdateDialog(this, bean);
        // Clicking download stores the URL, starts the permission request and closes the dialog at
        // once; the download itself waits for the permission result.
        updateDialog.setOnDownloadClickListener(new UpdateDialog.OnDownloadClickListener() {
            @Override
            public void onDownloadClick() {
                LogUtils.getInstance().d("BaseUpdateActivity - 点击下载新版本");
                downloadUrl = bean.getDownload_url();
                requestStoragePermission();
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
        LogUtils.getInstance().d("BaseUpdateActivity - 弹出新版本Window");
    }

    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions merges both requests into one Boolean that is true only when every
        // requested permission is granted; false shows a denial toast and nothing is downloaded.
        permissionDisposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            downloadUpdate();
                        } else {
                            ToastUtils.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }

    public void downloadUpdate() {
        ToastUtils.getInstance().showShort(getString(R.string.lib_downloading));
        // The file goes under the external storage root with a fixed name argument. Progress is
        // ignored; on success the file is handed to the installer through the fileprovider
        // authority built from the package name, and on failure the error is logged and a toast is
        // shown.
        DownloadHelper.download(downloadUrl, Environment.getExternalStorageDirectory().getAbsolutePath(),
                "QiPaZhenXinHua", new DownloadCallback<File>() {

                    @Override
                    public void onProgress(int progress, long total) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.getInstance().d("SettingActivity - onDownLoadSuccess : " + file.getName());
                        ApkUtils.installApk(SettingActivity.this, file, AppContext.getContext().getPackageName() + ".fileprovider");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.getInstance().e("SettingActivity - onDownLoadFail : " + e.getMessage());
                        ToastUtils.getInstance().showShort(getString(R.string.lib_download_fail));
                    }
                });
    }
}
