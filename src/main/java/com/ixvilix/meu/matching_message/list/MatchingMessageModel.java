/*
 * Builds the request for one page of followers of a given match type and sends it through the
 * shared HTTP client.
 */
package com.ixvilix.meu.matching_message.list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.MatchingMessageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 匹配消息model
 */
public class MatchingMessageModel extends BaseModel {

    /**
     * 请求通过 type 匹配关注我的人，一页12个
     */
    public void request(String userId, String type, int pageNum, Map<String, Object> params,
                        HttpCallback<MatchingMessageBean> callback) {
        // Copies the common parameters, so the caller's map isn't changed; the user id, type and
        // paging fields added after it overwrite any entries with the same names.
        Map<String, Object> maps = new HashMap<>(params);
        maps.put("user_id", userId);
        maps.put("type", type);
        maps.put("page_size", 12);
        maps.put("page_num", pageNum);
        HttpClient.getInstance().request("message/matching_list", maps, callback);
    }
}
