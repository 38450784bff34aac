package com.ixvilix.meu.module_login.qq_login;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.LoginBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * Connects the QQ login screen to QqLoginModel. A successful login reaches observers through
 * liveData, and a server-side error goes through postError.
 */
public class QqLoginViewModel extends MyBaseViewModel<QqLoginModel, LoginBean.DataBean> implements QqLoginContract.QqLoginView {

    public QqLoginViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected QqLoginModel createModel() {
        return new QqLoginModel();
    }

    /**
     * postComplete runs before the data is posted, so the loading state ends first.
     */
    @Override
    public void onQqLoginSuccess(LoginBean.DataBean data) {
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
    public void showQqLoginError(String message) {
        postComplete();
        ToastUtils.getInstance().showToast(message);
    }

    public void loginWithQq(String openId, String nickName, String avatarUrl, String gender) {
        getModel().requestQqLogin(openId, nickName, avatarUrl, gender, getCommonParams(), this);
    }
}
