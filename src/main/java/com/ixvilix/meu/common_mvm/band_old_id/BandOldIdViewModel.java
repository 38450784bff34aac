/*
 * Binds an older user id to the current account through BandOldIdModel and exposes the outcome
 * through getBindResult. A reply with code 1 posts its data after postComplete. Any other code
 * goes to postError. A transport failure calls postComplete and shows the message as a toast.
 */
package com.ixvilix.meu.common_mvm.band_old_id;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 绑定旧用户ID viewModel
 */
public class BandOldIdViewModel extends MyBaseViewModel<BandOldIdModel, DataNullBean.DataBean> {

    public BandOldIdViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 绑定旧用户ID
     *
     * @param oldUserId 旧用户ID
     */
    public void bindUserId(String oldUserId) {
        getModel().bindUserId(UserInfoHelper.getUserId(), oldUserId, getCommonParams(), new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                // Observers of getBindResult see a value only on code 1. Failures show up only
                // through postError or the toast.
                if (bean.getCode() != 1) {
                    postError(bean.getCode(), bean.getMessage());
                } else {
                    postComplete();
                    liveData.post(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                postComplete();
                ToastUtils.getInstance().show(errorMsg);
            }
        });
    }

    /**
     * 绑定结果
     */
    public LiveData<DataNullBean.DataBean> getBindResult() {
        // Returns the same liveData field that bindUserId posts to, typed as LiveData so callers
        // can only observe it.
        return liveData;
    }

    @Override
    protected BandOldIdModel createModel() {
        return new BandOldIdModel();
    }
}
