/*
 * Fetches the dynamic categories with a GET to dynamic/category and hands the outcome to a
 * TypeListener. A response with code 1 delivers its data body, any other code delivers code and
 * message as an error, and a transport failure delivers only a message. The listener sits in a
 * field that onDestroy clears, so responses that arrive afterwards are dropped.
 */
package com.ixvilix.meu.module_dynamic.type;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DynamicType;

import java.util.HashMap;
import java.util.Map;

public class DynamicTypePresenter extends BasePresenter implements DynamicTypeContract {

    private TypeListener listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 获取主题分类
     * @param userId            用户id
     * @param isPublish         is_publish 参数
     * @param params            附加参数
     * @param relevantListener  结果回调
     */
    public void fetchCategories(String userId, int isPublish, Map<String, Object> params, TypeListener relevantListener){
        // Each call replaces the stored listener, so any earlier request still pending also
        // reports to this one.
        listener = relevantListener;

        Map<String, Object> paramsMap = new HashMap<>(5);
        paramsMap.put("user_id", userId);
        paramsMap.put("is_publish", isPublish);
        // Added last, so extra params with the key user_id or is_publish override the two values
        // set above.
        paramsMap.putAll(params);

        HttpClient.getInstance().get("dynamic/category", paramsMap, new HttpCallback<DynamicType>() {
            @Override
            public void onSuccess(DynamicType data) {
                if (listener == null ) return;

                if (data.getCode() != 1){
                    listener.onError(data.getCode(), data.getMessage());
                }else {
                    listener.onSuccess(data.getData());
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null )
                    listener.onError(message);
            }
        });
    }
}
