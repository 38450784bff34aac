/*
 * Models one page of comments: the code/message envelope, with data holding the commented feed
 * item and a list of comments. The feed item reuses DynamicListBean's DynamicBean, and each
 * comment carries only a name and content.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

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
        /**
         * Shares its type with feed list entries, so changes to DynamicBean's fields also change
         * what is read here.
         */
        private DynamicListBean.DataBean.DynamicBean dynamic;
        private List<CommentBean> list;

        /**
         * 评论所属的动态
         */
        public DynamicListBean.DataBean.DynamicBean getDynamic() {
            return dynamic;
        }

        public List<CommentBean> getList() {
            return list;
        }

        public static class CommentBean {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
