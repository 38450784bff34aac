package com.previewlibrary.enitity;

import android.os.Parcelable;

/**
 * Stand-in for ZoomPreviewPicture's IThumbViewInfo: a picture handed to the preview screen.
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
