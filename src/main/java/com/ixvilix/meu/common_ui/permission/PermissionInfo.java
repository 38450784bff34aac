/*
 * Immutable holder for the ID of the room the user currently occupies.
 */
package com.ixvilix.meu.common_ui.permission;

/**
 * 当前占用的游戏房间
 */
public class PermissionInfo {
    private final String roomId;

    public PermissionInfo(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
