/*
 * Asks the server through SignInModel whether the current user has signed in today and posts the
 * returned data to observers.
 */
package com.ixvilix.meu.module_dynamic.sign_in;

import android.app.Application;

import com.ixvilix.meu.common_server.bean.IsSignInBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * @describe 今日是否已签到
 */
public class IsSignInViewModel extends MyBaseViewModel<SignInModel, IsSignInBean.DataBean> implements SignInModel.Callback<IsSignInBean.DataBean> {

    public IsSignInViewModel(@NonNull Application application) {
        super(application);
    }

    public void request() {
        // The view model is the callback; SignInModel sends code 1 to onSuccess and other codes to
        // onError.
        getModel().requestIsSignIn(UserInfoHelper.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onSuccess(IsSignInBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onFailure(String error) {
        // A transport failure only ends the loading state; no data and no message are posted.
        postComplete();
    }

    @Override
    public void onError(int code, String message) {
        // A reply code other than 1 goes to postError with the server's code and message.
        postError(code, message);
    }

    @Override
    protected SignInModel createModel() {
        return new SignInModel();
    }
}
