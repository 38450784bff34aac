/*
 * Base callback for file downloads. Subclasses receive progress, success, error and completion,
 * while writeToFile copies a response body to disk and reports progress as it goes.
 */
package com.example.fansonlib.download;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 下载回调
 */
public abstract class DownloadCallback<T> {

    /**
     * 进度回调
     *
     * @param progress 下载进度百分比
     * @param total    文件总长度
     */
    public abstract void onProgress(int progress, long total);

    /**
     * 文件下载成功
     */
    public abstract void onSuccess(T t);

    /**
     * 文件下载失败
     */
    public abstract void onError(Throwable e);

    /**
     * 下载完成回调
     */
    public void onComplete() {
    }

    /**
     * 写入文件
     *
     * @param body     文件内容
     * @param saveDir  保存文件目录
     * @param fileName 文件名
     * @return 写入的文件
     */
    public File writeToFile(ResponseBody body, String saveDir, String fileName) throws IOException {
        InputStream is = null;
        // Copies in 2 KB chunks and reports progress after each chunk, so a 10 KB body produces at
        // least five progress callbacks.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            is = body.byteStream();
            // Read once up front and passed unchanged to every onProgress call.
            final long total = body.contentLength();
            long sum = 0;
            File dir = new File(saveDir);
            // Creates any missing parent directories so the FileOutputStream below can open the
            // file. An existing file with the same name is overwritten.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName);
            fileOutputStream = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fileOutputStream.write(buf, 0, len);
                // Integer percentage of bytes read so far: with 1024 of 4096 bytes read,
                // 1024*100/4096 = 25. Multiplying before dividing keeps precision, and because sum
                // is a long the product does not overflow for large files.
                final int progress = (int) (sum * 100 / total);
                onProgress(progress, total);
            }
            fileOutputStream.flush();
            return file;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
