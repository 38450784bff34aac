/*
 * Wraps an upload response whose data carries only the img_url string, behind the usual code and
 * message envelope.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 图片上传结果
 */
public class UploadPictureBean {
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

    public static class DataBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
