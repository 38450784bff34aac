/*
 * Drives the sign-in screen: a phone number plus SMS code login, and WeChat and QQ logins that
 * their helpers report back through the listener methods. Clicks wired in listenEvent start each
 * path. The code login goes through VerifyLoginViewModel and is observed in initObserve, while the
 * code-sending, WeChat and QQ view models are created and observed lazily on first use. Every
 * successful result is handled the same way: the user is saved locally, event 1002 is sent on the
 * bus, PerfectInfoActivity opens when is_register is 0 and the main page opens otherwise, and then
 * the screen finishes. All three login paths first require the agreement box to be ticked.
 */
package com.ixvilix.meu.module_login.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.sp.SpUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.google.gson.Gson;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_server.bean.LoginBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.dialog.AgreementDialog;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.utils.CheckUtils;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_login.R;
import com.ixvilix.meu.module_login.databinding.LoginActivityBinding;
import com.ixvilix.meu.module_login.perfect_info.PerfectInfoActivity;
import com.ixvilix.meu.module_login.qq_login.QqLoginViewModel;
import com.ixvilix.meu.module_login.verify_code.VerifyCodeViewModel;
import com.ixvilix.meu.module_login.wx_login.WxLoginViewModel;
import com.ixvilix.qq.QqLoginHelper;
import com.ixvilix.qq.QqLoginListener;
import com.xcy.wxapi.wechatLogin.WechatLoginHelper;
import com.xcy.wxapi.wechatLogin.WechatLoginListener;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/login/index")

