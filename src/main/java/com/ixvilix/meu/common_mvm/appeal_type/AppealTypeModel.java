/*
 * Fetches the appeal types from message/appeal_type using only the common parameters. The map is
 * copied first, so the caller's map stays as it was.
 */
package com.ixvilix.meu.common_mvm.appeal_type;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.AppealTypeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 申诉类型model
 */
public class AppealTypeModel extends BaseModel {

    /**
     * 请求申诉类型
     */
    public void loadAppealTypes(Map<String, Object> params, HttpCallback<AppealTypeBean> callback) {
        Map<String, Object> maps = new HashMap<>(params);
        HttpClient.getInstance().request("message/appeal_type", maps, callback);
    }
}
