/*
 * Requests the matched user's details from matching/detail, with the current and other user ids
 * added to a copy of the common parameters. The reply goes untouched to the caller's callback.
 */
package com.ixvilix.meu.common_mvm.matching_detail;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.MatchingDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 匹配对象详情model
 */
public class DetailModel extends BaseModel {

    /**
     * 请求对方的详情
     */
    public void request(String userId, String otherUserId, Map<String, Object> params, HttpCallback<MatchingDetailBean> callback) {
        Map<String, Object> maps = new HashMap<>(params);
        maps.put("user_id", userId);
        maps.put("other_user_id", otherUserId);
        HttpClient.getInstance().request("matching/detail", maps, callback);
    }
}
