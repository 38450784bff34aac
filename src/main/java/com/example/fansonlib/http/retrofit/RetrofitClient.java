/*
 * Builds and caches one Retrofit instance for the current base address, with OkHttp and fixed
 * timeouts, RxJava 2 call adapters, and callbacks posted to the main thread.
 */
package com.example.fansonlib.http.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.example.fansonlib.http.config.BaseUrlConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 全局 Retrofit：基础地址来自 BaseUrlConfig，回调在主线程
 */
public class RetrofitClient {
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    /**
     * Synchronized so that concurrent callers cannot build two instances at once.
     */
    public static synchronized Retrofit getRetrofit() {
        String baseUrl = BaseUrlConfig.getBaseUrl();
        // Rebuilds whenever the configured address differs from the one the cached instance was
        // built with, so a change to the property or to BaseUrlConfig takes effect on the next
        // call. getBaseUrl must not return null, since equals is called on it.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            // Retrofit runs Call callbacks through this executor, so posting to the main looper's
            // handler makes enqueue callbacks run on the UI thread.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Retrofit rejects a base address whose path does not end in a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
