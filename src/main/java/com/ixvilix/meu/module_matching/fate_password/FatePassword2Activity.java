/*
 * Screen for setting the fate password. DrawPasswordView reports each finished pattern, and the
 * screen asks for a second matching draw before it accepts the pattern as the password. The
 * complete button then either submits through PerfectInfoViewModel or hands the password over the
 * bus without a request. On submit, the LiveData observer sends the bus events, shows a toast and
 * closes the screen. An old password passed in the intent is the starting value.
 */
package com.ixvilix.meu.module_matching.fate_password;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingActivityFatePassword2Binding;
import com.ixvilix.meu.module_matching.perfect_info.PerfectInfoViewModel;
import com.ixvilix.meu.module_matching.view.draw_password.DrawPasswordView;

/**
 * 设置缘分密码：画两次一致后完成。do_request 时自己提交（type fate），否则把密码经总线 20002 交给向导
 */
public class FatePassword2Activity extends MyBaseVmActivity<PerfectInfoViewModel, MatchingActivityFatePassword2Binding> {

    private static final String EXTRA_DO_REQUEST = "do_request";
    private static final String EXTRA_PASSWORD = "password";

    /**
     * Read once from the intent in initView and decides which branch complete takes.
     */
    private boolean doRequest;
    /**
     * Starts as the password passed in and is replaced only when two draws match. So if an old
     * password is given, complete works even before anything is drawn.
     */
    private String password;
    /**
     * Holds the first pattern while the second draw is awaited. null means the next draw counts as
     * a first draw.
     */
    private String firstDraw;
    /**
     * 没有旧密码时是首次设置：完成后发 1017，首页接着进入缘分匹配
     */
    private boolean firstSetting;

    /**
     * password may be null when no old password exists, which makes this a first setting.
     */
    public static void start(Activity activity, boolean doRequest, String password) {
        Intent intent = new Intent(activity, FatePassword2Activity.class);
        intent.putExtra(EXTRA_DO_REQUEST, doRequest);
        intent.putExtra(EXTRA_PASSWORD, password);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, boolean doRequest) {
        start(activity, doRequest, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_fate_password_2;
    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PerfectInfoViewModel.class);
    }

    @Override
    protected void initView() {
        doRequest = getIntent().getBooleanExtra(EXTRA_DO_REQUEST, false);
        password = getIntent().getStringExtra(EXTRA_PASSWORD);
        firstSetting = TextUtils.isEmpty(password);
        binding.toolbar.setTitle(getString(R.string.matching_set_fate_password));
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.fatePasswordView.setOnCompleteListener(new DrawPasswordView.OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                // Example: drawing "1235" stores it. Drawing "1235" again sets password to "1235"
                // and shows it. Drawing "1243" instead clears the first draw, shows the mismatch
                // text and starts over.
                if (firstDraw == null) {
                    firstDraw = code;
                    binding.tvDesc.setText(R.string.matching_fate_password_again);
                } else if (firstDraw.equals(code)) {
                    password = code;
                    firstDraw = null;
                    binding.tvDesc.setText(getString(R.string.matching_set_fate_password) + "：" + code);
                } else {
                    // A mismatch does not clear an earlier confirmed password.
                    firstDraw = null;
                    binding.tvDesc.setText(R.string.matching_fate_password_differ);
                }
            }
        });
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        // Runs only when the view model posts a result, that is after a submit with doRequest set.
        requireViewModel().getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
            @Override
            public void onChanged(MatchingInfoBean.DataBean data) {
                if (firstSetting) {
                    MyRxbus2.getInstance().send(1017);
                }
                // 1023 is sent on every successful submit, and 1019 also carries the result when
                // it is not null.
                MyRxbus2.getInstance().send(1023);
                if (data != null) {
                    MyRxbus2.getInstance().send(1019, data);
                }
                ToastUtils.getInstance().showToast("提交成功");
                finish();
            }
        });
    }

    private void complete() {
        // An empty password means nothing was confirmed and no old one was passed, so the screen
        // stays open.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.getInstance().showToast(getString(R.string.matching_draw_fate_password));
            return;
        }
        if (doRequest) {
            showLoading();
            // Both empty strings are passed, so only the password is given a value.
            requireViewModel().submitFate("", "", password);
        } else {
            // No request is made in this branch: the password is handed off and the screen closes.
            MyRxbus2.getInstance().send(20002, password);
            finish();
        }
    }
}
