/*
 * View model for deleting the signed-in account. cancelAccount hands the user id and shared
 * request parameters to the presenter, which reports back through the contract callbacks below.
 * Success is published through the inherited liveData, failure becomes a toast, and errors go to
 * postError.
 */
package com.ixvilix.meu.setting;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 账号注销viewModel
 */
public class CancellationViewModel extends MyBaseViewModel<CancellationPresenter, DataNullBean.DataBean>
        implements CancellationContract.View2 {

    public CancellationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 注销当前账号
     */
    public void cancelAccount() {
        getModel().cancelAccount(UserInfoHelper.getUserId(), getCommonParams(), this);
    }

    /**
     * 注销结果
     */
    public LiveData<DataNullBean.DataBean> getCancelResult() {
        return liveData;
    }

    @Override
    public void onCancelSuccess(DataNullBean.DataBean dataBean) {
        // Signals completion first, then posts the result to observers of getCancelResult.
        postComplete();
        liveData.post(dataBean);
    }

    @Override
    public void onCancelFailed(String msg) {
        // Failure posts nothing to liveData, so observers of getCancelResult get no value for it.
        postComplete();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onError(int errorCode, String message) {
        postError(errorCode, message);
    }

    @Override
    protected CancellationPresenter createModel() {
        return new CancellationPresenter();
    }
}
