/*
 * Implements CancelFollowView so that request can hand itself to CancelFollowModel. A successful
 * unfollow posts the returned FollowBean.DataBean. A rejected one goes to postError. A failed
 * request ends with postComplete and a toast.
 */
package com.ixvilix.meu.common_mvm.follow.cancel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.FollowBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 取消关注viewModel
 */
public class CancelFollowViewModel extends MyBaseViewModel<CancelFollowModel, FollowBean.DataBean> implements CancelFollowModel.CancelFollowView {

    public CancelFollowViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CancelFollowModel createModel() {
        return new CancelFollowModel();
    }

    public void request(String otherUserId) {
        // otherUserId is the account to unfollow. The current user id comes from UserInfoHelper on
        // each call.
        getModel().cancel(UserInfoHelper.getUserId(), otherUserId, getCommonParams(), this);
    }

    @Override
    public void onCancelled(FollowBean.DataBean bean) {
        postComplete();
        liveData.post(bean);
    }

    @Override
    public void onFailure(String error) {
        postComplete();
        ToastUtils.getInstance().showToast(error);
    }

    @Override
    public void onError(int code, String error) {
        // Unlike onCancelled and onFailure, this path does not call postComplete.
        postError(code, error);
    }
}
