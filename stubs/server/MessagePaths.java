package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the API stand-in: the message tab's unread counters (FollowMessageBean). They are counted
 * from the rows other modules' paths keep: "likes" {user_id, type ("dynamic"/"comment"), target_id}
 * on the user's "posts" and "comments", "comments" {dynamic_id, user_id} on the user's posts, and
 * matching "follows" {from, to, type ("al"/"sincerely"/"fate"/"constellation")} of the user. A row
 * counts until the screen listing it marks it "read": true. Nothing makes system notices, so that
 * counter stays 0. message/matching_list lists who followed the user through one matching type.
 */
public class MessagePaths {
    private static final String[] MATCHING_TYPES = {"al", "sincerely", "fate", "constellation"};

    public static void register(ApiServer server) {
        server.handle("message/unread_num", MessagePaths::unreadNum);
        server.handle("message/matching_list", MessagePaths::matchingList);
    }

    /** One page (page_num, page_size) of the users who followed the user through type, newest first. */
    private static Object matchingList(Request request, Store store) {
        String type = request.require("type");
        List<JsonObject> follows = new ArrayList<>();
        for (JsonObject follow : store.table("follows").where("to", request.require("user_id"))) {
            if (type.equals(string(follow, "type"))) {
                follows.add(0, follow);
            }
        }
        int size = Integer.parseInt(request.require("page_size"));
        int from = Math.min(follows.size(), (Integer.parseInt(request.require("page_num")) - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject follow : follows.subList(from, Math.min(follows.size(), from + size))) {
            JsonObject user = store.table("users").get(string(follow, "from"));
            JsonObject row = new JsonObject();
            row.addProperty("user_id", string(follow, "from"));
            row.addProperty("name", user == null ? "" : string(user, "name"));
            row.addProperty("avatar_url", user == null ? "" : string(user, "avatar_url"));
            list.add(row);
            // listed follows no longer count as unread (message/unread_num)
            follow.addProperty("read", true);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The signed-in user's unread likes, comments and matching follows, and their sum. */
    private static Object unreadNum(Request request, Store store) {
        String userId = request.require("user_id");
        int likes = 0;
        int comments = 0;
        for (JsonObject post : store.table("posts").where("user_id", userId)) {
            likes += unread(store.table("likes").where("target_id", string(post, "id")), "dynamic", userId);
            for (JsonObject comment : store.table("comments").where("dynamic_id", string(post, "id"))) {
                comments += isUnread(comment, "user_id", userId) ? 1 : 0;
            }
        }
        for (JsonObject comment : store.table("comments").where("user_id", userId)) {
            likes += unread(store.table("likes").where("target_id", string(comment, "id")), "comment", userId);
        }
        JsonObject data = new JsonObject();
        int total = likes + comments;
        for (String type : MATCHING_TYPES) {
            int follows = 0;
            for (JsonObject follow : store.table("follows").where("to", userId)) {
                follows += type.equals(string(follow, "type")) && isUnread(follow, "from", userId) ? 1 : 0;
            }
            data.addProperty("unread_matching_" + type, follows);
            total += follows;
        }
        data.addProperty("unread_like", likes);
        data.addProperty("unread_comment", comments);
        data.addProperty("unread_system", 0);
        data.addProperty("unread_num", total);
        return data;
    }

    private static int unread(Iterable<JsonObject> likes, String type, String userId) {
        int count = 0;
        for (JsonObject like : likes) {
            count += type.equals(string(like, "type")) && isUnread(like, "user_id", userId) ? 1 : 0;
        }
        return count;
    }

    /** Made by another user (field names him) and not marked read. */
    private static boolean isUnread(JsonObject row, String field, String userId) {
        JsonElement read = row.get("read");
        return !userId.equals(string(row, field)) && (read == null || !read.getAsBoolean());
    }

    private static String string(JsonObject row, String field) {
        JsonElement element = row.get(field);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
