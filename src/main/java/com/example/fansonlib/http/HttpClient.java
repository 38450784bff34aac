/*
 * Sends form POST and query GET requests through a Retrofit interface and turns each response into
 * a typed callback. Parameters are cleaned into a new map, the call is queued, the body is
 * optionally rewritten by the strategy's response handler, then parsed with Gson into the type the
 * callback declares, or passed raw for String. Every failure path goes through fail, which calls
 * onError and then onFailure. One shared instance holds the strategy; init replaces it.
 */
package com.example.fansonlib.http;

import com.example.fansonlib.http.config.HttpStrategy;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网络请求：post/request 以表单 POST 发送，get 以查询参数发送；路径相对 BaseUrlConfig 的地址
 */
public class HttpClient {
    private static HttpClient instance;
    private final HttpStrategy strategy;
    private final Gson gson = new Gson();

    /**
     * A relative path is resolved against the Retrofit base URL, while a full URL replaces it.
     */
    interface Api {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> fields);

        @GET
        Call<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> query);
    }

    private HttpClient(HttpStrategy strategy) {
        this.strategy = strategy;
    }

    public static void init(HttpStrategy strategy) {
        instance = new HttpClient(strategy);
    }

    public static HttpClient getInstance() {
        // Without an earlier init, a default strategy is created on first use.
        if (instance == null) {
            init(new HttpStrategy<>());
        }
        return instance;
    }

    public <T> void post(String path, Map<String, Object> params, HttpCallback<T> callback) {
        enqueue(api().post(path, clean(params)), callback);
    }

    public <T> void request(String path, Map<String, Object> params, HttpCallback<T> callback) {
        post(path, params, callback);
    }

    public <T> void get(String path, Map<String, Object> params, HttpCallback<T> callback) {
        enqueue(api().get(path, clean(params)), callback);
    }

    private Api api() {
        // A proxy is created on every call from whatever Retrofit instance RetrofitClient returns
        // at that moment.
        return RetrofitClient.getRetrofit().create(Api.class);
    }

    /**
     * 表单不接受空值：null 按空串发送；集合按 JSON 发送
     */
    private Map<String, Object> clean(Map<String, Object> params) {
        Map<String, Object> fields = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Example: {page=1, name=null, ids=[1, 2]} becomes {page=1, name="", ids="[1,2]"};
                // a null map gives an empty one.
                Object value = entry.getValue() == null ? "" : entry.getValue();
                // a list of objects (e.g. answers) goes as its JSON text
                fields.put(entry.getKey(), value instanceof Collection ? gson.toJson(value) : value);
            }
        }
        return fields;
    }

    private <T> void enqueue(Call<ResponseBody> call, final HttpCallback<T> callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                T data;
                try {
                    // Non-2xx responses and empty bodies fail with the status, e.g. "HTTP 404",
                    // without parsing.
                    if (!response.isSuccessful() || response.body() == null) {
                        fail(callback, "HTTP " + response.code());
                        return;
                    }
                    String body = response.body().string();
                    if (strategy.getResponseHandler() != null) {
                        body = strategy.getResponseHandler().handle(body);
                    }
                    Type type = callback.getResultType();
                    // Gson parse errors are RuntimeExceptions and land in the catch below.
                    data = type == String.class ? (T) body : gson.<T>fromJson(body, type);
                } catch (IOException | RuntimeException e) {
                    fail(callback, e.getMessage());
                    return;
                }
                // onSuccess runs outside the try, so an exception thrown by the callback itself is
                // not reported as a request failure.
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures and cancellation arrive here; the message may be null.
                fail(callback, t.getMessage());
            }
        });
    }

    private static void fail(HttpCallback<?> callback, String msg) {
        callback.onError(msg);
        callback.onFailure(msg);
    }
}
