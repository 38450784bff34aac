/*
 * Starts a verify-code request through the model with itself as the callback, and turns the three
 * outcomes into loading and data events.
 */
package com.ixvilix.meu.module_login.verify_code;

import android.app.Application;

import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * Connects the verify-code request to VerifyCodeModel. Success posts to liveData, and a
 * server-side error goes through postError.
 */
public class VerifyCodeViewModel extends MyBaseViewModel<VerifyCodeModel, DataNullBean.DataBean> implements VerifyCodeContract.VerifyCodeView {

    public VerifyCodeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected VerifyCodeModel createModel() {
        return new VerifyCodeModel();
    }

    @Override
    public void onSendCodeSuccess(DataNullBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onSendCodeFailed(String error) {
        // A transport failure only ends the loading state; the error string is discarded and
        // nothing is shown.
        postComplete();
    }

    @Override
    public void onError(int errorCode, String message) {
        // Reply codes other than 1 arrive here, and unlike the other two paths, postComplete is
        // not called on this one.
        postError(errorCode, message);
    }

    public void sendVerifyCode(String phoneNum) {
        getModel().requestVerifyCode(phoneNum, getCommonParams(), this);
    }
}
