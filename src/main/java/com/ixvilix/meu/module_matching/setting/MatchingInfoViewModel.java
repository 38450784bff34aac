/*
 * Loads the current user's matching info through MatchingInfoModel, passing this object as the
 * MatchingInfoView callback. A successful load posts completion and then the data to liveData.
 */
package com.ixvilix.meu.module_matching.setting;

import android.app.Application;

import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

public class MatchingInfoViewModel extends MyBaseViewModel<MatchingInfoModel, MatchingInfoBean.DataBean> implements MatchingInfoContract.MatchingInfoView {

    public MatchingInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MatchingInfoModel createModel() {
        return new MatchingInfoModel();
    }

    @Override
    public void showMatchingInfo(MatchingInfoBean.DataBean info) {
        postComplete();
        liveData.postValue(info);
    }

    @Override
    public void showErrorMessage(String msg) {
        // The message is neither shown nor stored here. Only completion is posted, and liveData
        // gets no value.
        postComplete();
    }


    public void loadData() {
        String userId = UserInfoHelper.getUserId();
        getModel().loadMatchingInfo(userId,getCommonParams(),this);
    }

    @Override
    public void onError(int code, String msg) {
        // Server error codes go to postError, and no completion is posted on this path.
        postError(code, msg);
    }

}
