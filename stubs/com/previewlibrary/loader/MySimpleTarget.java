package com.previewlibrary.loader;

/**
 * Stand-in for ZoomPreviewPicture's load callback.
 */
public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed();
}
