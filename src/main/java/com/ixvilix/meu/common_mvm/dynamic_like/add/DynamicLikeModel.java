/*
 * Posts a like for an item to "dynamic/like" and reports the result, tagged with the caller's list
 * position, to the View2 listener of the most recent call. Code 1 is success, and the position is
 * then written into the returned data so the receiver can locate the row. onDestroy clears the
 * listener, so responses that arrive later are dropped.
 */
package com.ixvilix.meu.common_mvm.dynamic_like.add;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.PositionBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 动态点赞model
 */
public class DynamicLikeModel extends BaseModel implements DynamicLikeContract {

    private View2 listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }


    /**
     * 点赞
     *
     * @param userId   登录用户ID
     * @param id
     * @param type
     * @param position
     * @param params   公共参数
     * @param listener 接口回调
     */
    public void requestLike(String userId, String id, String type, int position, Map<String, Object> params, View2 listener) {
        this.listener = listener;

        Map<String, Object> maps = new HashMap<>(5);
        maps.put("user_id", userId);
        maps.put("id", id);
        maps.put("type", type);
        // Common parameters go in last and override any fixed key they repeat.
        maps.putAll(params);
        HttpClient.getInstance().post("dynamic/like", maps, new HttpCallback<PositionBean>() {
            @Override
            public void onSuccess(PositionBean result) {
                if (DynamicLikeModel.this.listener == null)
                    return;

                if (result.getCode() != 1) {
                    // A rejected like triggers two callbacks in this order: first the positioned
                    // onError2, then the coded onError from ErrorCallback.
                    DynamicLikeModel.this.listener.onError2(position, result.getMessage());
                    DynamicLikeModel.this.listener.onError(result.getCode(), result.getMessage());
                } else {
                    // A null data object is passed on as null, without a position.
                    if (result.getData() != null)
                        result.getData().setPosition(position);
                    DynamicLikeModel.this.listener.onSuccess(result.getData());
                }
            }

            @Override
            public void onError(String error) {
                // Failures without a code call only onError2, and the coded callback is not used.
                if (DynamicLikeModel.this.listener != null)
                    DynamicLikeModel.this.listener.onError2(position, error);
            }
        });
    }
}
