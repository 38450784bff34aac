package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the API stand-in: the game paths (room types, rooms by type, search, join, quit, create,
 * room info, join applications and their adoption, barrage, punishment choice, sentence and
 * close-room votes, followed players in rooms). Tables: "room_types" {id, name} and "rooms" {id,
 * name, room_type_id, user_id (owner), password ("" = open), create_time (seconds), popularity,
 * players [user ids]} (both seeded), "join_applies" {id, room_id, user_id, isAdopt}, "barrages",
 * "game_choices", "sm_votes" and "delete_votes" (what was sent), "follows" {user_id,
 * other_user_id} (the matching paths'). The seeded rooms' owners are in "game_hosts" (same fields as
 * "users"), so the seed takes no user ids. A user holds one room at a time: joining or creating another
 * leaves the previous one. Joining a locked room needs its password (code
 * {@link #CODE_ROOM_PASSWORD} otherwise); a banned user creates and joins none.
 */
public class GamePaths {
    /** Refused join: the room is locked and the password is missing or wrong. */
    public static final int CODE_ROOM_PASSWORD = 3001;

    public static void register(ApiServer server) {
        server.handle("game/room_type_list", GamePaths::roomTypes);
        server.handle("game/room_list", GamePaths::roomList);
        server.handle("game/search_room", GamePaths::searchRoom);
        server.handle("game/join_room", GamePaths::joinRoom);
        server.handle("game/quit_room", GamePaths::quitRoom);
        server.handle("game/create_room", GamePaths::createRoom);
        server.handle("game/room_info", GamePaths::roomInfo);
        server.handle("game/join_apply_list", GamePaths::applyList);
        server.handle("game/adopt_apply", GamePaths::adoptApply);
        server.handle("game/send_barrage", (request, store) -> record(request, store, "barrages", "content"));
        server.handle("game/choose", (request, store) -> record(request, store, "game_choices", "choice"));
        server.handle("game/sm_vote", (request, store) -> vote(request, store, "sm_votes"));
        server.handle("game/delete_vote", (request, store) -> vote(request, store, "delete_votes"));
        server.handle("game/follow_player_game", GamePaths::followPlayerGame);
    }

    private static Object roomTypes(Request request, Store store) {
        return list(store.table("room_types").where("is_show", "1"));
    }

    private static Object roomList(Request request, Store store) {
        return page(request, rooms(store, request.require("room_type_id"), null));
    }

    /** Rooms whose name holds the keyword or whose number is the keyword. */
    private static Object searchRoom(Request request, Store store) {
        return page(request, rooms(store, null, request.require("keyword")));
    }

    /** An empty room_id joins the first open room the user doesn't own (quick join). */
    private static Object joinRoom(Request request, Store store) {
        JsonObject user = player(store, request.require("user_id"));
        String roomId = request.param("room_id");
        JsonObject room = null;
        if (roomId.isEmpty()) {
            for (JsonObject candidate : store.table("rooms").where("is_open", "1")) {
                if (candidate.get("password").getAsString().isEmpty() && !isOwner(candidate, user)) {
                    room = candidate;
                    break;
                }
            }
            if (room == null) {
                throw new ApiError("暂无可加入的房间");
            }
        } else {
            room = room(store, roomId);
            String password = room.get("password").getAsString();
            if (!password.isEmpty() && !isOwner(room, user) && !password.equals(request.param("password"))) {
                throw new ApiError(CODE_ROOM_PASSWORD, "房间密码错误");
            }
        }
        enter(store, room, user);
        JsonObject data = new JsonObject();
        data.add("room_id", room.get("id"));
        return data;
    }

    private static Object quitRoom(Request request, Store store) {
        JsonObject user = user(store, request.require("user_id"));
        leave(room(store, request.require("room_id")), user);
        return null;
    }

    private static Object createRoom(Request request, Store store) {
        JsonObject user = player(store, request.require("user_id"));
        JsonObject type = store.table("room_types").get(request.require("room_type_id"));
        if (type == null) {
            throw new ApiError("房间类型不存在");
        }
        JsonObject room = new JsonObject();
        room.addProperty("name", request.require("name"));
        room.add("room_type_id", type.get("id"));
        room.add("user_id", user.get("id"));
        room.addProperty("password", request.param("password"));
        room.addProperty("create_time", System.currentTimeMillis() / 1000);
        room.addProperty("popularity", 0);
        room.addProperty("is_open", "1");
        room.add("players", new JsonArray());
        store.table("rooms").insert(room);
        enter(store, room, user);
        JsonObject data = new JsonObject();
        data.add("room_id", room.get("id"));
        return data;
    }

    /** The room, its owner and its players, read by the room screen: RoomInfoBean.data. */
    private static Object roomInfo(Request request, Store store) {
        JsonObject room = room(store, request.require("room_id"));
        JsonObject data = new JsonObject();
        data.add("id", room.get("id"));
        data.add("name", room.get("name"));
        data.add("user_id", room.get("user_id"));
        data.add("room_type_id", room.get("room_type_id"));
        data.add("create_time", room.get("create_time"));
        JsonArray players = new JsonArray();
        for (JsonElement id : room.getAsJsonArray("players")) {
            JsonObject player = person(store, id.getAsString());
            if (player != null) {
                JsonObject row = new JsonObject();
                row.add("user_id", player.get("id"));
                row.add("user_name", player.get("name"));
                row.add("user_avatar_url", player.get("avatar_url"));
                players.add(row);
            }
        }
        data.add("players", players);
        return data;
    }

    /** The room's join applications, for its owner only: JoinGameApplyBean.data. */
    private static Object applyList(Request request, Store store) {
        JsonObject room = ownedRoom(request, store);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject apply : store.table("join_applies").where("room_id", room.get("id").getAsString())) {
            JsonObject applicant = person(store, apply.get("user_id").getAsString());
            if (applicant != null) {
                JsonObject row = new JsonObject();
                row.add("user_id", applicant.get("id"));
                row.add("user_avatar_url", applicant.get("avatar_url"));
                row.add("user_name", applicant.get("name"));
                row.add("signature", applicant.get("signature"));
                row.add("birthday", applicant.get("birthday"));
                row.add("user_gender", applicant.get("gender"));
                row.add("isAdopt", apply.get("isAdopt"));
                rows.add(row);
            }
        }
        return page(request, rows);
    }

    /** The owner accepts one applicant; the request must carry the right "token" signature. */
    private static Object adoptApply(Request request, Store store) {
        if (!Signature.isValid(request.getParams())) {
            throw new ApiError("签名错误");
        }
        JsonObject room = ownedRoom(request, store);
        String playerId = request.require("player_id");
        for (JsonObject apply : store.table("join_applies").where("room_id", room.get("id").getAsString())) {
            if (apply.get("user_id").getAsString().equals(playerId)) {
                apply.addProperty("isAdopt", 1);
                return null;
            }
        }
        throw new ApiError("申请不存在");
    }

    /**
     * What a user sent in a room (a barrage's content, a punishment choice or its rating), kept in
     * the table: the game itself is not run here.
     */
    private static Object record(Request request, Store store, String table, String field) {
        JsonObject user = user(store, request.require("user_id"));
        JsonObject room = room(store, request.require("room_id"));
        JsonObject row = new JsonObject();
        row.add("room_id", room.get("id"));
        row.add("user_id", user.get("id"));
        row.addProperty(field, request.require(field));
        store.table(table).insert(row);
        return null;
    }

    /**
     * One vote per user and room, kept in the table: on the current sentence ("sm_votes", 1 =
     * correct, 0 = wrong) or on closing the room ("delete_votes", 1 = close, 0 = cancel).
     */
    private static Object vote(Request request, Store store, String table) {
        JsonObject user = user(store, request.require("user_id"));
        JsonObject room = room(store, request.require("room_id"));
        String vote = request.require("vote");
        if (!vote.equals("1") && !vote.equals("0")) {
            throw new ApiError("投票无效");
        }
        String id = room.get("id").getAsString() + "_" + user.get("id").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.add("room_id", room.get("id"));
        row.add("user_id", user.get("id"));
        row.addProperty("vote", Integer.parseInt(vote));
        store.table(table).insert(row);
        return null;
    }

    /** Users the user follows who are in a room now: FollowPlayerGameBean.data. */
    private static Object followPlayerGame(Request request, Store store) {
        String userId = request.require("user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : store.table("follows").where("user_id", userId)) {
            JsonObject followed = person(store, follow.get("other_user_id").getAsString());
            if (followed != null && roomOf(store, followed.get("id").getAsString()) != null) {
                JsonObject row = new JsonObject();
                row.add("user_id", followed.get("id"));
                row.add("user_name", followed.get("name"));
                row.add("user_avatar_url", followed.get("avatar_url"));
                row.addProperty("photo_frame", "");
                rows.add(row);
            }
        }
        return list(rows);
    }

    // ---------------------------------------------------------------------------------------

    private static JsonObject user(Store store, String userId) {
        JsonObject user = store.table("users").get(userId);
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        return user;
    }

    /** A user who may create or join a room: one banned ("is_prohibition" 1) may not. */
    private static JsonObject player(Store store, String userId) {
        JsonObject user = user(store, userId);
        if (user.has("is_prohibition") && user.get("is_prohibition").getAsInt() == 1) {
            throw new ApiError("你已被禁止进入游戏房间");
        }
        return user;
    }

    /** A user, or a seeded room owner; null when neither. */
    private static JsonObject person(Store store, String userId) {
        JsonObject user = store.table("users").get(userId);
        return user != null ? user : store.table("game_hosts").get(userId);
    }

    private static JsonObject room(Store store, String roomId) {
        JsonObject room = store.table("rooms").get(roomId);
        if (room == null || !"1".equals(room.get("is_open").getAsString())) {
            throw new ApiError("房间不存在");
        }
        return room;
    }

    private static JsonObject ownedRoom(Request request, Store store) {
        JsonObject user = user(store, request.require("user_id"));
        JsonObject room = room(store, request.require("room_id"));
        if (!isOwner(room, user)) {
            throw new ApiError("只有房主可以处理加入申请");
        }
        return room;
    }

    private static boolean isOwner(JsonObject room, JsonObject user) {
        return room.get("user_id").getAsString().equals(user.get("id").getAsString());
    }

    /** The open room the user is in, or null. */
    private static JsonObject roomOf(Store store, String userId) {
        for (JsonObject room : store.table("rooms").where("is_open", "1")) {
            for (JsonElement id : room.getAsJsonArray("players")) {
                if (id.getAsString().equals(userId)) {
                    return room;
                }
            }
        }
        return null;
    }

    /** Moves the user into the room (out of any other); a newcomer who isn't the owner applies to join. */
    private static void enter(Store store, JsonObject room, JsonObject user) {
        JsonObject current = roomOf(store, user.get("id").getAsString());
        if (current == room) {
            return;
        }
        if (current != null) {
            leave(current, user);
        }
        room.getAsJsonArray("players").add(user.get("id"));
        room.addProperty("popularity", room.get("popularity").getAsInt() + 1);
        if (!isOwner(room, user)) {
            boolean applied = false;
            for (JsonObject apply : store.table("join_applies").where("room_id", room.get("id").getAsString())) {
                applied |= apply.get("user_id").getAsString().equals(user.get("id").getAsString());
            }
            if (!applied) {
                JsonObject apply = new JsonObject();
                apply.add("room_id", room.get("id"));
                apply.add("user_id", user.get("id"));
                apply.addProperty("isAdopt", 0);
                store.table("join_applies").insert(apply);
            }
        }
    }

    /** Takes the user out of the room; a room its owner leaves closes. */
    private static void leave(JsonObject room, JsonObject user) {
        JsonArray players = room.getAsJsonArray("players");
        for (int i = players.size() - 1; i >= 0; i--) {
            if (players.get(i).getAsString().equals(user.get("id").getAsString())) {
                players.remove(i);
            }
        }
        if (isOwner(room, user)) {
            room.addProperty("is_open", "0");
        }
    }

    /** Open rooms of the type (or any type), whose name holds the keyword or whose id is it (or all). */
    private static List<JsonObject> rooms(Store store, String typeId, String keyword) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : store.table("rooms").where("is_open", "1")) {
            String id = room.get("id").getAsString();
            if (typeId != null && !typeId.equals(room.get("room_type_id").getAsString())) {
                continue;
            }
            if (keyword != null && !id.equals(keyword) && !room.get("name").getAsString().contains(keyword)) {
                continue;
            }
            JsonObject owner = person(store, room.get("user_id").getAsString());
            JsonObject type = store.table("room_types").get(room.get("room_type_id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.add("name", room.get("name"));
            row.add("popularity", room.get("popularity"));
            row.addProperty("is_lock", room.get("password").getAsString().isEmpty() ? 0 : 1);
            row.addProperty("room_type_name", type == null ? "" : type.get("name").getAsString());
            row.addProperty("user_name", owner == null ? "" : owner.get("name").getAsString());
            row.addProperty("is_vip", owner != null && owner.has("is_vip") ? owner.get("is_vip").getAsInt() : 0);
            row.addProperty("gender", owner == null ? "" : owner.get("gender").getAsString());
            row.addProperty("user_birthday", owner == null ? "" : owner.get("birthday").getAsString());
            row.addProperty("user_avatar_url", owner == null ? "" : owner.get("avatar_url").getAsString());
            row.addProperty("photo_frame", "");
            rows.add(row);
        }
        return rows;
    }

    /** One page of the rows as {list}: page_num from 1, page_size (10 when not sent). */
    private static JsonObject page(Request request, List<JsonObject> rows) {
        int pageNum = Math.max(1, number(request.param("page_num"), 1));
        int pageSize = Math.max(1, number(request.param("page_size"), 10));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return list(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
