package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the API stand-in: the person paths (profile, cover, binding an old id, appeals, feedback,
 * the like list, the version check). Reads "users", "follows" {id = "from|to", from, to}, "likes"
 * {user_id, type, target_id}, "posts" and "comments" {user_id, dynamic_id, main_comment_id}; appeals
 * go to "appeals", feedback to "feedbacks". Appeal types ("appeal_types" {id, content}) and the
 * latest version ("app_versions" {id = "android", version_code, download_url}) come from the seed.
 */
public class PersonPaths {

    public static void register(ApiServer server) {
        server.handle("user/person_info", PersonPaths::personInfo);
        server.handle("user/replace_cover", PersonPaths::replaceCover);
        server.handle("user/band_old_id", PersonPaths::bandOldId);
        server.handle("message/appeal_type", PersonPaths::appealTypes);
        server.handle("message/appeal", PersonPaths::appeal);
        server.handle("user/feedback", PersonPaths::feedback);
        server.handle("message/like_list", PersonPaths::likeList);
        server.handle("app/check_version", (request, store) -> store.table("app_versions").get("android"));
        server.handle("app/download", (request, store) -> null);
    }

    /** The profile of other_user_id, with follow/fans/friend counts, the likes it got and whether user_id follows it. */
    private static Object personInfo(Request request, Store store) {
        JsonObject user = user(store, request.require("other_user_id"));
        String id = string(user, "id");
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "name", "avatar_url", "photo_frame", "cover_url", "gender", "signature"}) {
            data.addProperty(field, string(user, field));
        }
        data.addProperty("age", age(string(user, "birthday")));
        data.addProperty("level", Math.max(1, number(user, "level")));
        data.addProperty("bean_num", number(user, "bean_num"));
        data.addProperty("diamond_num", number(user, "diamond_num"));
        List<JsonObject> follows = store.table("follows").where("from", id);
        List<JsonObject> fans = store.table("follows").where("to", id);
        int friends = 0;
        for (JsonObject follow : follows) {
            if (store.table("follows").get(string(follow, "to") + "|" + id) != null) {
                friends++;
            }
        }
        data.addProperty("follow_num", follows.size());
        data.addProperty("fans_num", fans.size());
        data.addProperty("friend_num", friends);
        data.addProperty("like_num", likesReceived(store, id).size());
        data.addProperty("follow_status", MatchingPaths.followState(store, request.param("user_id"), id));
        return data;
    }

    private static Object replaceCover(Request request, Store store) {
        user(store, request.require("user_id")).addProperty("cover_url", request.require("cover_url"));
        return null;
    }

    /** Binds an existing older account to the signed-in one (once per account). */
    private static Object bandOldId(Request request, Store store) {
        JsonObject user = user(store, request.require("user_id"));
        String oldId = request.require("old_user_id");
        if (oldId.equals(string(user, "id")) || store.table("users").get(oldId) == null) {
            throw new ApiError("ID不存在");
        }
        if (!string(user, "old_user_id").isEmpty()) {
            throw new ApiError("已经绑定过旧ID");
        }
        user.addProperty("old_user_id", oldId);
        return null;
    }

    private static Object appealTypes(Request request, Store store) {
        JsonArray list = new JsonArray();
        for (String id = "1"; store.table("appeal_types").get(id) != null; id = String.valueOf(Integer.parseInt(id) + 1)) {
            list.add(store.table("appeal_types").get(id));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static Object appeal(Request request, Store store) {
        user(store, request.require("user_id"));
        if (store.table("appeal_types").get(request.require("type_id")) == null) {
            throw new ApiError("申诉类型不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", request.param("user_id"));
        row.addProperty("type_id", request.param("type_id"));
        row.addProperty("content", request.require("content"));
        store.table("appeals").insert(row);
        return null;
    }

    private static Object feedback(Request request, Store store) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", string(user(store, request.require("user_id")), "id"));
        row.addProperty("type", request.require("type"));
        row.addProperty("content", request.require("content"));
        store.table("feedbacks").insert(row);
        return null;
    }

    /** One page (page_num, page_size) of the likes the user's posts and comments got, newest first. */
    private static Object likeList(Request request, Store store) {
        String userId = string(user(store, request.require("user_id")), "id");
        List<JsonObject> likes = likesReceived(store, userId);
        int size = Integer.parseInt(request.param("page_size").isEmpty() ? "12" : request.param("page_size"));
        int page = Integer.parseInt(request.param("page_num").isEmpty() ? "1" : request.param("page_num"));
        JsonArray list = new JsonArray();
        for (int i = likes.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
            list.add(likeRow(store, likes.get(i), userId));
            // listed likes no longer count as unread on the message tab (message/unread_num)
            likes.get(i).addProperty("read", true);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonObject likeRow(Store store, JsonObject like, String userId) {
        JsonObject liker = store.table("users").get(string(like, "user_id"));
        JsonObject likeUser = new JsonObject();
        for (String field : new String[]{"photo_frame", "avatar_url", "name", "birthday", "gender"}) {
            likeUser.addProperty(field, liker == null ? "" : string(liker, field));
        }
        boolean onComment = "comment".equals(string(like, "type"));
        JsonObject comment = onComment ? store.table("comments").get(string(like, "target_id")) : null;
        String dynamicId = onComment ? (comment == null ? "" : string(comment, "dynamic_id")) : string(like, "target_id");
        JsonObject post = store.table("posts").get(dynamicId);
        JsonObject row = new JsonObject();
        row.add("like_user", likeUser);
        row.addProperty("content", onComment ? "赞了你的评论" : "赞了你的动态");
        row.addProperty("ctime", like.has("ctime") ? string(like, "ctime") : "0");
        row.addProperty("dynamic_id", dynamicId);
        row.addProperty("dynamic_content", post == null ? "" : string(post, "content"));
        row.addProperty("dynamic_is_delete", post == null ? 1 : 0);
        if (onComment) {
            String mainId = comment == null ? "" : string(comment, "main_comment_id");
            String mainCommentId = mainId.isEmpty() ? string(like, "target_id") : mainId;
            row.addProperty("main_comment_id", mainCommentId);
            row.addProperty("main_comment_is_delete", store.table("comments").get(mainCommentId) == null ? 1 : 0);
        } else {
            row.addProperty("main_comment_id", "");
        }
        // a like on a post carries a comment with an empty id: the row then hides its comment block
        JsonObject me = store.table("users").get(userId);
        JsonObject commentRow = new JsonObject();
        commentRow.addProperty("id", comment == null ? "" : string(comment, "id"));
        commentRow.addProperty("is_delete", comment == null ? 1 : 0);
        commentRow.addProperty("is_like", comment != null && liked(store, userId, string(comment, "id")) ? 1 : 0);
        commentRow.addProperty("like_num", comment == null ? 0 : number(comment, "like_num"));
        commentRow.addProperty("user_name", string(me, "name"));
        commentRow.addProperty("user_birthday", string(me, "birthday"));
        commentRow.addProperty("user_gender", string(me, "gender"));
        commentRow.addProperty("content", comment == null ? "" : string(comment, "content"));
        row.add("comment", commentRow);
        return row;
    }

    /** The likes others gave to the user's posts and comments, in the order they were given. */
    private static List<JsonObject> likesReceived(Store store, String userId) {
        List<JsonObject> likes = new ArrayList<>();
        for (JsonObject like : store.table("likes").where("type", "comment")) {
            JsonObject comment = store.table("comments").get(string(like, "target_id"));
            if (comment != null && userId.equals(string(comment, "user_id"))) {
                likes.add(like);
            }
        }
        for (JsonObject post : store.table("posts").where("user_id", userId)) {
            for (JsonObject like : store.table("likes").where("target_id", string(post, "id"))) {
                if (!"comment".equals(string(like, "type"))) {
                    likes.add(like);
                }
            }
        }
        likes.removeIf(like -> userId.equals(string(like, "user_id")));
        likes.sort((a, b) -> Long.compare(Long.parseLong(string(a, "id")), Long.parseLong(string(b, "id"))));
        return likes;
    }

    private static boolean liked(Store store, String userId, String commentId) {
        for (JsonObject like : store.table("likes").where("user_id", userId)) {
            if ("comment".equals(string(like, "type")) && commentId.equals(string(like, "target_id"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject user(Store store, String id) {
        JsonObject user = store.table("users").get(id);
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        return user;
    }

    private static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String string(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsInt();
    }
}
