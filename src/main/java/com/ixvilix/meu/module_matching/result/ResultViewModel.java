/*
 * Requests matching-result pages for the logged-in user and publishes each page to liveData after
 * postComplete. Failures also post a StateResult tag. Server code 496 yields "openVip", any other
 * server error or a transport failure yields "ResultViewModel", and transport failures also show
 * the message as a toast.
 */
package com.ixvilix.meu.module_matching.result;

import android.app.Application;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.MatchingResultBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 视图代理
 */
public class ResultViewModel extends MyBaseViewModel<ResultModel, MatchingResultBean.DataBean> implements ResultContract.ResultView {

    public ResultViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected ResultModel createModel() {
        return new ResultModel();
    }

    public void requestMatchingPage(String type,int pageNumber, String password) {
        String userId = UserInfoHelper.getUserId();
        getModel().requestMatchingList(userId, type, pageNumber, password, getCommonParams(), this);
    }

    public void requestMatchingPageDefault(String type,int pageNumber) {
        // For pages that need no password. The model still sends the password key, as an empty
        // string.
        requestMatchingPage(type, pageNumber, "");
    }

    @Override
    public void onError(int code, String msg) {
        // postError runs for every code, 496 included, before the state tag is chosen.
        postError(code, msg);
        // 496 时提示开通会员
        if (code == 496) {
            postState(new StateResult("openVip"));
        } else {
            postState(new StateResult("ResultViewModel"));
        }
    }

    @Override
    public void onMatchingResultLoaded(MatchingResultBean.DataBean matchingInfo) {
        postComplete();
        liveData.postValue(matchingInfo);
    }

    @Override
    public void onRequestFailed(String msg) {
        postComplete();
        ToastUtils.getInstance().showToast(msg);
        postState(new StateResult("ResultViewModel"));
    }
}
