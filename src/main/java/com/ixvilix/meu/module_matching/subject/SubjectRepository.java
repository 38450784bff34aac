/*
 * Fetches the question set for a user over HttpClient and reports the outcome to the callback
 * stored by the latest loadSubject call. onDestroy clears that callback, so any response arriving
 * afterwards is dropped.
 */
package com.ixvilix.meu.module_matching.subject;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.MatchingSubjectBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 问题数据
 */
public class SubjectRepository extends BaseModel {

    private SubjectContract.SubjectCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * Copies params before adding user_id, which leaves the caller's map untouched and overrides
     * any user_id it held.
     */
    public void loadSubject(String userId, Map<String, Object> params, SubjectContract.SubjectCallback callback) {
        this.callback = callback;
        Map<String, Object> map = new HashMap<>(params);
        map.put("user_id", userId);
        HttpClient.getInstance().request("matching/subject", map, new HttpCallback<MatchingSubjectBean>() {
            @Override
            public void onSuccess(MatchingSubjectBean bean) {
                // Reads the field rather than the parameter, so a later call or onDestroy
                // redirects or silences this response.
                if (SubjectRepository.this.callback == null) {
                    return;
                }
                // Code 1 means success; any other code is passed on with the server's message.
                if (bean.getCode() == 1) {
                    SubjectRepository.this.callback.onSubjectLoaded(bean.getData());
                } else {
                    SubjectRepository.this.callback.onSubjectError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (SubjectRepository.this.callback != null) {
                    SubjectRepository.this.callback.onSubjectFailed(errorMsg);
                }
            }
        });
    }
}
