/*
 * Loads the category list for the current user through DynamicTypePresenter and turns its
 * callbacks into view model state. Success posts the data, a server error code goes to postError,
 * and a request failure ends loading and shows a toast.
 */
package com.ixvilix.meu.module_dynamic.type;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DynamicType;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 描述：主题分类管理
 */
public class DynamicTypeViewModel extends MyBaseViewModel<DynamicTypePresenter, DynamicType.DataBean> implements DynamicTypeContract.TypeListener {

    public DynamicTypeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * isRelease is sent as the is_publish query value, alongside the common params.
     */
    public void loadTypes(int isRelease){
        getPresenter().fetchCategories(UserInfoHelper.getUserId(), isRelease, getCommonParams(), this);
    }

    /**
     * Only responses with code 1 arrive here; the data body is posted to liveData after completion
     * is signalled.
     */
    @Override
    public void onSuccess(DynamicType.DataBean data) {
        postComplete();
        liveData.postValue(data);
    }

    @Override
    public void onError(int code, String message) {
        postError(code, message);
    }

    @Override
    public void onError(String message) {
        // Of the two error paths only this one calls postComplete; liveData keeps whatever value
        // it last held.
        postComplete();
        ToastUtils.getInstance().show(message);
    }

    @Override
    protected DynamicTypePresenter createPresenter() {
        return new DynamicTypePresenter();
    }
}
