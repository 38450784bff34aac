/*
 * Holds a parsed room-list response: each entry gives the room id and name, the host's name,
 * avatar, frame, gender and birthday, a VIP flag and a lock flag, the room type name and a
 * popularity number. Everything is private with getters only, so reflection fills it by the
 * snake_case keys.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 游戏房间列表
 */
public class RoomListBean {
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
            private String id;
            private String name;
            private String user_name;
            /**
             * is_vip and is_lock are ints, not booleans, so callers compare numbers; a missing key
             * leaves 0.
             */
            private int is_vip;
            private String room_type_name;
            private int popularity;
            private String gender;
            /**
             * The birthday stays a raw string; no age is worked out here, unlike the int age in
             * the matching and profile beans.
             */
            private String user_birthday;
            private int is_lock;
            private String user_avatar_url;
            private String photo_frame;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUser_name() {
                return user_name;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getRoom_type_name() {
                return room_type_name;
            }

            public int getPopularity() {
                return popularity;
            }

            public String getGender() {
                return gender;
            }

            public String getUser_birthday() {
                return user_birthday;
            }

            public int getIs_lock() {
                return is_lock;
            }

            public String getUser_avatar_url() {
                return user_avatar_url;
            }

            public String getPhoto_frame() {
                return photo_frame;
            }
        }
    }
}
