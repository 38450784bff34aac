package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

/**
 * Part of the API stand-in: the account paths (login by SMS code, WeChat or QQ open id; profile
 * completion and editing; account deletion). Users are table "users": {id, name, avatar_url,
 * gender, birthday, signature, is_register, token, and phone_num / wx_open_id / qq_open_id}; a
 * user made at the first login has is_register 0 until the profile is completed. Codes sent are
 * table "verify_codes" {id = phone, code}.
 */
public class AccountPaths {
    private static final Random RANDOM = new SecureRandom();

    public static void register(ApiServer server) {
        server.handle("account/get_verify_code", AccountPaths::getVerifyCode);
        server.handle("account/verify_login", AccountPaths::verifyLogin);
        server.handle("account/wx_login", (request, store) -> openIdLogin(request, store, "wx_open_id"));
        server.handle("account/qq_login", (request, store) -> openIdLogin(request, store, "qq_open_id"));
        server.handle("account/perfect_info", AccountPaths::perfectInfo);
        server.handle("account/cancellation", AccountPaths::cancellation);
    }

    /** Makes a 6-digit code for the phone; printed in place of the SMS gateway sending it. */
    private static Object getVerifyCode(Request request, Store store) {
        String phone = request.require("phone_num");
        JsonObject sent = new JsonObject();
        sent.addProperty("id", phone);
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        store.table("verify_codes").insert(sent);
        System.out.println("[SMS] verify code for " + phone + ": " + sent.get("code").getAsString());
        return null;
    }

    /** The last code sent to the phone logs in once; the user is made at the first login. */
    private static Object verifyLogin(Request request, Store store) {
        String phone = request.require("phone_num");
        JsonObject sent = store.table("verify_codes").get(phone);
        if (sent == null || !sent.get("code").getAsString().equals(request.param("verify_code"))) {
            throw new ApiError("验证码错误");
        }
        store.table("verify_codes").remove(phone);
        JsonObject user = store.table("users").find("phone_num", phone);
        if (user == null) {
            user = newUser(store, "", "", "");
            user.addProperty("phone_num", phone);
        }
        return login(user);
    }

    /** WeChat and QQ: the user with this open id, made from the sent profile at the first login. */
    private static Object openIdLogin(Request request, Store store, String openIdField) {
        String openId = request.require("open_id");
        JsonObject user = store.table("users").find(openIdField, openId);
        if (user == null) {
            user = newUser(store, request.param("nickname"), request.param("avatar_url"), request.param("gender"));
            user.addProperty(openIdField, openId);
        }
        return login(user);
    }

    /** Writes the sent profile on the user row and marks it registered; replies as a login does. */
    private static Object perfectInfo(Request request, Store store) {
        JsonObject user = store.table("users").get(request.require("user_id"));
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        user.addProperty("name", request.param("nickname"));
        for (String field : new String[]{"avatar_url", "gender", "birthday", "signature"}) {
            user.addProperty(field, request.param(field));
        }
        user.addProperty("is_register", 1);
        return reply(user);
    }

    /** Removes the user; the request must carry the right "token" signature. */
    private static Object cancellation(Request request, Store store) {
        if (!Signature.isValid(request.getParams())) {
            throw new ApiError("签名错误");
        }
        if (store.table("users").remove(request.require("user_id")) == null) {
            throw new ApiError("用户不存在");
        }
        return null;
    }

    private static JsonObject newUser(Store store, String name, String avatarUrl, String gender) {
        JsonObject user = store.table("users").insert(new JsonObject());
        user.addProperty("name", name.isEmpty() ? "用户" + user.get("id").getAsString() : name);
        user.addProperty("avatar_url", avatarUrl);
        user.addProperty("gender", gender);
        user.addProperty("birthday", "");
        user.addProperty("signature", "");
        user.addProperty("is_register", 0);
        return user;
    }

    /** A new session token for the user; the reply LoginBean reads: {is_register, user}. */
    private static JsonObject login(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return reply(user);
    }

    private static JsonObject reply(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("is_register", user.get("is_register"));
        data.add("user", user);
        return data;
    }
}
