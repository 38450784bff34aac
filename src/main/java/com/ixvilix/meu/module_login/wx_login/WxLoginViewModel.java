package com.ixvilix.meu.module_login.wx_login;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.LoginBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * Connects the WeChat login screen to WxLoginModel. Success posts to liveData, and a server-side
 * error goes through postError.
 */
public class WxLoginViewModel extends MyBaseViewModel<WxLoginModel, LoginBean.DataBean> implements WxLoginContract.WxLoginView {

    public WxLoginViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected WxLoginModel createModel() {
        return new WxLoginModel();
    }

    /**
     * postComplete runs before the data is posted, so the loading state ends first.
     */
    @Override
    public void onWxLoginSuccess(LoginBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onError(int errorCode, String message) {
        postError(errorCode, message);
    }

    /**
     * After a transport failure, only the loading state ends and the message is toasted. Nothing
     * is posted to liveData.
     */
    @Override
    public void showWxLoginError(String message) {
        postComplete();
        ToastUtils.getInstance().showToast(message);
    }

    public void loginWithWx(String openId, String nickName, String avatarUrl, String gender) {
        getModel().requestWxLogin(openId, nickName, avatarUrl, gender, getCommonParams(), this);
    }
}
