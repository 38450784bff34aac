/*
 * Posts a list query to "dynamic/list" with user, type, topic and paging fields, and routes the
 * result to the View2 listener of the most recent call. Code 1 delivers the page data, and any
 * other code goes to the coded error callback. Failures without a code go to onError(String).
 * onDestroy clears the listener, so responses arriving afterwards are dropped.
 */
package com.ixvilix.meu.common_mvm.dynamic_list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DynamicListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 动态列表model
 */
public class DynamicListModel extends BaseModel implements DynamicListContract {

    private View2 listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 获取动态列表
     *
     * @param userId      登录用户ID
     * @param otherUserId 查询用户ID
     * @param type        类型
     * @param typeId      类型ID
     * @param pageSize    分页长短
     * @param pageNum     页码
     * @param topicId     话题id
     * @param params      公共参数
     * @param listener    接口回调
     */
    public void requestList(String userId, String otherUserId, String type, int typeId, int pageSize, int pageNum, String topicId, Map<String, Object> params, View2 listener) {
        // Each call overwrites this field, so overlapping requests all report to the newest
        // listener.
        this.listener = listener;
        Map<String, Object> maps = new HashMap<>(5);
        maps.put("user_id", userId);
        maps.put("other_user_id", otherUserId);
        maps.put("type", type);
        maps.put("type_id", typeId);
        // topic_id is always sent, and loadList in the view model passes an empty string for it.
        maps.put("topic_id", topicId);
        maps.put("page_size", pageSize);
        maps.put("page_num", pageNum);
        // putAll runs last, so a common parameter with the same key as a fixed field, such as
        // "page_size", replaces that field.
        maps.putAll(params);
        HttpClient.getInstance().post("dynamic/list", maps, new HttpCallback<DynamicListBean>() {
            @Override
            public void onSuccess(DynamicListBean result) {
                if (DynamicListModel.this.listener == null)
                    return;

                // Any code other than 1 goes to the coded onError together with the server
                // message.
                if (result.getCode() != 1)
                    DynamicListModel.this.listener.onError(result.getCode(), result.getMessage());
                else
                    DynamicListModel.this.listener.onSuccess(result.getData());
            }

            @Override
            public void onError(String error) {
                if (DynamicListModel.this.listener != null)
                    DynamicListModel.this.listener.onError(error);
            }
        });
    }
}
