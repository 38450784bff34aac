package com.ixvilix.meu.module_game.create_room.list;

import com.ixvilix.app.module_game.index.OnlineAdapter;

/**
 * 搜索结果的房间行，与首页房间列表相同
 */
public class RoomListAdapter extends OnlineAdapter {
}
