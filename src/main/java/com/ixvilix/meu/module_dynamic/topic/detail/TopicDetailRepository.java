/*
 * Requests a topic's detail from the dynamic/topic_detail endpoint and sends the reply to the
 * callback set by the latest fetch. A response code of 1 delivers the data, any other code goes to
 * onError with the server message, and a transport failure goes to onLoadFailed.
 */
package com.ixvilix.meu.module_dynamic.topic.detail;

import com.example.fansonlib.base.BaseRepository;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.TopicDetailBean;

import java.util.HashMap;
import java.util.Map;

public class TopicDetailRepository extends BaseRepository implements TopicDetailContract {
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the callback cleared, the null checks below drop replies that arrive after
        // destruction.
        this.callback = null;
    }

    public void fetchTopicDetail(String userId, String topicId, Map<String, Object> commonParams, Callback callback) {
        // Each fetch replaces the stored callback, so a reply reaches whichever callback was set
        // last.
        this.callback = callback;
        Map<String, Object> params = new HashMap(5);
        params.put("user_id", userId);
        params.put("topic_id", topicId);
        // Common parameters are added last, so one keyed user_id or topic_id would replace the
        // value put above.
        params.putAll(commonParams);
        HttpClient.getInstance().request("dynamic/topic_detail", params, new HttpCallback<TopicDetailBean>() {
            @Override
            public void onSuccess(TopicDetailBean model) {
                if (TopicDetailRepository.this.callback != null) {
                    if (model.getCode() != 1) {
                        TopicDetailRepository.this.callback.onError(model.getCode(), model.getMessage());
                    } else {
                        TopicDetailRepository.this.callback.onTopicLoaded(model.getData());
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                if (TopicDetailRepository.this.callback != null) {
                    TopicDetailRepository.this.callback.onLoadFailed(error);
                }
            }
        });
    }
}
