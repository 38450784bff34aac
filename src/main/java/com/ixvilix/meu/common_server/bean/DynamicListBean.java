/*
 * Models one page of feed items: the code/message envelope with data.list of DynamicBean entries,
 * each holding author, text, images and like state. Only is_like and like_num have setters, so
 * those two values can be changed on an entry in place while the rest stay as read.
 * CommentListBean reuses DynamicBean for the item its comments belong to.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 动态列表（一页）
 */
public class DynamicListBean {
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
        private List<DynamicBean> list;

        public List<DynamicBean> getList() {
            return list;
        }

        public static class DynamicBean {
            private String id;
            private String user_id;
            private int is_like;
            /**
             * Image list of the item; each Img holds only a URL, and the list stays null when
             * unset.
             */
            private List<Img> oimgs;
            private String name;
            private String avatar_url;
            private String content;
            private int like_num;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public int getIs_like() {
                return is_like;
            }

            public List<Img> getOimgs() {
                return oimgs;
            }

            /**
             * This setter and setLike_num do not touch each other, so a caller that changes
             * is_like should adjust like_num to match.
             */
            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public String getName() {
                return name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getContent() {
                return content;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }
        }

        public static class Img {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
