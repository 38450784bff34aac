package com.example.fansonlib.download;

import com.example.fansonlib.http.retrofit.RetrofitClient;

import d.a.a0.f_2;
import d.a.a0.n;

import g.e0;

import io.reactivex.annotations.NonNull;

import java.io.File;

public class DownloadHelper {
    /**
     * Returns the value produced by subscribe, so the caller holds on to the running download.
     */
    public static d.a.y.b_2 download(final String url, final String dir, final String name, final DownloadCallback<File> callback) {
        return RetrofitClient.getRetrofit().create(DownloadApi.class)
                .download(url)
                .subscribeOn(d.a.f0.b_2.b())
                .observeOn(d.a.f0.b_2.a())
                .map(new n<e0, File>() {
                    @Override
                    public File apply(@NonNull e0 responseBody) throws Exception {
                        return callback.writeToFile(responseBody, dir, name);
                    }
                })
                .observeOn(d.a.x.b.a_2.a())
                .subscribe(new f_2<File>() {
                               @Override
                               public void accept(@NonNull File file) throws Exception {
                                   callback.onSuccess(file);
                               }
                           }, new f_2<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   // A failure from the request or from writeToFile ends here, and
                                   // onComplete is then not called.
                                   callback.onError(throwable);
                               }
                           },
                        new d.a.a0.a_2() {
                            @Override
                            public void run() throws Exception {
                                // Runs only after onSuccess, when the file was written.
                                callback.onComplete();
                            }
                        });
    }
}
