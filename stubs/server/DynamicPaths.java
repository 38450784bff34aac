package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the API stand-in: the dynamic (posts) tab's paths. Tables: "posts" {id, user_id, name,
 * avatar_url, content, category_id, topic_id, oimgs [{url}], like_num, comment_num, time};
 * "topics" {id, topic}; "categories" {id (number), name}; "banners" {id, img_url, link,
 * dynamic_id}; "comments" {id, dynamic_id, user_id, name, avatar_url, content, like_num, time};
 * "likes" {user_id, type ("dynamic"/"comment"), target_id}; "topic_follows" {user_id, topic_id};
 * "sign_ins" {user_id, date, continuity}; read only: "follows" {from, to} (the matching paths').
 * Topics, categories, banners and comments come from the seed (the app makes none of them);
 * posts come from dynamic/publish and the seed.
 */
public class DynamicPaths {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Beans rewarded per day of an unbroken sign-in run, up to a week. */
    private static final int SIGN_IN_BEANS_PER_DAY = 10;

    public static void register(ApiServer server) {
        server.handle("dynamic/banner", (request, store) -> list(store.table("banners").all()));
        server.handle("dynamic/category", (request, store) -> list(store.table("categories").all()));
        server.handle("dynamic/list", DynamicPaths::dynamicList);
        server.handle("dynamic/publish", DynamicPaths::publish);
        server.handle("dynamic/topic_list", DynamicPaths::topicList);
        server.handle("dynamic/topic_detail", DynamicPaths::topicDetail);
        server.handle("dynamic/follow_topic", (request, store) -> followTopic(request, store, true));
        server.handle("dynamic/cancel_follow_topic", (request, store) -> followTopic(request, store, false));
        server.handle("dynamic/like", (request, store) -> like(request, store, true));
        server.handle("dynamic/cancel_like", (request, store) -> like(request, store, false));
        server.handle("dynamic/get_comment", DynamicPaths::comments);
        server.handle("user/info", DynamicPaths::userInfo);
        server.handle("user/is_sign_in", DynamicPaths::isSignIn);
        server.handle("user/sign_in_info", DynamicPaths::signInInfo);
        server.handle("user/sign_in", DynamicPaths::signIn);
    }

    /**
     * One page of posts, newest first: a user's posts (other_user_id), a topic's (topic_id), the
     * posts of the users one follows (type "follow") or all posts of a category (type_id, 0 = all).
     */
    private static Object dynamicList(Request request, Store store) {
        String userId = request.param("user_id");
        String otherUserId = request.param("other_user_id");
        String topicId = request.param("topic_id");
        String typeId = request.param("type_id");
        List<String> followed = new ArrayList<>();
        if ("follow".equals(request.param("type"))) {
            if (userId.isEmpty()) {
                throw new ApiError("请先登录");
            }
            for (JsonObject follow : store.table("follows").where("from", userId)) {
                followed.add(string(follow, "to"));
            }
        }
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.table("posts").all()) {
            if (!otherUserId.isEmpty() && !otherUserId.equals(string(post, "user_id"))
                    || !topicId.isEmpty() && !topicId.equals(string(post, "topic_id"))
                    || !typeId.isEmpty() && !"0".equals(typeId) && !typeId.equals(string(post, "category_id"))
                    || "follow".equals(request.param("type")) && !followed.contains(string(post, "user_id"))) {
                continue;
            }
            JsonObject row = post.deepCopy();
            row.addProperty("is_like", isLiked(store, userId, "dynamic", string(post, "id")) ? 1 : 0);
            posts.add(row);
        }
        Collections.reverse(posts);
        return list(page(posts, request));
    }

    /** A new post of the signed-in user, with its text and category. */
    private static Object publish(Request request, Store store) {
        JsonObject user = user(request, store);
        String content = request.param("content").trim();
        if (content.isEmpty()) {
            throw new ApiError("请输入内容");
        }
        String categoryId = request.param("category_id");
        if (categoryId.isEmpty()) {
            throw new ApiError("请选择分类");
        }
        if (store.table("categories").get(categoryId) == null) {
            throw new ApiError("分类不存在");
        }
        JsonObject post = new JsonObject();
        post.addProperty("user_id", string(user, "id"));
        post.addProperty("name", string(user, "name"));
        post.addProperty("avatar_url", string(user, "avatar_url"));
        post.addProperty("content", content);
        post.addProperty("category_id", categoryId);
        post.addProperty("topic_id", request.param("topic_id"));
        post.add("oimgs", new JsonArray());
        post.addProperty("like_num", 0);
        post.addProperty("comment_num", 0);
        post.addProperty("time", LocalDateTime.now().format(TIME));
        store.table("posts").insert(post);
        return null;
    }

    /** Every topic, hot (most posts first) and newest (last added first). */
    private static Object topicList(Request request, Store store) {
        List<JsonObject> newest = store.table("topics").all();
        Collections.reverse(newest);
        List<JsonObject> hot = new ArrayList<>(newest);
        hot.sort(Comparator.comparingInt(topic -> -store.table("posts").where("topic_id", string(topic, "id")).size()));
        JsonObject data = new JsonObject();
        data.add("hot_list", list(hot).get("list"));
        data.add("newest_list", list(newest).get("list"));
        return data;
    }

    /** The topic's name, its number of posts and whether the user follows it. */
    private static Object topicDetail(Request request, Store store) {
        JsonObject topic = topic(request, store);
        JsonObject data = new JsonObject();
        data.addProperty("topic", string(topic, "topic"));
        data.addProperty("dynamic_num", store.table("posts").where("topic_id", string(topic, "id")).size());
        data.addProperty("is_follow", topicFollow(store, request.param("user_id"), string(topic, "id")) == null ? 0 : 1);
        return data;
    }

    private static Object followTopic(Request request, Store store, boolean follow) {
        String userId = string(user(request, store), "id");
        String topicId = string(topic(request, store), "id");
        JsonObject row = topicFollow(store, userId, topicId);
        if (follow) {
            if (row != null) {
                throw new ApiError("已经关注了该话题");
            }
            row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("topic_id", topicId);
            store.table("topic_follows").insert(row);
        } else {
            if (row == null) {
                throw new ApiError("还没有关注该话题");
            }
            store.table("topic_follows").remove(string(row, "id"));
        }
        return null;
    }

    /** Likes (or takes back the like of) a post or a comment: once per user, counted on the target. */
    private static Object like(Request request, Store store, boolean like) {
        String userId = string(user(request, store), "id");
        String type = request.require("type");
        JsonObject target = store.table("comment".equals(type) ? "comments" : "posts").get(request.require("id"));
        if (target == null) {
            throw new ApiError("内容不存在");
        }
        JsonObject row = null;
        for (JsonObject liked : store.table("likes").where("user_id", userId)) {
            if (type.equals(string(liked, "type")) && string(target, "id").equals(string(liked, "target_id"))) {
                row = liked;
            }
        }
        if (like) {
            if (row != null) {
                throw new ApiError("已经点过赞了");
            }
            row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("type", type);
            row.addProperty("target_id", string(target, "id"));
            store.table("likes").insert(row);
        } else {
            if (row == null) {
                throw new ApiError("还没有点赞");
            }
            store.table("likes").remove(string(row, "id"));
        }
        target.addProperty("like_num", number(target, "like_num") + (like ? 1 : -1));
        return null;
    }

    /** The post, and one page of its comments (of one thread when main_comment_id is sent), oldest first. */
    private static Object comments(Request request, Store store) {
        String dynamicId = request.require("dynamic_id");
        JsonObject post = store.table("posts").get(dynamicId);
        if (post == null) {
            throw new ApiError("动态不存在");
        }
        String mainId = request.param("main_comment_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : store.table("comments").where("dynamic_id", dynamicId)) {
            if (!mainId.isEmpty() && !mainId.equals(string(comment, "id"))
                    && !mainId.equals(string(comment, "main_comment_id"))) {
                continue;
            }
            JsonObject row = comment.deepCopy();
            row.addProperty("is_like", isLiked(store, request.param("user_id"), "comment", string(comment, "id")) ? 1 : 0);
            rows.add(row);
        }
        JsonObject data = list(page(rows, request));
        JsonObject dynamic = post.deepCopy();
        dynamic.addProperty("is_like", isLiked(store, request.param("user_id"), "dynamic", dynamicId) ? 1 : 0);
        data.add("dynamic", dynamic);
        return data;
    }

    /** A user's ban state: other_user_id, or the signed-in user when it is empty. */
    private static Object userInfo(Request request, Store store) {
        String otherUserId = request.param("other_user_id");
        JsonObject user = otherUserId.isEmpty() ? user(request, store) : store.table("users").get(otherUserId);
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", string(user, "id"));
        data.addProperty("name", string(user, "name"));
        data.addProperty("is_prohibition", number(user, "is_prohibition"));
        data.addProperty("prohibition_reason", string(user, "prohibition_reason"));
        return data;
    }

    /** Whether the user has signed in today; nobody is signed in while logged out. */
    private static Object isSignIn(Request request, Store store) {
        JsonObject data = new JsonObject();
        data.addProperty("is_sign_in", signInOn(store, request.param("user_id"), LocalDate.now()) == null ? 0 : 1);
        return data;
    }

    /** The user's unbroken run of days signed in and what signing in today gives. */
    private static Object signInInfo(Request request, Store store) {
        String userId = string(user(request, store), "id");
        JsonObject today = signInOn(store, userId, LocalDate.now());
        JsonObject data = new JsonObject();
        data.addProperty("is_sign_in", today == null ? 0 : 1);
        data.addProperty("continuity", today != null ? number(today, "continuity") : run(store, userId) - 1);
        data.addProperty("num", beans(today != null ? number(today, "continuity") : run(store, userId)));
        return data;
    }

    /** Signs in once a day: the run grows when yesterday was signed too; beans go to the user. */
    private static Object signIn(Request request, Store store) {
        JsonObject user = user(request, store);
        String userId = string(user, "id");
        if (signInOn(store, userId, LocalDate.now()) != null) {
            throw new ApiError("今天已经签到过了");
        }
        int continuity = run(store, userId);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("date", LocalDate.now().toString());
        row.addProperty("continuity", continuity);
        store.table("sign_ins").insert(row);
        int num = beans(continuity);
        // a VIP gets as much again; others are told what it would be
        boolean vip = number(user, "is_vip") == 1;
        int vipNum = num;
        user.addProperty("bean", number(user, "bean") + num + (vip ? vipNum : 0));
        JsonObject data = new JsonObject();
        data.addProperty("num", num);
        data.addProperty("vip_num", vipNum);
        data.addProperty("desc", "已连续签到" + continuity + "天");
        data.addProperty("is_vip", vip ? 1 : 0);
        data.addProperty("is_show", 0);
        return data;
    }

    /** The run signing in today makes: one more than yesterday's, or 1. */
    private static int run(Store store, String userId) {
        JsonObject yesterday = signInOn(store, userId, LocalDate.now().minusDays(1));
        return yesterday == null ? 1 : number(yesterday, "continuity") + 1;
    }

    private static int beans(int continuity) {
        return SIGN_IN_BEANS_PER_DAY * Math.min(continuity, 7);
    }

    private static JsonObject signInOn(Store store, String userId, LocalDate date) {
        if (userId.isEmpty()) {
            return null;
        }
        for (JsonObject row : store.table("sign_ins").where("user_id", userId)) {
            if (date.toString().equals(string(row, "date"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject topicFollow(Store store, String userId, String topicId) {
        for (JsonObject row : store.table("topic_follows").where("topic_id", topicId)) {
            if (userId.equals(string(row, "user_id"))) {
                return row;
            }
        }
        return null;
    }

    private static boolean isLiked(Store store, String userId, String type, String targetId) {
        for (JsonObject row : store.table("likes").where("target_id", targetId)) {
            if (userId.equals(string(row, "user_id")) && type.equals(string(row, "type"))) {
                return true;
            }
        }
        return false;
    }

    /** The signed-in user (user_id); refuses the request when there is none. */
    private static JsonObject user(Request request, Store store) {
        JsonObject user = store.table("users").get(request.param("user_id"));
        if (user == null) {
            throw new ApiError("请先登录");
        }
        return user;
    }

    private static JsonObject topic(Request request, Store store) {
        JsonObject topic = store.table("topics").get(request.require("topic_id"));
        if (topic == null) {
            throw new ApiError("话题不存在");
        }
        return topic;
    }

    /** Page page_num (from 1) of page_size rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Request request) {
        int size = request.param("page_size").isEmpty() ? 10 : Integer.parseInt(request.param("page_size"));
        int num = request.param("page_num").isEmpty() ? 1 : Integer.parseInt(request.param("page_num"));
        int from = Math.min(rows.size(), Math.max(0, (num - 1) * size));
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** {list: rows}, as the app's list beans read it. */
    private static JsonObject list(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", array);
        return data;
    }

    private static String string(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsInt();
    }
}
