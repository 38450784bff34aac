/*
 * Keeps the logged-in user's data in the shared key-value store. The login response is stored as
 * one JSON string, and the name, avatar, token and fallback id are read from it by userField. The
 * user id, registration flag, picture URLs and score are kept under separate keys. clearUserInfo,
 * which logout calls, writes null to every one of these keys.
 */
package com.ixvilix.meu.lib_common.utils;

import android.text.TextUtils;

import com.example.fansonlib.utils.sp.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 当前登录用户（保存在键值存储中，退出登录时清除）
 */
public class UserInfoHelper {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_IS_REGISTER = "is_register";
    private static final String KEY_PICTURE_URL = "picture_url";
    private static final String KEY_AL_PICTURE_URL = "al_picture_url";
    private static final String KEY_AL_SCORE = "al_score";

    /**
     * 用户 id；没有单独保存时取登录返回的用户信息里的 id
     */
    public static String getUserId() {
        String userId = SpUtils.getInstance().getString(KEY_USER_ID);
        // A separately saved id takes precedence; if there is none, the id field of the stored
        // user JSON is used.
        return TextUtils.isEmpty(userId) ? userField("id") : userId;
    }

    public static void saveUserId(String userId) {
        SpUtils.getInstance().put(KEY_USER_ID, userId);
    }

    public static void setUserId(String userId) {
        saveUserId(userId);
    }

    /**
     * 保存登录返回的用户信息（JSON）
     */
    public static void saveUserInfo(String userJson) {
        SpUtils.getInstance().put(KEY_USER_INFO, userJson);
    }

    public static void saveIsRegister(boolean isRegister) {
        SpUtils.getInstance().put(KEY_IS_REGISTER, isRegister);
    }

    public static String getUserName() {
        return userField("name");
    }

    public static String getAvatarUrl() {
        return userField("avatar_url");
    }

    public static String getToken() {
        // The token comes from the stored login JSON, so it is "" until saveUserInfo has run.
        return userField("token");
    }

    /**
     * 匹配用的照片
     */
    public static String getPictureUrl() {
        return SpUtils.getInstance().getString(KEY_PICTURE_URL);
    }

    public static void setPictureUrl(String url) {
        SpUtils.getInstance().put(KEY_PICTURE_URL, url);
    }

    /**
     * 匹配用的照片（同 getPictureUrl）
     */
    public static String getPhotoUrl() {
        return getPictureUrl();
    }

    /**
     * AI 评分用的照片
     */
    public static void setAlPictureUrl(String url) {
        SpUtils.getInstance().put(KEY_AL_PICTURE_URL, url);
    }

    /**
     * AI 评分
     */
    public static int getScore() {
        // Defaults to 0 when no score has been saved.
        return SpUtils.getInstance().getInt(KEY_AL_SCORE, 0);
    }

    public static void setAlScore(int score) {
        SpUtils.getInstance().put(KEY_AL_SCORE, score);
    }

    /**
     * 清除当前用户的全部信息
     */
    public static void clearUserInfo() {
        // The array must list every key this class writes, or that key's value survives logout.
        for (String key : new String[]{KEY_USER_ID, KEY_USER_INFO, KEY_IS_REGISTER, KEY_PICTURE_URL,
                KEY_AL_PICTURE_URL, KEY_AL_SCORE}) {
            SpUtils.getInstance().put(key, null);
        }
    }

    /**
     * 退出登录
     */
    public static void logout() {
        clearUserInfo();
    }

    /**
     * 登录返回的用户信息中的一项，没有时为空串
     */
    public static String userField(String name) {
        String json = SpUtils.getInstance().getString(KEY_USER_INFO);
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JsonObject user = JsonParser.parseString(json).getAsJsonObject();
            // An absent field or a JSON null gives "", and a present value is returned through
            // getAsString.
            return user.has(name) && !user.get(name).isJsonNull() ? user.get(name).getAsString() : "";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
