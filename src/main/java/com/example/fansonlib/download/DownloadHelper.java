/*
 * Starts a download through the shared Retrofit client and connects it to a DownloadCallback. The
 * request runs on the io scheduler, the body is written to disk on the computation scheduler, and
 * the results are delivered on the Android main thread.
 */
package com.example.fansonlib.download;

import com.example.fansonlib.http.retrofit.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import io.reactivex.annotations.NonNull;

import java.io.File;

public class DownloadHelper {
    /**
     * Returns the Disposable so the caller can cancel the transfer. The onProgress calls made by
     * writeToFile run on a computation thread, not on the main thread.
     */
    public static Disposable download(final String url, final String dir, final String name, final DownloadCallback<File> callback) {
        return RetrofitClient.getRetrofit().create(DownloadApi.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@NonNull ResponseBody responseBody) throws Exception {
                        // An IOException thrown here ends the stream, and the error goes to
                        // onError instead of onSuccess.
                        return callback.writeToFile(responseBody, dir, name);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                               @Override
                               public void accept(@NonNull File file) throws Exception {
                                   callback.onSuccess(file);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   callback.onError(throwable);
                               }
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs only after a successful emission, because RxJava never
                                // signals completion after an error.
                                callback.onComplete();
                            }
                        });
    }
}
