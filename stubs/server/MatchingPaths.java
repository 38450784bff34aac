/*
 * Handlers in register answer each matching path by reading and changing rows of the Store's
 * tables; a profile row is created on first use by profile, so later steps can read it without
 * null checks. matching/list checks the daily slide limit, then the fate password, then keeps the
 * users that wanted accepts and builds a card for each from constellationItem and degree. It sorts
 * them in descending order by the mode's field, returns at most page_size of them, and adds their
 * ids to the profile's served_<type>, which a page_num of 0 clears. matching/slide counts a slide
 * only while the day's count is under dailyLimit, unless the user has is_vip 1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the API stand-in: the matching paths, follows and picture upload. A user's matching
 * profile is table "matching" {id = user id, picture_url, al_picture_url, al_score, fate_password,
 * answers (JSON [{subject_id, option_id[]}]), answers_at, constellation_ids, matching_gender,
 * matching_min_age, matching_max_age, matching_degrees, matching_al_score, rated, served_<type> (ids the
 * current run of matching/list pages gave)}; birthday and
 * gender stay on "users". Slides are counted per user, mode and day in table "slides"; past the
 * daily limit slides are refused and lists answer 496, unless the user row says is_vip = 1 (which
 * this stand-in never sets). Follows are table "follows" {id = from|to, from, to, user_id, other_user_id, type}. Seed: "constellations",
 * "constellation_reviews" (high/mid/low) and "subjects".
 */
public class MatchingPaths {
    static final int CODE_OPEN_VIP = 496;
    /** Answers can be changed again this many days after they were given. */
    private static final int MODIFY_DAYS = 15;

    public static void register(ApiServer server) {
        server.handle("matching/info", (request, store) -> info(store, userOf(request, store)));
        server.handle("matching/perfect_info", MatchingPaths::perfectInfo);
        server.handle("matching/recommend_friend", MatchingPaths::recommendFriend);
        server.handle("matching/list", MatchingPaths::list);
        server.handle("matching/slide", MatchingPaths::slide);
        server.handle("matching/constellation_info", MatchingPaths::constellationInfo);
        server.handle("matching/subject", (request, store) -> {
            List<JsonObject> subjects = new ArrayList<>();
            for (int id = 1; store.table("subjects").get(String.valueOf(id)) != null; id++) {
                subjects.add(store.table("subjects").get(String.valueOf(id)));
            }
            JsonObject data = new JsonObject();
            data.add("list", rows(subjects));
            return data;
        });
        server.handle("matching/detail", MatchingPaths::detail);
        server.handle("follow/add", MatchingPaths::follow);
        server.handle("follow/cancel", MatchingPaths::cancelFollow);
        server.handle("upload/picture", (request, store) -> uploadPicture(request, store, server.getBaseUrl()));
    }

    private static JsonObject userOf(Request request, Store store) {
        JsonObject user = store.table("users").get(request.require("user_id"));
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        return user;
    }

