package com.ixvilix.meu.common_server.bean;

/**
 * 评论列表（一页）
 */
public class CommentListBean {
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
    }
}
