/*
 * Holds a parsed room response: data names the room, its owner id, its type id, its creation time
 * and the player list, each player with id, name and avatar URL. Fields are private with getters
 * only and are filled by reflection under the snake_case keys.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 游戏房间信息
 */
public class RoomInfoBean {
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
        private String name;
        private String user_id;
        private String room_type_id;
        /**
         * A long holds the seconds count; APIs that take milliseconds need it times 1000, e.g. 90
         * s becomes 90000 ms.
         */
        private long create_time;
        private List<PlayersBean> players;

        public String getName() {
            return name;
        }

        /**
         * 房主 id
         */
        public String getUser_id() {
            return user_id;
        }

        public String getRoom_type_id() {
            return room_type_id;
        }

        /**
         * 创建时间（秒）
         */
        public long getCreate_time() {
            return create_time;
        }

        public List<PlayersBean> getPlayers() {
            return players;
        }
    }

    /**
     * A sibling of DataBean rather than nested in it, so it is named RoomInfoBean.PlayersBean.
     */
    public static class PlayersBean {
        private String user_id;
        private String user_name;
        private String user_avatar_url;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_avatar_url() {
            return user_avatar_url;
        }
    }
}
