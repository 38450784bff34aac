/*
 * Gatekeeps raw response bodies: a body is returned unchanged only when it is a JSON object with a
 * code key.
 */
package com.ixvilix.meu.common_server.http;

import com.example.fansonlib.http.config.HttpStrategy;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

/**
 * 服务器响应检查：只接受带 code 的 JSON 信封 {code, message, data}
 */
public class ServerResponseHandler implements HttpStrategy.ResponseHandler {

    @Override
    public String handle(String body) throws IOException {
        try {
            // Bad syntax and non-object JSON such as [1] both throw RuntimeExceptions, which are
            // caught and turned into the IOException.
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.has("code")) {
                return body;
            }
        } catch (RuntimeException ignored) {
            // not JSON: reported below
        }
        throw new IOException("服务器响应格式错误");
    }
}
