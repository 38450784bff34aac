/*
 * Parcelable image entry for the preview library that carries only the picture URL.
 */
package com.ixvilix.meu.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 大图预览的一张图片
 */
public class PreviewPicBean implements IThumbViewInfo {
    private final String url;

    public PreviewPicBean(String url) {
        this.url = url;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so any new field must be added to
     * both in matching order.
     */
    protected PreviewPicBean(Parcel in) {
        url = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract looks up this static CREATOR to rebuild instances and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<PreviewPicBean> CREATOR = new Parcelable.Creator<PreviewPicBean>() {
        @Override
        public PreviewPicBean createFromParcel(Parcel in) {
            return new PreviewPicBean(in);
        }

        @Override
        public PreviewPicBean[] newArray(int size) {
            return new PreviewPicBean[size];
        }
    };
}
