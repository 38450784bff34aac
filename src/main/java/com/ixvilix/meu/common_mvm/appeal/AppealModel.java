/*
 * Builds the appeal form from the common parameters plus the user id, type id and reason. It posts
 * the form to message/appeal and hands the raw response to the caller's callback.
 */
package com.ixvilix.meu.common_mvm.appeal;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 申诉model
 */
public class AppealModel extends BaseModel {

    /**
     * 提交申诉
     */
    public void submitAppeal(String userId, String typeId, String content, Map<String, Object> params,
                             HttpCallback<DataNullBean> callback) {
        // The map is copied so the caller's map is not changed. The three keys put after the copy
        // override any common entries with the same name.
        Map<String, Object> maps = new HashMap<>(params);
        maps.put("user_id", userId);
        maps.put("type_id", typeId);
        maps.put("content", content);
        HttpClient.getInstance().post("message/appeal", maps, callback);
    }
}
