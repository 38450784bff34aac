/*
 * Acts as its own FollowModel listener: follow passes this view model in as the FollowView.
 * onFollowed calls postComplete and posts the data, onError calls postError, and onFailure calls
 * postComplete and shows a toast.
 */
package com.ixvilix.meu.common_mvm.follow.add;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.FollowBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 关注用户viewModel：结果为 FollowBean.DataBean（state 为 "each_follow" 时是互相关注）
 */
public class FollowViewModel extends MyBaseViewModel<FollowModel, FollowBean.DataBean> implements FollowModel.FollowView {

    public FollowViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected FollowModel createModel() {
        return new FollowModel();
    }

    public void follow(String otherUserId, String type) {
        // The logged-in user id is read from UserInfoHelper at call time. The type is passed
        // through unchanged.
        getModel().follow(UserInfoHelper.getUserId(), otherUserId, type, getCommonParams(), this);
    }

    @Override
    public void onFollowed(FollowBean.DataBean bean) {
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
        // Only postError runs here; postComplete is not called for a rejected follow.
        postError(code, error);
    }
}
