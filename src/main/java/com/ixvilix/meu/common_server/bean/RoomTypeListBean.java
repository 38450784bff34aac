/*
 * Holds a response listing room types, each only an id and a display name, behind the code,
 * message and data envelope; getters only, filled by reflection.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 房间类型列表
 */
public class RoomTypeListBean {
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
         * Left null, not empty, if the payload has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
