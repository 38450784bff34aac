/*
 * Sends the current user's sign-in through SignInModel with the streak from the sign-in info and
 * posts the reply data to observers.
 */
package com.ixvilix.meu.module_dynamic.sign_in;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.SignInBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * @describe 签到
 */
public class SignInViewModel extends MyBaseViewModel<SignInModel, SignInBean.DataBean> implements SignInModel.Callback<SignInBean.DataBean> {

    public SignInViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * @param continuity 连续签到天数
     */
    public void request(String continuity) {
        // The continuity string is passed on unchanged as the request's continuity parameter.
        getModel().requestSignIn(UserInfoHelper.getUserId(), continuity, getCommonParams(), this);
    }

    @Override
    public void onSuccess(SignInBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onFailure(String error) {
        postComplete();
        // A transport failure ends the loading state and shows the error text; nothing is posted
        // to liveData.
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onError(int code, String message) {
        // A reply code other than 1 goes only to postError.
        postError(code, message);
    }

    @Override
    protected SignInModel createModel() {
        return new SignInModel();
    }
}
