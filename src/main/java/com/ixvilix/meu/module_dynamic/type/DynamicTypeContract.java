/*
 * Declares the listener through which the category request reports its data body or a failure
 * message.
 */
package com.ixvilix.meu.module_dynamic.type;

import com.ixvilix.meu.common_server.bean.DynamicType;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * 描述：主题获取接口
 */
interface DynamicTypeContract {
    interface TypeListener extends ErrorCallback {
        void onSuccess(DynamicType.DataBean data);
        void onError(String message);
    }
}
