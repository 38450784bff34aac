/*
 * Declares the callback that a topic detail request reports to: loaded data, a failure message, or
 * an error code through ErrorCallback.
 */
package com.ixvilix.meu.module_dynamic.topic.detail;

import com.ixvilix.meu.common_server.bean.TopicDetailBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface TopicDetailContract {
    interface Callback extends ErrorCallback {
        void onTopicLoaded(TopicDetailBean.DataBean data);
        void onLoadFailed(String msg);
    }
}
