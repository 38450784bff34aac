/*
 * Serves as the view for the photo-frame wear request. usePhotoFrame adds the current user id and
 * common parameters and hands itself to the presenter. A successful result calls postComplete and
 * posts the data to liveData. A transport failure completes and shows a toast, and a server error
 * code goes to postError.
 */
package com.ixvilix.meu.module_goods.wear;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

public class WearViewModel extends MyBaseViewModel<WearPresenter, DataNullBean.DataBean> implements WearContract.WearView {

    public WearViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void showError(String msg) {
        postComplete();
        ToastUtils.getInstance().showToast(msg);
    }

    @Override
    public void onError(int code, String msg) {
        postError(code, msg);
    }

    public void usePhotoFrame(String goods_id) {
        // The user id is fetched each time a request is sent.
        getPresenter().usePhotoFrame(UserInfoHelper.getUserId(), goods_id, getCommonParams(), this);
    }

    @Override
    public void showResult(DataNullBean.DataBean bean) {
        postComplete();
        // The DataBean from a successful reply is posted as is, even when it is null.
        liveData.post(bean);
    }

    @Override
    protected WearPresenter createPresenter() {
        return new WearPresenter();
    }
}
