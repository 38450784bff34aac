/*
 * Callback base for HttpClient; the result type is read from the subclass's generic superclass.
 */
package com.example.fansonlib.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调：服务器的 JSON 解析为类型参数 T；传输失败时 onError 与 onFailure 都会被调用
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T data);

    public void onError(String errorMsg) {
    }

    public void onFailure(String errorMsg) {
    }

    Type getResultType() {
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            // Works only for a direct subclass with a concrete argument: new
            // HttpCallback<User>(){} yields User; otherwise String, so the raw body is passed.
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
