package com.ixvilix.meu.module_login.login;

import android.app.Application;

import com.ixvilix.meu.common_server.bean.LoginBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * Runs the verify-code login request and passes successful results to observers through its result
 * live data.
 */
public class VerifyLoginViewModel extends MyBaseViewModel<VerifyLoginModel,
        LoginBean.DataBean> implements LoginContract.LoginCallback {

    public VerifyLoginViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected VerifyLoginModel createModel() {
        return new VerifyLoginModel();
    }

    @Override
    public void onLoginSuccess(LoginBean.DataBean data) {
        // The user id is saved before the result is posted, so the observer runs after it is
        // stored. An answer without the user is posted as it is and ignored by the screen.
        if (data != null && data.getUser() != null) {
            UserInfoHelper.saveUserId(data.getUser().getId());
        }
        postComplete();
        liveData.post(data);
    }

    /**
     * A transport failure only calls postComplete. The message is dropped.
     */
    @Override
    public void onLoginFailed(String msg) {
        postComplete();
    }

    @Override
    public void onError(int code, String msg) {
        postError(code, msg);
    }

    public void login(String phoneNum, String verifyCode) {
        // Common params are merged in by the model.
        getModel().login(phoneNum, verifyCode, getCommonParams(), this);
    }
}
