/*
 * Maps several submit screens onto the single PerfectInfoModel request, adding the current user id
 * and filling the fields each screen doesn't own with fixed blanks, nulls or zeros. The view model
 * passes itself as the callback. Successful data lands in liveData after postComplete, server
 * error codes go to postError, and transport failures post completion and show a toast.
 */
package com.ixvilix.meu.module_matching.perfect_info;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 完善信息视图代理
 */
public class PerfectInfoViewModel extends MyBaseViewModel<PerfectInfoModel, MatchingInfoBean.DataBean> implements PerfectInfoContract.PerfectInfoView {


    public PerfectInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected PerfectInfoModel createModel() {
        return new PerfectInfoModel();
    }

    public void submitPerfectInfo(String gender,String birthday,String pictureUrl,List<MatchingInfo> infos,
                                  int score, String scorePictureUrl, String password, String constellationIds,
                                  String type) {
        String userId = UserInfoHelper.getUserId();
        // Matching preferences go out as "" and zeros here. Of the four submit methods, only
        // submitMatchingInfo fills them.
        getModel().requestMatchingInfo(userId, gender, birthday, pictureUrl, infos, "", 0, 0, 0, 0,
                type, scorePictureUrl, score, password, constellationIds, getCommonParams(), this);
    }

    public void submitConstellation(String constellationIds){
        String userId = UserInfoHelper.getUserId();
        // Type is fixed to "constellation" and only the constellation ids carry a real value.
        // Gender, birthday, infos and password are put into the map as null.
        getModel().requestMatchingInfo(userId, null, null, "", null, "", 0, 0, 0, 0,
                "constellation", "", 0, null, constellationIds, getCommonParams(), this);
    }

    public void submitFate(String gender,String birthday, String password) {
        String userId = UserInfoHelper.getUserId();
        // Type is fixed to "fate". Only gender, birthday and password carry values, and
        // constellation ids go out as an empty string.
        getModel().requestMatchingInfo(userId, gender, birthday, "", null, "", 0, 0, 0, 0,
                "fate", "", 0, password, "", getCommonParams(), this);
    }

    public void submitMatchingInfo(String pictureUrl, String scorePictureUrl,int score,String matchingGender,
                                   int matchingDegrees,int minAge,int maxAge, int matchingAlScore) {
        String userId = UserInfoHelper.getUserId();
        // Type goes out empty. Only the pictures, score and matching preferences carry values,
        // with infos null and the other text fields empty.
        getModel().requestMatchingInfo(userId, "", "", pictureUrl, null, matchingGender, matchingDegrees, minAge, maxAge,
                matchingAlScore, "", scorePictureUrl, score, "", "", getCommonParams(), this);
    }

    @Override
    public void onMatchingInfoLoaded(MatchingInfoBean.DataBean matchingInfo) {
        postComplete();
        // ConstellationSettingActivity observes this liveData and treats any posted value as a
        // successful submission.
        liveData.postValue(matchingInfo);
    }

    @Override
    public void onError(int code, String msg) {
        postError(code, msg);
    }

    @Override
    public void onRequestFailed(String msg) {
        // No value is posted, so liveData observers are not triggered. The message is only shown
        // as a toast.
        postComplete();
        ToastUtils.getInstance().showToast(msg);
    }
}
