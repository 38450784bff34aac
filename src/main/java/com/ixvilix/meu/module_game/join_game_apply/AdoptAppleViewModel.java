/*
 * Sends an approval for one applicant to a room and reports the outcome. Success posts to the live
 * data the apply screen observes, a server error code goes to the error state, and a request
 * failure ends loading with a toast.
 */
package com.ixvilix.meu.module_game.join_game_apply;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

public class AdoptAppleViewModel extends MyBaseViewModel<AdoptApplyModel,DataNullBean.DataBean> implements AdoptApplyContract.Callback {
    public AdoptAppleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * applicantId is the applicant's user id; the model sends it as player_id.
     */
    public void adopt(String applicantId,String roomId){
        // The signed-in user's id goes as user_id next to the applicant, and this view model is
        // the callback.
        getModel().requestAdopt(UserInfoHelper.getUserId(), applicantId,roomId,getCommonParams(),this);
    }

    @Override
    public void onAdoptFailed(String message) {
        postComplete();
        ToastUtils.getInstance().showToast(message);
    }

    @Override
    public void onAdoptSuccess(DataNullBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onError(int code, String msg) {
        postError(code, msg);
    }

    @Override
    protected AdoptApplyModel createModel() {
        return new AdoptApplyModel();
    }
}
