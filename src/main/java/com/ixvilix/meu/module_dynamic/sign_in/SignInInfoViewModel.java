/*
 * Loads the current user's sign-in info, such as the streak and the reward, through SignInModel
 * and posts it to observers. On either kind of failure it also posts a StateResult tagged
 * "SignInInfoViewModel".
 */
package com.ixvilix.meu.module_dynamic.sign_in;

import android.app.Application;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.SignInInfoBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * @describe 签到信息；失败时发出名为 "SignInInfoViewModel" 的状态
 */
public class SignInInfoViewModel extends MyBaseViewModel<SignInModel, SignInInfoBean.DataBean> implements SignInModel.Callback<SignInInfoBean.DataBean> {

    public SignInInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void request() {
        getModel().requestSignInInfo(UserInfoHelper.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onSuccess(SignInInfoBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onFailure(String error) {
        // A transport failure is shown as a toast and then reported as the tagged state; this path
        // does not call postComplete.
        ToastUtils.getInstance().show(error);
        postState(new StateResult("SignInInfoViewModel"));
    }

    @Override
    public void onError(int code, String message) {
        // A reply code other than 1 goes to postError and is then also reported as the tagged
        // state.
        postError(code, message);
        postState(new StateResult("SignInInfoViewModel"));
    }

    @Override
    protected SignInModel createModel() {
        return new SignInModel();
    }
}
