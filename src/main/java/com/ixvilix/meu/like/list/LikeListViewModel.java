/*
 * ViewModel that asks LikeListModel for like pages and turns the results into LiveData and state
 * events for LikeListActivity. Pages hold 12 items, and the page number comes from the activity. A
 * loaded page marks the request complete and is posted to liveData. A failed call shows a toast
 * and posts an "error" state, which stops the refresh spinner.
 */
package com.ixvilix.meu.like.list;

import android.app.Application;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.LikeListBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

public class LikeListViewModel extends MyBaseViewModel<LikeListModel, LikeListBean.DataBean> implements LikeListContract.ResultCallback {

    public LikeListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected LikeListModel createModel() {
        return new LikeListModel();
    }

    /**
     * 请求点赞列表
     */
    public void requestLikeList(int pageNumber) {
        // The current user's id and the shared request params are added here, so callers pass only
        // the page number.
        getModel().requestLikeList(UserInfoHelper.getUserId(),
                12, pageNumber, getCommonParams(), this);
    }

    @Override
    public void onError(int errorCode, String message) {
        postError(errorCode, message);
    }

    @Override
    public void onError(String message) {
        ToastUtils.getInstance().showToast(message);
        postState(new StateResult("error", message));
    }

    @Override
    public void onDataLoaded(LikeListBean.DataBean data) {
        // The completion state is posted before the data, so the activity's state handling runs
        // ahead of setList.
        postComplete();
        liveData.postValue(data);
    }
}
