/*
 * Posts a follow or unfollow request for one topic to the path the caller chooses, with user_id
 * and topic_id added to a copy of the common params. The reply goes to one stored callback: code 1
 * to onSuccess, other codes to onError, transport failures to onFailure. onDestroy clears the
 * callback so later replies are dropped.
 */
package com.ixvilix.meu.module_dynamic.topic.follow;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 关注 / 取消关注话题model
 */
public class FollowTopicModel extends BaseModel {

    /**
     * Replaced by each requestFollow call and read by replies when they arrive.
     */
    private Callback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * @param path dynamic/follow_topic 或 dynamic/cancel_follow_topic
     */
    public void requestFollow(String path, String userId, String topicId, Map<String, Object> params, Callback listener) {
        this.listener = listener;
        // A copy, so the caller's common params stay unchanged; the two keys overwrite entries
        // with the same name.
        Map<String, Object> maps = new HashMap<>(params);
        maps.put("user_id", userId);
        maps.put("topic_id", topicId);
        HttpClient.getInstance().post(path, maps, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean result) {
                // Checked when the reply arrives, so a reply after onDestroy is ignored.
                if (FollowTopicModel.this.listener == null)
                    return;
                if (result.getCode() != 1)
                    FollowTopicModel.this.listener.onError(result.getCode(), result.getMessage());
                else
                    FollowTopicModel.this.listener.onSuccess(result.getData());
            }

            @Override
            public void onFailure(String error) {
                if (FollowTopicModel.this.listener != null)
                    FollowTopicModel.this.listener.onFailure(error);
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean data);

        void onFailure(String error);
    }
}
