/*
 * View model that fetches the match detail between the logged-in user and another user. It reports
 * the result through the LiveData and the complete and error signals from the base class.
 */
package com.ixvilix.meu.module_matching.degrees;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.MatchingDetailBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 与另一用户的匹配度
 */
public class DegreesViewModel extends MyBaseViewModel<Object, MatchingDetailBean.DataBean> {

    public DegreesViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadDegrees(String otherUserId) {
        // Copies the common parameters into a new map, so adding the two ids leaves the map
        // returned by getCommonParams unchanged.
        Map<String, Object> map = new HashMap<>(getCommonParams());
        map.put("user_id", UserInfoHelper.getUserId());
        map.put("other_user_id", otherUserId);
        HttpClient.getInstance().request("matching/detail", map, new HttpCallback<MatchingDetailBean>() {
            @Override
            public void onSuccess(MatchingDetailBean bean) {
                // Code 1 means success. postComplete runs before the data is posted, and any other
                // code is passed to postError with the server's message.
                if (bean.getCode() == 1) {
                    postComplete();
                    liveData.post(bean.getData());
                } else {
                    postError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Network failures have no server code, so 0 is reported instead.
                postError(0, errorMsg);
            }
        });
    }
}
