package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the API stand-in: the message tab's unread counters (FollowMessageBean). They are counted
 * from the rows other modules' paths keep: "likes" {user_id, type ("dynamic"/"comment"), target_id}
 * on the user's "posts" and "comments", "comments" {dynamic_id, user_id} on the user's posts, and
 * matching "follows" {from, to, type ("al"/"sincerely"/"fate"/"constellation")} of the user. A row
 * counts until the screen listing it marks it "read": true. Nothing makes system notices, so that
 * counter stays 0.
 */
public class MessagePaths {
    private static final String[] MATCHING_TYPES = {"al", "sincerely", "fate", "constellation"};

    public static void register(ApiServer server) {
        server.handle("message/unread_num", MessagePaths::unreadNum);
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
