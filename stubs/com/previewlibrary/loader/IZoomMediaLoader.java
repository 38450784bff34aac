package com.previewlibrary.loader;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the ZoomPreviewPicture image loader contract: the app hands in how pictures load.
 */
public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);
}
