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

import com.bumptech.glide.c_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.load.n.i_2;
import com.bumptech.glide.p.g_2;
import com.bumptech.glide.p.k.f_2;
import com.example.fansonlib.image.BitmapLoadCallback;
import com.example.fansonlib.image.ImageLoaderConfig;
import com.example.fansonlib.image.ImageLoaderStrategy;
import com.example.fansonlib.utils.log.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Every load first checks the context, so no request starts for a finishing or destroyed Activity.
 */
public class GlideLoaderStrategy implements ImageLoaderStrategy {
    private ImageLoaderConfig config;
    private g_2 placeholderOptions;
    private g_2 errorOptions;

    @SuppressLint("CheckResult")
    private g_2 buildPlaceholderOptions(ImageLoaderConfig config) {
        // Built once and cached. Later setConfig calls do not rebuild these options.
        if (null == placeholderOptions) {
            placeholderOptions = new g_2();
            placeholderOptions.a(config.getPlaceholderImage())
                    .b(config.getErrorImage())
                    .a(h_2.NORMAL)
                    .a(com.bumptech.glide.load.b_2.PREFER_RGB_565)
                    .a(i_2.a);
        }
        return placeholderOptions;
    }

    @SuppressLint("CheckResult")
    private g_2 buildErrorOptions(ImageLoaderConfig config) {
        // Cached separately from the placeholder options. This set is built from the error image
        // and the circle placeholder image.
        if (null == errorOptions) {
            errorOptions = new g_2();
            errorOptions.b(config.getErrorImage())
                    .a(config.getCirclePlaceholderImage())
                    .a(h_2.NORMAL)
                    .a(com.bumptech.glide.load.b_2.PREFER_RGB_565)
                    .a(i_2.a);
        }
        return errorOptions;
    }

    @Override
    public void setConfig(ImageLoaderConfig config) {
        // Must be set before the first load. The option builders read config then, and a null
        // config throws NullPointerException, which is not caught.
        this.config = config;
    }

    @Override
    public void loadImage(Context context, ImageView imageView, Object url) {
        try {
            if (isContextValid(context)) {
                if (validView(imageView) != null) {
                    j_2<Drawable> builder = c_2.e(context).a(url);
                    builder.a(buildPlaceholderOptions(config));
                    builder.a(0.3f);
                    builder.a(imageView);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtils.getInstance().log("GlideLoaderStrategy - 图片框架引用的上下文已被销毁");
        }
    }

    @Override
    public void loadUrlImage(Context context, ImageView imageView, String url) {
        try {
            if (isContextValid(context)) {
                if (validView(imageView) != null) {
                    j_2<Drawable> builder = c_2.e(context).a(url);
                    builder.a(buildErrorOptions(config));
                    builder.a(g_2.b(new f.a.a.a.b_2()));
                    builder.a(imageView);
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
                    j_2<Drawable> builder = c_2.e(context).a(url);
                    builder.a(0.3f);
                    builder.a(buildPlaceholderOptions(config));
                    builder.a(g_2.b(new f.a.a.a.c_2(radius, 0,
                            f.a.a.a.c_2.b_2.ALL)));
                    builder.a(imageView);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtils.getInstance().log("GlideLoaderStrategy - 图片框架引用的上下文已被销毁");
        }
    }

    @Override
    public void loadBitmap(final Context context, final Object url, final BitmapLoadCallback callback) {
        // Unlike the ImageView loads, this returns silently on an invalid context and catches
        // nothing.
        if (!isContextValid(context)) {
            return;
        }
        j_2<Bitmap> builder = c_2.e(context).b();
        builder.a(url);
        builder.a(new f_2<Bitmap>() {
            @Override
            public void a(@NonNull Bitmap resource, @Nullable com.bumptech.glide.p.l.b_2<? super Bitmap> transition) {
                // The original url is passed back so the caller can match the bitmap to its
                // request.
                callback.onLoadBitmap(resource, url);
            }

            @Override
            public void a(@Nullable Drawable placeholder) {
                // The super call runs first, then the same drawable, possibly null, goes to
                // onLoadDrawable.
                super.a(placeholder);
                callback.onLoadDrawable(placeholder);
            }
        });
    }

    @Override
    public void pauseRequests(Context context) {
        // Skipped when the context is invalid, so pause and resume calls may not pair up.
        if (isContextValid(context)) c_2.e(context).g();
    }

    @Override
    public void resumeRequests(Context context) {
        if (isContextValid(context)) c_2.e(context).h();
    }

    private ImageView validView(ImageView imageView) {
        // Returns null only when imageView itself is null.
        if (imageView == null) return null;
        WeakReference<ImageView> imgRef = new WeakReference<>(imageView);
        ImageView img = imgRef.get();
        return (img == null) ? null : img;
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
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        // Non-Activity contexts, such as an Application, always pass.
        return true;
    }
}
