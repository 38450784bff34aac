/*
 * Wraps one SharedPreferences file whose name comes from KvConfig; getInstance creates it with the
 * default config on first use, and init replaces it. Writes pick the typed setter from the value's
 * runtime class and apply asynchronously, while reads go straight to the preferences.
 */
package com.example.fansonlib.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.fansonlib.base.AppHolder;
import com.example.fansonlib.utils.storage.KvConfig;

/**
 * 应用唯一的键值存储（SharedPreferences），所有存取都经过这里
 */
public class SpUtils {
    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(String name) {
        sp = AppHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Callers that kept the previous instance go on writing to the old file.
     */
    public static synchronized void init(KvConfig config) {
        instance = new SpUtils(config.getName());
    }

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            init(new KvConfig.Builder().build());
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            // A null value removes the key instead of storing anything.
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text: a Double 1.5 is saved as the string
            // "1.5", and a later getInt on that key throws ClassCastException.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }

    public Object get(String key) {
        // Reads the whole map on each call and returns the stored object, or null if the key is
        // absent.
        return sp.getAll().get(key);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getString(String key) {
        // A missing key gives an empty string.
        return sp.getString(key, "");
    }
}
