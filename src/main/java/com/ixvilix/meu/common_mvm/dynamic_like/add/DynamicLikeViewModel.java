/*
 * Lets the UI like an item at a list position through DynamicLikeModel and posts the returned data
 * to liveData on success. On failure it ends loading, shows a toast and posts a StateResult
 * carrying this view model's name and the position. Observers can use that StateResult to tell
 * which row's like failed.
 */
package com.ixvilix.meu.common_mvm.dynamic_like.add;

import android.app.Application;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.PositionBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * @describe 动态点赞viewModel
 */
public class DynamicLikeViewModel extends MyBaseViewModel<DynamicLikeModel, PositionBean.DataBean> implements DynamicLikeContract.View2 {

    public DynamicLikeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求成功回调
     *
     * @param data
     */
    @Override
    public void onSuccess(PositionBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    /**
     * 请求失败回调
     *
     * @param error
     */
    @Override
    public void onError2(int position, String error) {
        postComplete();
        ToastUtils.getInstance().show(error);
        // The tag and the position together let observers tell this failure apart by its source
        // and its row.
        postState(new StateResult("DynamicLikeViewModel", position));
    }

    /**
     * 请求失败回调
     *
     * @param code
     * @param error
     */
    @Override
    public void onError(int code, String error) {
        // For a server-rejected like this runs after onError2, so postError follows the toast and
        // the state post.
        super.postError(code, error);
    }


    /**
     * 点赞动态
     *
     * @param id 动态id
     * @param type 类型
     * @param position position
     */
    public void likeDynamic(String id, String type, int position) {
        // The user ID is read from UserInfoHelper on every call.
        getModel().requestLike(UserInfoHelper.getUserId(), id, type, position, getCommonParams(), this);
    }

    @Override
    protected DynamicLikeModel createModel() {
        return new DynamicLikeModel();
    }
}
