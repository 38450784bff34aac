/*
 * Loads the current user's constellation info through ConstellationPresenter, which is created as
 * this view model's model and is given this object as its ConstellationView. A loaded result posts
 * completion and then the data to liveData. A failed load posts completion and shows the message
 * as a toast, and server error codes go to postError.
 */
package com.ixvilix.meu.module_matching.setting;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.ConstellationInfoBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

public class ConstellationInfoViewModel extends MyBaseViewModel<ConstellationPresenter, ConstellationInfoBean.DataBean> implements ConstellationContract.ConstellationView {

    public ConstellationInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected ConstellationPresenter createModel() {
        return new ConstellationPresenter();
    }

    @Override
    public void onConstellationLoaded(ConstellationInfoBean.DataBean model) {
        postComplete();
        liveData.postValue(model);
    }

    @Override
    public void onConstellationFailed(String msg) {
        postComplete();
        ToastUtils.getInstance().showToast(msg);
    }

    public void loadData() {
        String userId = UserInfoHelper.getUserId();
        // Passes this object as the ConstellationView that receives the result, together with the
        // common page params.
        getModel().loadConstellationInfo(userId,getCommonParams(),this);
    }

    @Override
    public void onError(int code, String msg) {
        postError(code, msg);
    }

}
