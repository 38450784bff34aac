/*
 * Posts an unlike for an item to "dynamic/cancel_like" and reports the result, tagged with the
 * caller's list position, to the View2 listener of the most recent call. On success (code 1) the
 * position is stamped into the returned data. A rejected request and a failure without a code both
 * go to the same positioned error callback. onDestroy clears the listener, so late responses are
 * ignored.
 */
package com.ixvilix.meu.common_mvm.dynamic_like.delete;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.PositionBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 取消点赞model
 */
public class DynamicCancelLikeModel extends BaseModel implements DynamicCancelLikeContract {

    /**
     * Each requestCancelLike call replaces this field, and the callbacks read it when the response
     * arrives, not when the request was made.
     */
    private View2 listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }


    /**
     * 取消点赞
     *
     * @param userId   登录用户ID
     * @param id
     * @param type
     * @param position
     * @param params   公共参数
     * @param listener 接口回调
     */
    public void requestCancelLike(String userId, String id, String type, int position, Map<String, Object> params, View2 listener) {
        this.listener = listener;

        Map<String, Object> maps = new HashMap<>(10);
        maps.put("user_id", userId);
        maps.put("id", id);
        maps.put("type", type);
        // Common parameters are merged last, so they win over fixed keys of the same name.
        maps.putAll(params);
        HttpClient.getInstance().post("dynamic/cancel_like", maps, new HttpCallback<PositionBean>() {
            @Override
            public void onSuccess(PositionBean result) {
                if (DynamicCancelLikeModel.this.listener == null)
                    return;

                // A code other than 1 goes only to the positioned onError, and the coded
                // ErrorCallback method is not called here.
                if (result.getCode() != 1)
                    DynamicCancelLikeModel.this.listener.onError(result.getMessage(), position);
                else {
                    // A null data object is forwarded as null, without a position.
                    if (result.getData() != null)
                        result.getData().setPosition(position);
                    DynamicCancelLikeModel.this.listener.onSuccess(result.getData());
                }
            }

            @Override
            public void onError(String error) {
                if (DynamicCancelLikeModel.this.listener != null)
                    DynamicCancelLikeModel.this.listener.onError(error, position);
            }
        });
    }
}
