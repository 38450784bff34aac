/*
 * Holds the reply to joining a room: the code/message envelope and data with the room_id string,
 * which stays null if data lacks it.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 加入房间结果
 */
public class JoinRoomBean {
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
        private String room_id;

        public String getRoom_id() {
            return room_id;
        }
    }
}