public class LoginActivity extends MyBaseVmActivity<VerifyLoginViewModel, LoginActivityBinding> implements WechatLoginListener
        , QqLoginListener {

    /**
     * These three view models start null and are created on first use, so each observer is
     * registered only once and later calls reuse the same instance.
     */
    private QqLoginViewModel qqLoginViewModel;

    private WxLoginViewModel wxLoginViewModel;

    private VerifyCodeViewModel verifyCodeViewModel;

    /**
     * Timer for the resend countdown. It is replaced on each successful send and disposed in
     * onDestroy, so no tick touches the views after the screen is gone.
     */
    private Disposable countdownDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_login;
    }

    @Override
    protected VerifyLoginViewModel createViewModel() {
        return obtainViewModel(VerifyLoginViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Restores the agreement tick from preferences, where onAgreeClick stores it.
        binding.ivSelect.setSelect(SpUtils.getInstance().getBoolean("agree_agreement"));
    }

    @Override
    protected void initData() {
        // The dialog appears only if it has never been shown before; see showAgreementDialog.
        showAgreementDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ helper started its sign-in from this activity with this listener, so every
        // activity result is passed on to it after the base class has seen it.
        QqLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    protected void listenEvent() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSendVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginByVerifyCode();
            }
        });
        binding.tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/web_view")
                        .withString("title", getString(R.string.login_user_agreement))
                        .withString("link", "http://app.example/user/privacy")
                        .navigation();
            }
        });
        binding.tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/web_view")
                        .withString("title", getString(R.string.login_privacy_policy))
                        .withString("link", "http://app.example/member/agreement")
                        .navigation();
            }
        });
        binding.ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.ivSelect.isSelect()) {
                    ToastUtils.getInstance().showToast(getString(R.string.login_please_agree_agreement));
                    return;
                }
                WechatLoginHelper.getInstance(LoginActivity.this).login(LoginActivity.this);
            }
        });
        binding.ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.ivSelect.isSelect()) {
                    ToastUtils.getInstance().showToast(getString(R.string.login_please_agree_agreement));
                    return;
                }
                QqLoginHelper.getInstance().login(LoginActivity.this, LoginActivity.this);
            }
        });
        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters moves focus to the code field. The check is on equality,
                // so text that jumps past 11 in a single edit does not trigger it.
                if (s.toString().length() == 11) {
                    binding.etPhoneNum.clearFocus();
                    binding.etVerifyCode.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the keyboard once the code reaches exactly 6 characters, using the same
                // equality check.
                if (s.toString().length() == 6) {
                    ActivityUtils.hideKeyboard(binding.etVerifyCode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initObserve() {
        // Only the code login result arrives here; WeChat and QQ results have their own observers
        // below.
        getViewModel().getResultLiveData().observe(this, new Observer<LoginBean.DataBean>() {
            @Override
            public void onChanged(@Nullable LoginBean.DataBean data) {
                // A reply without a user, or with an empty user id, is ignored and the screen
                // stays open.
                if (data == null || data.getUser() == null || TextUtils.isEmpty(data.getUser().getId())) {
                    return;
                }
                binding.etVerifyCode.setText("");
                // 保存用户信息到本地
                UserInfoHelper.saveUserInfo(new Gson().toJson(data.getUser()));
                // The user is stored as registered only when is_register is 1. The branch below
                // opens PerfectInfoActivity only for 0, so any other value goes to the main page.
                UserInfoHelper.saveIsRegister(data.getIs_register() == 1);
                // Sent only after the user data and register flag are saved.
                MyRxbus2.getInstance().send(1002);
                if (data.getIs_register() == 0) {
                    navigateToPerfectInfo();
                } else {
                    ARouter.getInstance().build("/main/index").navigation();
                }
                // Finishing after navigation takes the login screen off the back stack, so Back
                // does not return to it.
                finish();
            }
        });
    }

    @Override
    public void onLoginError(String result) {
        ToastUtils.getInstance().showMessage(result);
    }

    private void loginByVerifyCode() {
        // The agreement tick gates this login just as it gates the WeChat and QQ buttons; sending
        // a code is not gated.
        if (!binding.ivSelect.isSelect()) {
            ToastUtils.getInstance().showToast(getString(R.string.login_please_agree_agreement));
            return;
        }
        String phoneNum = binding.etPhoneNum.getText().toString();
        String verifyCode = binding.etVerifyCode.getText().toString();
        // Both values are checked by CheckUtils before any request, and one toast covers a failure
        // in either field.
        if (CheckUtils.isPhoneNum(phoneNum) && CheckUtils.isVerifyCode(verifyCode)) {
            showLoading();
            viewModel.login(phoneNum, verifyCode);
        } else {
            ToastUtils.getInstance().showToast(getString(R.string.login_input_correct_phone_verify));
        }
    }

    private void sendVerifyCode() {
        String phoneNum = binding.etPhoneNum.getText().toString();
        // An invalid number returns silently, with no toast and no request.
        if (!CheckUtils.isPhoneNum(phoneNum)) {
            return;
        }
        if (verifyCodeViewModel == null) {
            verifyCodeViewModel = obtainViewModel(VerifyCodeViewModel.class);
            verifyCodeViewModel.getResultLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean data) {
                    // Runs on each successful send, and the button stays disabled until the
                    // countdown completes.
                    binding.tvSendVerifyCode.setEnabled(false);
                    // 60 秒倒计时，结束后恢复发送按钮
                    if (countdownDisposable != null) {
                        // Disposes any earlier timer so that two countdowns never write to the
                        // button at once.
                        countdownDisposable.dispose();
                    }
                    // intervalRange(1, 61, 0, 1, SECONDS) emits 1 at once and then a value one
                    // higher each second. Since the label shows 60 minus the value, it reads 59s,
                    // then 58s, and so on. observeOn moves the ticks to the main thread, which the
                    // view updates need.
                    countdownDisposable = Flowable.intervalRange(1, 61, 0, 1, TimeUnit
                            .SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    long remainingSecond = 60 - aLong;
                                    binding.tvSendVerifyCode.setText(remainingSecond + "s");
                                }
                            })
                            .doOnComplete(new Action() {
                                @Override
                                public void run() {
                                    // On completion the button is re-enabled and its original
                                    // label restored.
                                    binding.tvSendVerifyCode.setEnabled(true);
                                    binding.tvSendVerifyCode.setText(getString(R.string.login_send_verify_code));
                                }
                            })
                            .subscribe();
                }
            });
        }
        // The request is made on every valid call, while the observer above is attached only the
        // first time.
        verifyCodeViewModel.sendVerifyCode(phoneNum);
    }

    public void navigateToPerfectInfo() {
        startMyActivity(PerfectInfoActivity.class);
    }

    private void showAgreementDialog() {
        // Only the shown flag decides here, not the agree flag: the dialog appears only while
        // show_agree_agreement has never been set.
        boolean isShowAgreement = SpUtils.getInstance().getBoolean("show_agree_agreement", false);
        if (isShowAgreement) {
            return;
        }
        AgreementDialog agreementDialog = new AgreementDialog();
        agreementDialog.setOnAgreementListener(new AgreementDialog.OnAgreementListener() {
            @Override
            public void onPrivacyPolicyClick() {
                //隐私政策
                ARouter.getInstance().build("/common/web_view")
                        .withString("title", getString(com.ixvilix.meu.common_ui.R.string.privacy_policy))
                        .withString("link", "http://app.example/member/agreement")
                        .navigation();
            }

            @Override
            public void onUserAgreementClick() {
                //用户协议
                ARouter.getInstance().build("/common/web_view")
                        .withString("title", getString(com.ixvilix.meu.common_ui.R.string.user_agreement))
                        .withString("link", "http://app.example/user/privacy")
                        .navigation();
            }

            @Override
            public void onAgreeClick() {
                // Agreeing stores the flag that initView reads and ticks the box at once.
                SpUtils.getInstance().putBoolean("agree_agreement", true);
                binding.ivSelect.setSelect(true);
            }
        });
        agreementDialog.show(getSupportFragmentManager());
        // Set as soon as the dialog is shown, whether or not the user agrees, so closing it
        // without agreeing does not bring it back.
        SpUtils.getInstance().putBoolean("show_agree_agreement", true);
    }

    private void loginWithWechat(String openId, String nickname, String avatarUrl, String
            gender) {
        if (wxLoginViewModel == null) {
            wxLoginViewModel = obtainViewModel(WxLoginViewModel.class);
            wxLoginViewModel.getResultLiveData().observe(this, new Observer<LoginBean.DataBean>() {
                @Override
                public void onChanged(@Nullable LoginBean.DataBean data) {
                    // Loading is hidden before the checks, so it also ends when the reply is
                    // ignored.
                    hideLoading();
                    if (data == null || data.getUser() == null || TextUtils.isEmpty(data.getUser().getId())) {
                        return;
                    }
                    // 保存用户信息到本地
                    UserInfoHelper.saveUserInfo(new Gson().toJson(data.getUser()));
                    UserInfoHelper.saveIsRegister(data.getIs_register() == 1);
                    MyRxbus2.getInstance().send(1002);
                    if (data.getIs_register() == 0) {
                        navigateToPerfectInfo();
                    } else {
                        ARouter.getInstance().build("/main/index").navigation();
                    }
                    finish();
                }
            });
        }
        // Loading starts before the request, and the observer above hides it when the reply
        // arrives.
        showLoading();
        wxLoginViewModel.loginWithWx(openId, nickname, avatarUrl, gender);
    }

    @Override
    public void onWechatLoginSuccess(String openId, String nickname, String avatarUrl, String gender) {
        // The WeChat helper hands over the account details it obtained, and they go on to the
        // server through the lazily created view model.
        loginWithWechat(openId, nickname, avatarUrl, gender);
    }

    private void loginWithQq(String openId, String nickname, String avatarUrl, String
            gender) {
        if (qqLoginViewModel == null) {
            qqLoginViewModel = obtainViewModel(QqLoginViewModel.class);
            qqLoginViewModel.getResultLiveData().observe(this, new Observer<LoginBean.DataBean>() {
                @Override
                public void onChanged(@Nullable LoginBean.DataBean data) {
                    // Handled the same way as the WeChat observer, including hiding loading before
                    // the checks.
                    hideLoading();
                    if (data == null || data.getUser() == null || TextUtils.isEmpty(data.getUser().getId())) {
                        return;
                    }
                    // 保存用户信息到本地
                    UserInfoHelper.saveUserInfo(new Gson().toJson(data.getUser()));
                    UserInfoHelper.saveIsRegister(data.getIs_register() == 1);
                    MyRxbus2.getInstance().send(1002);
                    if (data.getIs_register() == 0) {
                        navigateToPerfectInfo();
                    } else {
                        ARouter.getInstance().build("/main/index").navigation();
                    }
                    finish();
                }
            });
        }
        showLoading();
        qqLoginViewModel.loginWithQq(openId, nickname, avatarUrl, gender);
    }

    @Override
    public void onQqLoginSuccess(String openId, String nickname, String avatarUrl, String gender) {
        loginWithQq(openId, nickname, avatarUrl, gender);
    }

    @Override
    public void onAuthError(String result) {
        // Auth errors and login errors from the helpers are both shown as the message they carry.
        ToastUtils.getInstance().showMessage(result);
    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onAuthCancel() {

    }
}
