/*
 * Requests one user's profile on behalf of the logged-in user and routes the reply to a
 * PersonInfoView. Code 1 goes to onSuccess with the data, any other code to onError, and a failed
 * request to onFailure. The view sits in a field until onDestroy clears it.
 */
package com.ixvilix.meu.index;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.PersonInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息
 */
public class PersonInfoPresenter extends BasePresenter implements PersonInfoContract {

    private PersonInfoContract.PersonInfoView view;

    /**
     * Drops the view, so replies arriving after teardown are ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 请求用户资料
     *
     * @param userId      登录用户ID
     * @param otherUserId 要查看的用户ID
     */
    public void requestPersonInfo(String userId, String otherUserId, Map<String, Object> params, PersonInfoContract.PersonInfoView view) {
        this.view = view;
        // Copying the caller's map keeps both ids out of the shared map that getCommonParams
        // returns.
        Map<String, Object> map = new HashMap<>(params);
        map.put("user_id", userId);
        map.put("other_user_id", otherUserId);
        HttpClient.getInstance().request("user/person_info", map, new HttpCallback<PersonInfoBean>() {
            @Override
            public void onSuccess(PersonInfoBean bean) {
                // The field is read when the reply arrives, so a view set by a later call, or a
                // cleared field, wins over the view passed here.
                if (PersonInfoPresenter.this.view == null) {
                    return;
                }
                if (bean.getCode() != 1) {
                    PersonInfoPresenter.this.view.onError(bean.getCode(), bean.getMessage());
                } else {
                    PersonInfoPresenter.this.view.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (PersonInfoPresenter.this.view != null) {
                    PersonInfoPresenter.this.view.onFailure(message);
                }
            }
        });
    }
}
