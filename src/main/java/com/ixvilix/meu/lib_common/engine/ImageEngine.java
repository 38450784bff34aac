/*
 * Loads images with Glide for the picture selector, and also opens the gallery to pick a single
 * image. The shared instance serves both as the engine that pickOne passes to the selector and as
 * the one getInstance returns. The grid and folder thumbnails are center-cropped, while the other
 * loads keep the image's own proportions. pickOne hands the first chosen item to the listener and
 * does nothing on an empty result or on cancel.
 */
package com.ixvilix.meu.lib_common.engine;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * 图片选择器的图片加载引擎
 */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {

    /**
     * The private constructor makes this the only instance.
     */
    private static final ImageEngine INSTANCE = new ImageEngine();

    private ImageEngine() {
    }

    public static ImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * 从相册选一张图片，交给 listener；取消时不回调
     */
    public static void pickOne(Activity activity, final PickListener listener) {
        // Limits the gallery to images and to a single selection, so only the first result is
        // forwarded.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(INSTANCE)
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Guards against a null or empty result, so the listener is called only
                        // when something was actually picked.
                        if (result != null && !result.isEmpty()) {
                            listener.onPicked(result.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Receives the picked media item.
     */
    public interface PickListener {
        void onPicked(LocalMedia media);
    }
}
