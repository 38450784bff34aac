/*
 * Turns a JSON text frame into a typed message chosen by its integer message_type field: 1001
 * yields a TextMessage and 1004 a RealTimeVoiceMessage. Empty input, invalid JSON, a missing
 * message_type or any other type value yields null, so callers must check the result's type.
 */
package com.ixvilix.meu.module_game.socket.client;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvilix.meu.module_game.socket.pojo.RealTimeVoiceMessage;
import com.ixvilix.meu.module_game.socket.pojo.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {

    private static final String TAG = "MessageParser";
    /**
     * Created on first use and reused for later messages parsed by the same instance.
     */
    private Gson mGson;

    /**
     * 初始化Gson
     */
    private Gson getGSon() {
        if(mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * 根据返回的Code来区分对应Json数据
     */
    private Object parserMessageByCode(int messageType,String message) {
        // The whole original string is given to Gson, so fields besides message_type map onto the
        // chosen class.
        switch(messageType) {
            case 1001:
                return getGSon().fromJson(message, TextMessage.class);
            case 1004:
                //语音回传
                return getGSon().fromJson(message, RealTimeVoiceMessage.class);
        }
        return null;
    }

    /**
     * 解析返回的json
     */
    public Object parse(String message) {
        if(TextUtils.isEmpty(message)) {
            return null;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(message);
        } catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
        if(object == null) {
            return null;
        }
        if(!object.has("message_type")) {
            Log.e(TAG, "message has no message_type ");
            return null;
        }
        // optInt coerces a numeric string such as "1004" to 1004 and gives 0 for a non-numeric
        // value, which matches no case and returns null.
        return parserMessageByCode(object.optInt("message_type"), message);
    }
}
