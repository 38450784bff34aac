package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the API stand-in: the goods paths (an exchange order's details, wearing a photo frame).
 * Table "exchanges" holds the orders {id, user_id, goods_id, img_url, name, num, bean, type
 * ("diamond" for diamonds, "photo_frame" for head hangers...), user_name, phone, address, order_num,
 * time}; the app makes none (it holds no mall), so they come from the seed. Wearing a frame sets the
 * user's "photo_frame" to its image URL (the app loads it as one) and needs an order of that frame.
 */
public class GoodsPaths {

    public static void register(ApiServer server) {
        server.handle("user/exchange_details", GoodsPaths::exchangeDetails);
        server.handle("user/use_photo_frame", GoodsPaths::usePhotoFrame);
    }

    /** One of the user's orders. */
    private static Object exchangeDetails(Request request, Store store) {
        JsonObject order = store.table("exchanges").get(request.require("exchange_id"));
        if (order == null || !request.require("user_id").equals(string(order, "user_id"))) {
            throw new ApiError("订单不存在");
        }
        return order;
    }

    /** The user wears a photo frame he has exchanged. */
    private static Object usePhotoFrame(Request request, Store store) {
        String userId = request.require("user_id");
        String goodsId = request.require("goods_id");
        JsonObject user = store.table("users").get(userId);
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        for (JsonObject order : store.table("exchanges").where("user_id", userId)) {
            if (goodsId.equals(string(order, "goods_id")) && "photo_frame".equals(string(order, "type"))) {
                user.addProperty("photo_frame", string(order, "img_url"));
                return null;
            }
        }
        throw new ApiError("未兑换该头像挂件");
    }

    private static String string(JsonObject row, String field) {
        JsonElement element = row.get(field);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
