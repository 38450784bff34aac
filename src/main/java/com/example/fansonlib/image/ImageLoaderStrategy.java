/*
 * Defines the contract an image library adapter implements: it takes a config, loads images into
 * views (plain, by URL and rounded), delivers bitmaps through a callback, and pauses or resumes
 * requests tied to a context.
 */
package com.example.fansonlib.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载策略
 */
public interface ImageLoaderStrategy {
    void setConfig(ImageLoaderConfig config);

    void loadImage(Context context, ImageView imageView, Object url);

    void loadUrlImage(Context context, ImageView imageView, String url);

    void loadRoundedImage(Context context, ImageView imageView, String url, int radius);

    void loadBitmap(Context context, Object url, BitmapLoadCallback callback);

    void pauseRequests(Context context);

    void resumeRequests(Context context);
}
