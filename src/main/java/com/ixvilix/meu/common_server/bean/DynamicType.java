/*
 * Holds the feed category reply: the code/message envelope and data.list of categories, each an
 * int id with a name. There are getters only; the id reads 0 and the name reads null when unset.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 动态分类列表
 */
public class DynamicType {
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
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
