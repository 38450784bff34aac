/*
 * Loads another user's profile through PersonInfoPresenter and turns the callbacks into view
 * state. Data is posted to liveData, failures become a toast, and coded errors go to postError.
 */
package com.ixvilix.meu.index;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.PersonInfoBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 个人信息
 */
public class PersonInfoViewModel extends MyBaseViewModel<PersonInfoPresenter, PersonInfoBean.DataBean>
        implements PersonInfoContract.PersonInfoView {
    public PersonInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a new presenter on every call.
     */
    @Override
    protected PersonInfoPresenter createModel() {
        return new PersonInfoPresenter();
    }

    /**
     * 请求用户资料
     */
    public void requestPersonInfo(String otherUserId) {
        // The logged-in user's id and the shared device parameters are added here, so callers pass
        // only the id of the profile to show.
        getModel().requestPersonInfo(UserInfoHelper.getUserId(), otherUserId, getCommonParams(), this);
    }

    @Override
    public void onSuccess(PersonInfoBean.DataBean bean) {
        // Both success and failure post the complete state first, which
        // BaseVmDialogFragment.handleEvent turns into hideLoading.
        postComplete();
        liveData.post(bean);
    }

    @Override
    public void onFailure(String message) {
        postComplete();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onError(int errorCode, String message) {
        postError(errorCode, message);
    }
}