    /** The user's matching profile, made empty on first use. */
    static JsonObject profile(Store store, String userId) {
        JsonObject row = store.table("matching").get(userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", userId);
            store.table("matching").insert(row);
        }
        return row;
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int num(JsonObject row, String field) {
        String value = str(row, field);
        try {
            return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int flag(boolean set) {
        return set ? 1 : 0;
    }

    /** What matching/info and matching/perfect_info answer (MatchingInfoBean.data). */
    private static JsonObject info(Store store, JsonObject user) {
        JsonObject profile = profile(store, str(user, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("is_complete_birthday_gender", flag(!str(user, "birthday").isEmpty() && isGender(str(user, "gender"))));
        data.addProperty("is_complete_subject", flag(!str(profile, "answers").isEmpty()));
        data.addProperty("is_complete_picture", flag(!str(profile, "picture_url").isEmpty()));
        data.addProperty("is_complete_al_picture", flag(!str(profile, "al_picture_url").isEmpty()));
        data.addProperty("is_complete_fate_password", flag(!str(profile, "fate_password").isEmpty()));
        data.addProperty("is_complete_constellation", flag(!str(profile, "constellation_ids").isEmpty()));
        data.addProperty("al_score", num(profile, "al_score"));
        data.addProperty("al_picture_url", str(profile, "al_picture_url"));
        data.addProperty("picture_url", str(profile, "picture_url"));
        data.addProperty("fate_password", str(profile, "fate_password"));
        data.addProperty("matching_gender", str(profile, "matching_gender").isEmpty() ? "all" : str(profile, "matching_gender"));
        String answeredAt = str(profile, "answers_at");
        data.addProperty("is_modify", flag(answeredAt.isEmpty()
                || ChronoUnit.DAYS.between(LocalDate.parse(answeredAt), LocalDate.now()) >= MODIFY_DAYS));
        data.addProperty("matching_min_age", minAge(profile));
        data.addProperty("matching_max_age", maxAge(profile));
        data.addProperty("matching_degrees", num(profile, "matching_degrees"));
        data.addProperty("matching_al_score", num(profile, "matching_al_score"));
        return data;
    }

    /** The wanted ages; 16..50 until the user sets them. */
    private static int minAge(JsonObject profile) {
        return str(profile, "matching_min_age").isEmpty() ? 16 : num(profile, "matching_min_age");
    }

    private static int maxAge(JsonObject profile) {
        return str(profile, "matching_max_age").isEmpty() ? 50 : num(profile, "matching_max_age");
    }

    private static boolean isGender(String gender) {
        return "male".equals(gender) || "female".equals(gender);
    }

    /**
     * Stores each field sent non-empty; the matching preferences only from the settings (type ""
     * with a matching_gender; the wizard sends "" and zeros for them).
     */
    private static Object perfectInfo(Request request, Store store) {
        JsonObject user = userOf(request, store);
        JsonObject profile = profile(store, str(user, "id"));
        String gender = request.param("gender");
        if (!gender.isEmpty()) {
            if (!isGender(gender)) {
                throw new ApiError("性别错误");
            }
            user.addProperty("gender", gender);
        }
        String birthday = request.param("birthday");
        if (!birthday.isEmpty()) {
            if (age(birthday) < 0) {
                throw new ApiError("生日错误");
            }
            user.addProperty("birthday", birthday);
        }
        if (!request.param("picture_url").isEmpty()) {
            profile.addProperty("picture_url", request.param("picture_url"));
        }
        String infos = request.param("infos");
        if (!infos.isEmpty()) {
            JsonArray answers = JsonParser.parseString(infos).getAsJsonArray();
            if (answers.size() > 0) {
                if (!str(profile, "answers").isEmpty() && num(info(store, user), "is_modify") == 0) {
                    throw new ApiError(MODIFY_DAYS + "天修改一次");
                }
                profile.addProperty("answers", answers.toString());
                profile.addProperty("answers_at", LocalDate.now().toString());
            }
        }
        if (!request.param("score_picture_url").isEmpty()) {
            profile.addProperty("al_picture_url", request.param("score_picture_url"));
            profile.addProperty("al_score", request.param("score"));
        }
        if (!request.param("password").isEmpty()) {
            profile.addProperty("fate_password", request.param("password"));
        }
        if (!request.param("constellation_ids").isEmpty()) {
            profile.addProperty("constellation_ids", request.param("constellation_ids"));
        }
        if (request.param("type").isEmpty() && !request.param("matching_gender").isEmpty()) {
            for (String field : new String[]{"matching_gender", "matching_degrees", "matching_min_age", "matching_max_age", "matching_al_score"}) {
                if (!request.param(field).isEmpty()) {
                    profile.addProperty(field, request.param(field));
                }
            }
        }
        return info(store, user);
    }

    private static Object recommendFriend(Request request, Store store) {
        String userId = str(userOf(request, store), "id");
        JsonArray list = new JsonArray();
        int online = 0;
        for (JsonObject other : users(store)) {
            online++;
            if (!str(other, "id").equals(userId) && list.size() < 20) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(other, "id"));
                item.addProperty("avatar_url", str(other, "avatar_url"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("curr_online_num", online);
        data.add("list", list);
        return data;
    }

    /** Slides allowed per day and mode; the second figure after the user took the rating option. */
    static int dailyLimit(String type, boolean rated) {
        if ("fate".equals(type)) {
            return rated ? 10 : 3;
        }
        return rated ? 30 : 10;
    }

    private static JsonObject slideCount(Store store, String userId, String type) {
        String id = userId + "|" + type + "|" + LocalDate.now();
        JsonObject row = store.table("slides").get(id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("count", 0);
            store.table("slides").insert(row);
        }
        return row;
    }

    private static boolean limitReached(Store store, JsonObject user, String type) {
        if (num(user, "is_vip") == 1) {
            return false;
        }
        boolean rated = num(profile(store, str(user, "id")), "rated") == 1;
        return num(slideCount(store, str(user, "id"), type), "count") >= dailyLimit(type, rated);
    }

    private static Object slide(Request request, Store store) {
        JsonObject user = userOf(request, store);
        String type = request.require("type");
        if ("1".equals(request.param("matching_score"))) {
            profile(store, str(user, "id")).addProperty("rated", 1);
        }
        JsonObject count = slideCount(store, str(user, "id"), type);
        if (!limitReached(store, user, type)) {
            count.addProperty("count", num(count, "count") + 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("enable_page_slide", !limitReached(store, user, type));
        return data;
    }

    private static Object list(Request request, Store store) {
        JsonObject user = userOf(request, store);
        String userId = str(user, "id");
        JsonObject me = profile(store, userId);
        String type = request.require("type");
        if (limitReached(store, user, type)) {
            throw new ApiError(CODE_OPEN_VIP, "今日匹配次数已用完，开通会员不限次数");
        }
        if ("fate".equals(type)) {
            String password = request.param("password");
            if (password.isEmpty()) {
                throw new ApiError("请画出缘分密码");
            }
            if (!password.equals(str(me, "fate_password"))) {
                throw new ApiError("缘分密码错误");
            }
        }
        // page_num counts the app's replies so far: 0 starts a run, and later pages leave out the
        // users the run already gave, so a retry finds whoever qualifies since
        String servedField = "served_" + type;
        Set<String> served = new HashSet<>(Arrays.asList(num(requestRow(request), "page_num") == 0 ? new String[0] : str(me, servedField).split(",")));
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject other : users(store)) {
            String otherId = str(other, "id");
            JsonObject profile = profile(store, otherId);
            if (otherId.equals(userId) || served.contains(otherId) || !wanted(me, other, profile, type)) {
                continue;
            }
            JsonObject card = card(store, user, other);
            if ("sincerely".equals(type) && card.get("matching_degree").getAsInt() < num(me, "matching_degrees")) {
                continue;
            }
            cards.add(card);
        }
        String sortField = "al".equals(type) ? "al_score" : "sincerely".equals(type) ? "matching_degree" : "match_index";
        cards.sort((a, b) -> b.get(sortField).getAsInt() - a.get(sortField).getAsInt());
        List<JsonObject> page = cards.subList(0, Math.min(Math.max(1, num(requestRow(request), "page_size")), cards.size()));
        page.forEach(card -> served.add(str(card, "id")));
        me.addProperty(servedField, String.join(",", served));
        JsonObject data = new JsonObject();
        data.add("list", rows(page));
        return data;
    }

    private static JsonObject requestRow(Request request) {
        JsonObject row = new JsonObject();
        request.getParams().forEach(row::addProperty);
        return row;
    }

    /** Whether the other user fits my preferences and has what the mode matches on. */
    private static boolean wanted(JsonObject me, JsonObject other, JsonObject profile, String type) {
        String gender = str(me, "matching_gender");
        if (isGender(gender) && !gender.equals(str(other, "gender"))) {
            return false;
        }
        int age = age(str(other, "birthday"));
        if (age < minAge(me) || age > maxAge(me)) {
            return false;
        }
        switch (type) {
            case "al":
                return !str(profile, "al_picture_url").isEmpty() && num(profile, "al_score") >= num(me, "matching_al_score");
            case "sincerely":
                return !str(profile, "answers").isEmpty();
            case "fate":
                return str(profile, "fate_password").equals(str(me, "fate_password"));
            case "constellation":
                return Arrays.asList(str(me, "constellation_ids").split(",")).contains(String.valueOf(constellation(str(other, "birthday"))));
            default:
                return false;
        }
    }

    private static JsonObject card(Store store, JsonObject user, JsonObject other) {
        JsonObject profile = profile(store, str(other, "id"));
        int mine = constellation(str(user, "birthday"));
        int theirs = constellation(str(other, "birthday"));
        JsonObject card = constellationItem(store, mine, theirs);
        card.addProperty("id", str(other, "id"));
        card.addProperty("name", str(other, "name"));
        String photo = str(profile, "picture_url").isEmpty() ? str(profile, "al_picture_url") : str(profile, "picture_url");
        card.addProperty("photo_url", photo.isEmpty() ? str(other, "avatar_url") : photo);
        card.addProperty("gender", str(other, "gender"));
        card.addProperty("age", age(str(other, "birthday")));
        card.addProperty("constellation", theirs == 0 ? "" : str(store.table("constellations").get(String.valueOf(theirs)), "name"));
        card.addProperty("al_score", num(profile, "al_score"));
        card.addProperty("matching_degree", degree(profile(store, str(user, "id")), profile));
        card.addProperty("follow", store.table("follows").get(str(user, "id") + "|" + str(other, "id")) != null);
        return card;
    }

    /** Percentage of my answered subjects the other user answered the same way. */
    static int degree(JsonObject mine, JsonObject theirs) {
        if (str(mine, "answers").isEmpty() || str(theirs, "answers").isEmpty()) {
            return 0;
        }
        JsonArray a = JsonParser.parseString(str(mine, "answers")).getAsJsonArray();
        JsonArray b = JsonParser.parseString(str(theirs, "answers")).getAsJsonArray();
        int same = 0;
        for (JsonElement answer : a) {
            for (JsonElement other : b) {
                JsonObject x = answer.getAsJsonObject();
                JsonObject y = other.getAsJsonObject();
                if (str(x, "subject_id").equals(str(y, "subject_id"))
                        && optionSet(x).equals(optionSet(y))) {
                    same++;
                }
            }
        }
        return a.size() == 0 ? 0 : same * 100 / a.size();
    }

    private static Set<String> optionSet(JsonObject answer) {
        Set<String> options = new HashSet<>();
        for (JsonElement option : answer.getAsJsonArray("option_id")) {
            options.add(option.getAsString());
        }
        return options;
    }

    /** Whole years since the birthday ("yyyy-MM-dd"), or -1 without a valid one. */
    static int age(String birthday) {
        try {
            LocalDate date = LocalDate.parse(birthday);
            return date.isAfter(LocalDate.now()) ? -1 : (int) ChronoUnit.YEARS.between(date, LocalDate.now());
        } catch (DateTimeParseException e) {
            return -1;
        }
    }

    /** 1 (白羊座) .. 12 (双鱼座) for a birthday, 0 without a valid one. */
    static int constellation(String birthday) {
        if (age(birthday) < 0) {
            return 0;
        }
        LocalDate date = LocalDate.parse(birthday);
        int monthDay = date.getMonthValue() * 100 + date.getDayOfMonth();
        // first days of 水瓶座, 双鱼座, 白羊座 ... 摩羯座; before 01-20 it is still 摩羯座
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        int[] signs = {11, 12, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        int sign = 10;
        for (int i = 0; i < starts.length; i++) {
            if (monthDay >= starts[i]) {
                sign = signs[i];
            }
        }
        return sign;
    }

    /**
     * Indexes of two signs by element (fire, earth, air, water in turn from 白羊座): same element
     * high, fire/air or earth/water mid, otherwise low; review texts from "constellation_reviews".
     */
    private static JsonObject constellationItem(Store store, int mine, int theirs) {
        int level = 0;
        if (mine > 0 && theirs > 0) {
            int a = (mine - 1) % 4;
            int b = (theirs - 1) % 4;
            level = a == b ? 2 : (a + b == 2 || a + b == 4) ? 1 : 0;
        }
        JsonObject review = store.table("constellation_reviews").get(level == 2 ? "high" : level == 1 ? "mid" : "low");
        JsonObject item = new JsonObject();
        item.addProperty("match_index", 60 + level * 15 + (mine + theirs) % 5);
        item.addProperty("like_index", 55 + level * 15 + (mine * theirs) % 7);
        item.addProperty("time_index", 58 + level * 14 + Math.abs(mine - theirs) % 6);
        item.addProperty("result", review == null ? "" : str(review, "result"));
        item.addProperty("proposal", review == null ? "" : str(review, "proposal"));
        item.addProperty("note", review == null ? "" : str(review, "note"));
        return item;
    }

    private static Object constellationInfo(Request request, Store store) {
        JsonObject user = userOf(request, store);
        int mine = constellation(str(user, "birthday"));
        List<String> selected = Arrays.asList(str(profile(store, str(user, "id")), "constellation_ids").split(","));
        JsonArray list = new JsonArray();
        for (int id = 1; id <= 12; id++) {
            JsonObject item = constellationItem(store, mine, id);
            item.addProperty("id", id);
            item.addProperty("name", str(store.table("constellations").get(String.valueOf(id)), "name"));
            item.addProperty("is_select", flag(selected.contains(String.valueOf(id))));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", mine);
        data.addProperty("name", mine == 0 ? "" : str(store.table("constellations").get(String.valueOf(mine)), "name"));
        data.add("list", list);
        return data;
    }

    private static Object detail(Request request, Store store) {
        JsonObject user = userOf(request, store);
        JsonObject other = store.table("users").get(request.require("other_user_id"));
        if (other == null) {
            throw new ApiError("用户不存在");
        }
        JsonObject card = card(store, user, other);
        JsonObject otherUser = new JsonObject();
        for (String field : new String[]{"id", "name", "age", "al_score", "constellation", "gender", "matching_degree"}) {
            otherUser.add(field, card.get(field));
        }
        otherUser.add("picture_url", card.get("photo_url"));
        otherUser.addProperty("follow_status", followState(store, str(user, "id"), str(other, "id")));
        JsonObject data = new JsonObject();
        data.add("matching_degree", card.get("matching_degree"));
        data.add("other_user", otherUser);
        return data;
    }

    static String followState(Store store, String from, String to) {
        if (store.table("follows").get(from + "|" + to) == null) {
            return "";
        }
        return store.table("follows").get(to + "|" + from) != null ? "each_follow" : "follow";
    }

    private static Object follow(Request request, Store store) {
        JsonObject user = userOf(request, store);
        String otherId = request.require("other_user_id");
        if (store.table("users").get(otherId) == null || otherId.equals(str(user, "id"))) {
            throw new ApiError("用户不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", str(user, "id") + "|" + otherId);
        row.addProperty("from", str(user, "id"));
        row.addProperty("to", otherId);
        // the same pair under the names the message tab's unread counts read
        row.addProperty("user_id", str(user, "id"));
        row.addProperty("other_user_id", otherId);
        row.addProperty("type", request.param("type"));
        store.table("follows").insert(row);
        return followReply(store, user, followState(store, str(user, "id"), otherId));
    }

    private static Object cancelFollow(Request request, Store store) {
        JsonObject user = userOf(request, store);
        store.table("follows").remove(str(user, "id") + "|" + request.require("other_user_id"));
        return followReply(store, user, "cancel");
    }

    private static JsonObject followReply(Store store, JsonObject user, String state) {
        JsonObject profile = profile(store, str(user, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("state", state);
        String picture = str(profile, "picture_url").isEmpty() ? str(profile, "al_picture_url") : str(profile, "picture_url");
        data.addProperty("avatar_url", picture.isEmpty() ? str(user, "avatar_url") : picture);
        return data;
    }

    /** Keeps the picture (base64, as sent) in table "pictures"; {@link ApiServer} serves it at img_url. */
    private static Object uploadPicture(Request request, Store store, String baseUrl) {
        String userId = str(userOf(request, store), "id");
        String picture = request.require("picture");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("file_name", request.param("file_name"));
        row.addProperty("size", java.util.Base64.getDecoder().decode(picture).length);
        row.addProperty("picture", picture);
        store.table("pictures").insert(row);
        JsonObject data = new JsonObject();
        data.addProperty("img_url", baseUrl + "upload/files/" + str(row, "id") + "/" + request.param("file_name"));
        return data;
    }

    private static JsonArray rows(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject row : list) {
            array.add(row);
        }
        return array;
    }

    /** Every user (each has is_register 0 or 1). */
    private static List<JsonObject> users(Store store) {
        List<JsonObject> users = new ArrayList<>(store.table("users").where("is_register", "1"));
        users.addAll(store.table("users").where("is_register", "0"));
        return users;
    }
}
