/*
 * Posts a comment-list query to "dynamic/get_comment" and routes the outcome to the View2 listener
 * passed with the most recent call. The fixed query fields are merged with the caller's common
 * parameters. The response code then picks either the success callback or the coded error
 * callback. onDestroy clears the listener, so a response that arrives afterwards is dropped.
 */
package com.ixvilix.meu.common_mvm.comment.select;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.CommentListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 评论列表model
 */
public class CommentListModel extends BaseModel implements CommentListContract {

    /**
     * Each requestComments call overwrites this field, and the callbacks read it when the response
     * arrives, so an earlier request's response goes to the newest listener.
     */
    private View2 listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 获取评论列表
     *
     * @param userId    登录用户ID
     * @param dynamicId 动态ID
     * @param pageSize  分页长短
     * @param pageNum   页码
     * @param params    公共参数
     * @param listener  接口回调
     */
    public void requestComments(String userId, String dynamicId, int pageSize, int pageNum, Map<String, Object> params, View2 listener) {
        this.listener = listener;

        Map<String, Object> maps = new HashMap<>(5);
        maps.put("user_id", userId);
        maps.put("dynamic_id", dynamicId);
        maps.put("page_size", pageSize);
        maps.put("page_num", pageNum);
        // Common parameters are added last, so a key they share with a fixed field, such as
        // "user_id", replaces the fixed value.
        maps.putAll(params);
        HttpClient.getInstance().post("dynamic/get_comment", maps, new HttpCallback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean result) {
                if (CommentListModel.this.listener == null)
                    return;

                // Only code 1 counts as success, and any other code, for example 0, goes to the
                // inherited coded onError with the server message.
                if (result.getCode() != 1)
                    CommentListModel.this.listener.onError(result.getCode(), result.getMessage());
                else
                    CommentListModel.this.listener.onSuccess(result.getData());
            }

            @Override
            public void onError(String error) {
                // Failures that HttpClient reports as a message alone go to onError(String), not
                // to the coded callback.
                if (CommentListModel.this.listener != null)
                    CommentListModel.this.listener.onError(error);
            }
        });
    }
}
