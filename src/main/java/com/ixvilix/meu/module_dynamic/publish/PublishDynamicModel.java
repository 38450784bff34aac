/*
 * Sends a post to dynamic/publish and routes the reply to one stored callback: reply code 1 goes
 * to onSuccess with the data, any other code goes to onError, and a transport failure goes to
 * onFailure. onDestroy clears the callback so later replies are dropped.
 */
package com.ixvilix.meu.module_dynamic.publish;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 发表动态model
 */
public class PublishDynamicModel extends BaseModel {

    /**
     * Only the latest caller is kept; a second request replaces the callback that any pending
     * reply will use.
     */
    private Callback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * @param content    内容
     * @param categoryId 分类ID
     */
    public void requestPublish(String userId, String content, String categoryId, Map<String, Object> params, Callback listener) {
        this.listener = listener;
        // Copies the common params so the caller's map is left unchanged; the three keys added
        // here overwrite entries with the same name.
        Map<String, Object> maps = new HashMap<>(params);
        maps.put("user_id", userId);
        maps.put("content", content);
        maps.put("category_id", categoryId);
        HttpClient.getInstance().post("dynamic/publish", maps, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean result) {
                // Reads the field when the reply arrives, not the argument, so a reply after
                // onDestroy is ignored.
                if (PublishDynamicModel.this.listener == null)
                    return;
                if (result.getCode() != 1)
                    PublishDynamicModel.this.listener.onError(result.getCode(), result.getMessage());
                else
                    PublishDynamicModel.this.listener.onSuccess(result.getData());
            }

            @Override
            public void onFailure(String error) {
                if (PublishDynamicModel.this.listener != null)
                    PublishDynamicModel.this.listener.onFailure(error);
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean data);

        void onFailure(String error);
    }
}
