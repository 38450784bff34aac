/*
 * Holds one strategy and forwards config and image loads to it; this facade exposes only setConfig
 * and loadImage.
 */
package com.example.fansonlib.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载门面，委托给 ImageLoaderStrategy（默认 Glide）
 */
public class ImageUtil {
    private static ImageUtil instance;
    private final ImageLoaderStrategy strategy;

    private ImageUtil(ImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    public static void init() {
        // Each call replaces the instance with one backed by a new strategy object.
        instance = new ImageUtil(new GlideLoaderStrategy());
    }

    public static ImageUtil getInstance() {
        // Creates the instance lazily on first use; this check is not synchronized.
        if (instance == null) {
            init();
        }
        return instance;
    }

    public void setConfig(ImageLoaderConfig config) {
        strategy.setConfig(config);
    }

    public void loadImage(Context context, ImageView imageView, Object url) {
        strategy.loadImage(context, imageView, url);
    }
}
