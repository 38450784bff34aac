/*
 * Models one reply that lists banners for the feed page: a code/message envelope and data.list of
 * entries. Each entry carries dynamic_id, link and img_url as strings. The class has getters only
 * and no setters, so callers read entries as received and must check data and list for null.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 动态页 Banner 列表
 */
public class BannerBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String dynamic_id;
            private String link;
            private String img_url;

            public String getDynamic_id() {
                return dynamic_id;
            }

            public String getLink() {
                return link;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
