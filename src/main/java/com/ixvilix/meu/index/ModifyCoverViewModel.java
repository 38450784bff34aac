/*
 * Asks ReplaceCoverPresenter to change the logged-in user's cover and turns its callbacks into
 * view state. Success and failure both post a complete state first; success then sets the returned
 * data on liveData, failure shows the message as a toast, and a response code other than 1 goes
 * through postError.
 */
package com.ixvilix.meu.index;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 更换预览图
 */
public class ModifyCoverViewModel extends MyBaseViewModel<ReplaceCoverPresenter, DataNullBean.DataBean> implements CoverContract.CoverView {

    public ModifyCoverViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean bean) {
        postComplete();
        liveData.setValue(bean);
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

    public void modifyCover(String coverUrl) {
        // This object is passed as the callback, so the presenter's replies arrive in the three
        // methods above.
        getModel().replaceCover(UserInfoHelper.getUserId(), coverUrl, getCommonParams(), this);
    }

    @Override
    protected ReplaceCoverPresenter createModel() {
        return new ReplaceCoverPresenter();
    }
}
