package com.ixvilix.meu.module_message.index;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.bean.FollowMessageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 未读消息数
 */
public class FollowMessageModel extends BaseModel implements FollowMessageContract {

    private ResultCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * 请求未读消息数
     */
    public void requestUnreadNum(String userId, Map<String, Object> params, ResultCallback callback) {
        this.callback = callback;
        Map<String, Object> data = new HashMap<>(params);
        data.put("user_id", userId);
        HttpClient.getInstance().request("message/unread_num", data, new HttpCallback<FollowMessageBean>() {
            @Override
            public void onSuccess(FollowMessageBean bean) {
                if (FollowMessageModel.this.callback == null) {
                    return;
                }
                if (bean.getCode() != 1) {
                    FollowMessageModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    FollowMessageModel.this.callback.onDataLoaded(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (FollowMessageModel.this.callback != null) {
                    FollowMessageModel.this.callback.onError(errorMessage);
                }
            }
        });
    }
}
