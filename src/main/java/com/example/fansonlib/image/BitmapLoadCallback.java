/*
 * Receives the result of an image load, either as a bitmap together with the source it came from
 * or as a drawable.
 */
package com.example.fansonlib.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 位图加载回调
 */
public interface BitmapLoadCallback {
    void onLoadBitmap(Bitmap bitmap, Object url);

    void onLoadDrawable(Drawable drawable);
}
