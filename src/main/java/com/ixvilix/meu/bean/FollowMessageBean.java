package com.ixvilix.meu.bean;

public class FollowMessageBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private int unread_matching_sincerely;
        private int unread_matching_fate;
        private int unread_like;
        private int unread_matching_constellation;
        private int unread_comment;
        private int unread_num;
        private int unread_system;
        private int unread_matching_al;

        public int getUnread_matching_sincerely() {
            return unread_matching_sincerely;
        }

        public int getUnread_matching_fate() {
            return unread_matching_fate;
        }

        public int getUnread_like() {
            return unread_like;
        }

        public int getUnread_matching_constellation() {
            return unread_matching_constellation;
        }

        public int getUnread_comment() {
            return unread_comment;
        }

        public int getUnread_num() {
            return unread_num;
        }

        public int getUnread_system() {
            return unread_system;
        }

        public int getUnread_matching_al() {
            return unread_matching_al;
        }

        public void setUnread_matching_sincerely(int unread_matching_sincerely) {
            this.unread_matching_sincerely = unread_matching_sincerely;
        }

        public void setUnread_matching_fate(int unread_matching_fate) {
            this.unread_matching_fate = unread_matching_fate;
        }

        public void setUnread_like(int unread_like) {
            this.unread_like = unread_like;
        }

        public void setUnread_matching_constellation(int unread_matching_constellation) {
            this.unread_matching_constellation = unread_matching_constellation;
        }

        public void setUnread_comment(int unread_comment) {
            this.unread_comment = unread_comment;
        }

        public void setUnread_num(int unread_num) {
            this.unread_num = unread_num;
        }

        public void setUnread_system(int unread_system) {
            this.unread_system = unread_system;
        }

        public void setUnread_matching_al(int unread_matching_al) {
            this.unread_matching_al = unread_matching_al;
        }
    }
}
