/*
 * Loads topics through TopicListModel with getCommonParams and acts as its callback. Success calls
 * postComplete before posting the data to liveData. Every error, including the code 0 transport
 * failure, is handed to postError.
 */
package com.ixvilix.meu.module_dynamic.topic.index;

import android.app.Application;

import com.ixvilix.meu.common_server.bean.TopicListBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * @describe 热门话题与最新话题
 */
public class TopicListViewModel extends MyBaseViewModel<TopicListModel, TopicListBean.DataBean> implements TopicListModel.Callback {

    public TopicListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadTopics() {
        // The view model passes itself, so replies come back to onSuccess or onError below.
        getModel().requestTopics(getCommonParams(), this);
    }

    @Override
    public void onSuccess(TopicListBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onError(int code, String message) {
        postError(code, message);
    }

    @Override
    protected TopicListModel createModel() {
        return new TopicListModel();
    }
}
