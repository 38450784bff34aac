/*
 * Carries a version check reply with the code/message envelope. Only the inner DataBean, which
 * holds version_code and download_url, is Parcelable, so the data part can be put into an Intent
 * or Bundle without the envelope.
 */
package com.ixvilix.meu.common_server.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本检查结果
 */
public class CheckVersionBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int version_code;
        private String download_url;

        public int getVersion_code() {
            return version_code;
        }

        public String getDownload_url() {
            return download_url;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, int first and then string.
         * Changing one order without the other misreads the parcel.
         */
        protected DataBean(Parcel in) {
            version_code = in.readInt();
            download_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(version_code);
            dest.writeString(download_url);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors, as the Parcelable contract defines.
            return 0;
        }

        /**
         * Static field that Android looks up to rebuild DataBean instances and arrays from a
         * Parcel; it must stay public, static and named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
