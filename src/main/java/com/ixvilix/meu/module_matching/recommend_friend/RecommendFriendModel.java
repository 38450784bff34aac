/*
 * Posts the current user id plus the common page params to matching/recommend_friend, then
 * forwards the reply to the stored view. Code 1 passes on the data part, any other code goes to
 * onError with the server code and message, and a failed request goes to onRequestFailed. The view
 * sits in a field that onDestroy clears, so replies arriving after that are dropped.
 */
package com.ixvilix.meu.module_matching.recommend_friend;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.RecommendFriendBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 为你推荐好友模型
 */
public class RecommendFriendModel extends BaseModel implements RecommendFriendContract {

    /**
     * Replaced by each requestRecommendFriend call and read only when a reply arrives.
     */
    private RecommendFriendView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 请求为你推荐好友数据
     * @param userId 用户id
     * @param params 页面通用参数
     * @param view 视图
     */
    public void requestRecommendFriend(String userId, Map<String, Object> params, RecommendFriendView view) {
        this.view = view;
        Map<String, Object> map = new HashMap<>(5);
        // Params are copied first, so the user_id set below wins over any user_id already in them.
        map.putAll(params);
        map.put("user_id", userId);
        HttpClient.getInstance().request("matching/recommend_friend", map, new HttpCallback<RecommendFriendBean>() {

            @Override
            public void onSuccess(RecommendFriendBean recommendFriendBean) {
                if (RecommendFriendModel.this.view == null) {
                    return;
                }
                if (recommendFriendBean.getCode() != 1) {
                    RecommendFriendModel.this.view.onError(recommendFriendBean.getCode(), recommendFriendBean.getMessage());
                } else {
                    RecommendFriendModel.this.view.onRecommendFriendLoaded(recommendFriendBean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (RecommendFriendModel.this.view != null) {
                    RecommendFriendModel.this.view.onRequestFailed(msg);
                }
            }
        });
    }
}
