/*
 * Sends the paged like-list request to the "message/like_list" endpoint and routes its result to
 * one ResultCallback. The callback is held in a field and cleared in onDestroy, so a response that
 * arrives later is dropped. A server code other than 1 goes to onError(code, message). A failed
 * call goes to onError(message).
 */
package com.ixvilix.meu.like.list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.LikeListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 赞列表
 */
public class LikeListModel extends BaseModel implements LikeListContract {

    /**
     * 回调
     */
    private ResultCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * 请求赞列表
     */
    public void requestLikeList(String userId, int pageSize, int pageNumber,
                                    Map<String, Object> params, ResultCallback callback) {
        // Each request replaces the stored callback, so only the latest caller hears back.
        this.callback = callback;

        Map<String, Object> data = new HashMap<>(5);
        data.put("user_id", userId);
        data.put("page_size", pageSize);
        data.put("page_num", pageNumber);
        // Common params are added last, so a key they share with user_id, page_size or page_num
        // replaces that value.
        data.putAll(params);
        HttpClient.getInstance().request("message/like_list", data, new HttpCallback<LikeListBean>() {
            @Override
            public void onSuccess(LikeListBean likeListBean) {
                if (LikeListModel.this.callback == null) {
                    return;
                }
                // Code 1 means success and sends the data onward. Any other code counts as a
                // server-side error, with its message.
                if (likeListBean.getCode() != 1) {
                    LikeListModel.this.callback.onError(likeListBean.getCode(), likeListBean.getMessage());
                } else {
                    LikeListModel.this.callback.onDataLoaded(likeListBean.getData());
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (LikeListModel.this.callback != null) {
                    LikeListModel.this.callback.onError(errorMessage);
                }
            }
        });

    }
}
