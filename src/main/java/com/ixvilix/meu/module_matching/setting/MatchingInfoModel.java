/*
 * Requests matching info for a user over HTTP and passes the reply to a MatchingInfoView held in a
 * field. onDestroy clears that field, so replies that arrive afterwards are dropped.
 */
package com.ixvilix.meu.module_matching.setting;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.MatchingInfoBean;

import java.util.HashMap;
import java.util.Map;

public class MatchingInfoModel extends BaseModel implements MatchingInfoContract {
    private MatchingInfoView callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * 加载匹配信息
     *
     * @param callback 回调
     */
    public void loadMatchingInfo(String userId, Map<String, Object> commonParams, MatchingInfoView callback) {
        // Each call replaces the stored view, so only the most recent caller gets the reply.
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        // Common params go in first, so the user_id put after them wins if the same key is already
        // present.
        params.putAll(commonParams);
        params.put("user_id", userId);
        HttpClient.getInstance().request("matching/info", params, new HttpCallback<MatchingInfoBean>() {
            @Override
            public void onSuccess(MatchingInfoBean bean) {
                if (MatchingInfoModel.this.callback == null) return;
                // A reply that reaches onSuccess still carries a code. Any code other than 1 goes
                // to onError with the server message.
                if (bean.getCode() != 1) {
                    MatchingInfoModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    MatchingInfoModel.this.callback.showMatchingInfo(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (MatchingInfoModel.this.callback != null) {
                    MatchingInfoModel.this.callback.showErrorMessage(errorMsg);
                }
            }
        });
    }



}
