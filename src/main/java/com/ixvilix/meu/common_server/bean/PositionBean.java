/*
 * Wraps a response whose data has one int position with a setter; a position never set stays 0,
 * which is also a valid first row index.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 点赞/取消点赞结果，position 为列表位置（本地设置）
 */
public class PositionBean {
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
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
