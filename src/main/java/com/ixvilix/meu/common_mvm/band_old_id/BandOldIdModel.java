/*
 * Posts to user/band_old_id with the logged-in user id and the old user id added to a copy of the
 * common parameters. The caller's callback receives the raw response.
 */
package com.ixvilix.meu.common_mvm.band_old_id;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定旧用户ID model
 */
public class BandOldIdModel extends BaseModel {

    /**
     * 绑定旧用户ID
     */
    public void bindUserId(String userId, String oldUserId, Map<String, Object> params, HttpCallback<DataNullBean> callback) {
        Map<String, Object> maps = new HashMap<>(params);
        maps.put("user_id", userId);
        maps.put("old_user_id", oldUserId);
        HttpClient.getInstance().post("user/band_old_id", maps, callback);
    }
}
