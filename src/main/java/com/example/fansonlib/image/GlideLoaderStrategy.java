/*
 * Loads images with Glide. Each view-loading method first checks that the Context is usable and
 * that an ImageView is present. It then builds a Glide request with shared options taken from the
 * ImageLoaderConfig, optionally adding a circle or rounded-corner transform. The option objects
 * are built lazily and cached in fields, so setConfig must be called before the first load, and
 * later config changes do not reach options that were already built. If Glide rejects a load
 * against a destroyed Activity with IllegalArgumentException, the load is logged and dropped.
 */
package com.example.fansonlib.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.fansonlib.utils.log.LogUtils;

import java.lang.ref.WeakReference;

public class GlideLoaderStrategy implements ImageLoaderStrategy {
    private ImageLoaderConfig config;
    /**
     * Built once on first use and shared by loadImage and loadRoundedImage.
     */
    private RequestOptions placeholderOptions;
    /**
     * Built once on first use for the circular images in loadUrlImage, using the circle
     * placeholder from the config.
     */
    private RequestOptions errorOptions;

    @SuppressLint("CheckResult")
    private RequestOptions buildPlaceholderOptions(ImageLoaderConfig config) {
        // Changes the new instance in place, so the builder's return value is not needed, which is
        // why CheckResult is suppressed.
        if (null == placeholderOptions) {
            placeholderOptions = new RequestOptions();
            placeholderOptions.placeholder(config.getPlaceholderImage())
                    .error(config.getErrorImage())
                    .priority(Priority.NORMAL)
                    .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return placeholderOptions;
    }

    @SuppressLint("CheckResult")
    private RequestOptions buildErrorOptions(ImageLoaderConfig config) {
        if (null == errorOptions) {
            errorOptions = new RequestOptions();
            errorOptions.error(config.getErrorImage())
                    .placeholder(config.getCirclePlaceholderImage())
                    .priority(Priority.NORMAL)
                    .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return errorOptions;
    }

    @Override
    public void setConfig(ImageLoaderConfig config) {
        this.config = config;
    }

    @Override
    public void loadImage(Context context, ImageView imageView, Object url) {
        try {
            if (isContextValid(context)) {
                if (validView(imageView) != null) {
                    RequestBuilder<Drawable> builder = Glide.with(context).load(url);
                    builder.apply(buildPlaceholderOptions(config));
                    // Shows a copy decoded at 30% of the target size first, then replaces it when
                    // the full image arrives.
                    builder.thumbnail(0.3f);
                    builder.into(imageView);
                }
            }
        } catch (IllegalArgumentException e) {
            // Glide.with throws this when the Activity behind the Context is already destroyed,
            // for example if it was destroyed after the check above.
            e.printStackTrace();
            LogUtils.getInstance().log("GlideLoaderStrategy - 图片框架引用的上下文已被销毁");
        }
    }

    @Override
    public void loadUrlImage(Context context, ImageView imageView, String url) {
        try {
            if (isContextValid(context)) {
                if (validView(imageView) != null) {
                    RequestBuilder<Drawable> builder = Glide.with(context).load(url);
                    builder.apply(buildErrorOptions(config));
                    // Applied after the shared options; crops the decoded image to a circle.
                    builder.apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation()));
                    builder.into(imageView);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtils.getInstance().log("GlideLoaderStrategy - 图片框架引用的上下文已被销毁");
        }
    }

    @Override
    public void loadRoundedImage(Context context, ImageView imageView, String url, int radius) {
        try {
            if (isContextValid(context)) {
                if (validView(imageView) != null) {
                    RequestBuilder<Drawable> builder = Glide.with(context).load(url);
                    builder.thumbnail(0.3f);
                    builder.apply(buildPlaceholderOptions(config));
                    // Uses radius as the corner radius, a margin of 0, and rounds every corner.
                    builder.apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(radius, 0,
                            jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL)));
                    builder.into(imageView);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtils.getInstance().log("GlideLoaderStrategy - 图片框架引用的上下文已被销毁");
        }
    }

    @Override
    public void loadBitmap(final Context context, final Object url, final BitmapLoadCallback callback) {
        // There is no view to check here, because the result goes to the callback instead of to a
        // view.
        if (!isContextValid(context)) {
            return;
        }
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(url);
        builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                callback.onLoadBitmap(resource, url);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable placeholder) {
                super.onLoadFailed(placeholder);
                // On failure the callback receives the drawable Glide passes in, which may be null
                // because this request sets no error image.
                callback.onLoadDrawable(placeholder);
            }
        });
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing and resuming act on Glide's request manager for this context, which affects its
        // in-flight and queued loads.
        if (isContextValid(context)) Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (isContextValid(context)) Glide.with(context).resumeRequests();
    }

    private ImageView validView(ImageView imageView) {
        if (imageView == null) return null;
        // The parameter still holds a strong reference, so get() returns the same view. Only a
        // null imageView yields null.
        WeakReference<ImageView> imgRef = new WeakReference<>(imageView);
        return imgRef.get();
    }

    private boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
            // isFinishing alone. Contexts that are not an Activity, such as the application
            // context, always pass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }
}
