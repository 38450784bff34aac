/*
 * Carries one pluggable response handler, typed by the generic parameter, which callers store and
 * read back so raw server bodies can be checked before parsing.
 */
package com.example.fansonlib.http.config;

import java.io.IOException;

/**
 * HttpClient 的配置：响应处理器
 */
public class HttpStrategy<T extends HttpStrategy.ResponseHandler> {
    /**
     * Null until setResponseHandler is called.
     */
    private T responseHandler;

    public void setResponseHandler(T responseHandler) {
        this.responseHandler = responseHandler;
    }

    public T getResponseHandler() {
        return responseHandler;
    }

    /**
     * 在解析前检查服务器返回的原始内容；不可用时抛出 IOException，回调走失败方法
     */
    public interface ResponseHandler {
        String handle(String body) throws IOException;
    }
}
