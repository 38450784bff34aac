/*
 * Posts a topic-list request and routes the reply to one stored Callback. A reply with code 1 goes
 * to onSuccess with its data. Any other code goes to onError with the server message, and a
 * transport failure goes to onError with code 0. Clearing the callback in onDestroy makes late
 * replies do nothing.
 */
package com.ixvilix.meu.module_dynamic.topic.index;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.TopicListBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.Map;

/**
 * @describe 热门话题与最新话题model
 */
public class TopicListModel extends BaseModel {

    /**
     * Set by each requestTopics call, so replies to earlier requests still in flight reach the
     * most recent callback.
     */
    private Callback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void requestTopics(Map<String, Object> params, Callback listener) {
        this.listener = listener;
        HttpClient.getInstance().post("dynamic/topic_list", params, new HttpCallback<TopicListBean>() {
            @Override
            public void onSuccess(TopicListBean result) {
                if (TopicListModel.this.listener == null)
                    return;
                if (result.getCode() != 1)
                    TopicListModel.this.listener.onError(result.getCode(), result.getMessage());
                else
                    TopicListModel.this.listener.onSuccess(result.getData());
            }

            @Override
            public void onFailure(String error) {
                if (TopicListModel.this.listener != null)
                    TopicListModel.this.listener.onError(0, error);
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(TopicListBean.DataBean data);
    }
}
