/*
 * Holds the loaded questions in one static LiveData shared by the whole process. Loaders save into
 * it and pages observe it.
 */
package com.ixvilix.meu.module_matching.subject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvilix.meu.common_server.bean.MatchingSubjectBean;

/**
 * Desc: 问题缓存，题目加载后保存于此，页面观察它
 */
public class SubjectCache {

    private static final MutableLiveData<MatchingSubjectBean.DataBean> SUBJECTS = new MutableLiveData<>();

    public static void save(MatchingSubjectBean.DataBean dataBean) {
        // postValue can be called from any thread but sets the value later on the main thread. A
        // get().getValue() right after save may still return the old data, and only the last of
        // several quick saves is delivered.
        SUBJECTS.postValue(dataBean);
    }

    public static LiveData<MatchingSubjectBean.DataBean> get() {
        // The LiveData is exposed as read-only, so only save can change it.
        return SUBJECTS;
    }
}
