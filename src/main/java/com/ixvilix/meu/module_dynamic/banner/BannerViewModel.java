/*
 * Connects the banner presenter to LiveData. requestBanner passes the current user id, the common
 * parameters and this object as the callback. Loaded data is posted to liveData, request failures
 * show a toast, and coded errors go to postError.
 */
package com.ixvilix.meu.module_dynamic.banner;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.BannerBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

public class BannerViewModel extends MyBaseViewModel<BannerPresenter, BannerBean.DataBean> implements BannerContract.BannerCallback{

    public BannerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BannerPresenter createPresenter() {
        return new BannerPresenter();
    }

    public void requestBanner(){
        getPresenter().fetchBanners(UserInfoHelper.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onBannerLoaded(BannerBean.DataBean data) {
        // Success and request failure both call postComplete before doing their own work; coded
        // errors only call postError.
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onBannerError(String msg) {
        postComplete();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onError(int code, String message) {
        postError(code, message);
    }
}
