package com.example.fansonlib.download;

import d.a.l;

import g.e0;

import io.reactivex.annotations.NonNull;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    /**
     * Streaming keeps the body unbuffered, so writeToFile reads it as it arrives.
     */
    @Streaming
    @GET
    l<e0> download(@Url @NonNull String url);
}
