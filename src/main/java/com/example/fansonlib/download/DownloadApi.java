/*
 * Retrofit endpoint that fetches an absolute URL as a streamed response body, emitted through an
 * Observable.
 */
package com.example.fansonlib.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import io.reactivex.annotations.NonNull;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url @NonNull String url);
}
