/*
 * Callback for a subject request: the loaded data on success, a server code and message on
 * rejection, or a failure message.
 */
package com.ixvilix.meu.module_matching.subject;

import com.ixvilix.meu.common_server.bean.MatchingSubjectBean;

/**
 * Desc: 问题协议
 */
public interface SubjectContract {

    interface SubjectCallback {
        void onSubjectLoaded(MatchingSubjectBean.DataBean dataBean);

        void onSubjectFailed(String errorMsg);

        void onSubjectError(int errorCode, String message);
    }
}
