/*
 * Lets the UI cancel a like at a list position through DynamicCancelLikeModel and posts the
 * returned data to liveData on success. On any failure it ends loading, shows a toast and posts a
 * StateResult tagged "DynamicCancelLikeViewModel" with the position. Observers can use that
 * StateResult to tell which row's request failed.
 */
package com.ixvilix.meu.common_mvm.dynamic_like.delete;

import android.app.Application;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.PositionBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * @describe 取消点赞viewModel
 */
public class DynamicCancelLikeViewModel extends MyBaseViewModel<DynamicCancelLikeModel, PositionBean.DataBean> implements DynamicCancelLikeContract.View2 {

    public DynamicCancelLikeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onSuccess(PositionBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onError(String error, int position) {
        postComplete();
        ToastUtils.getInstance().show(error);
        // The tag and the position identify both the source of this failure and the row it belongs
        // to.
        postState(new StateResult("DynamicCancelLikeViewModel", position));
    }

    /**
     * 取消点赞
     *
     * @param id   id
     * @param type 类型
     * @param position
     */
    public void cancelLike(String id, String type, int position) {
        // The user ID is read from UserInfoHelper on every call.
        getModel().requestCancelLike(UserInfoHelper.getUserId(), id, type, position, getCommonParams(), this);
    }

    @Override
    protected DynamicCancelLikeModel createModel() {
        return new DynamicCancelLikeModel();
    }
}
