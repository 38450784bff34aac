package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the API stand-in: checks a request's "token" signature with the app's scheme
 * (lib_common.utils.SignUtils): MD5, as lower-case hex, of every other field as name=value
 * sorted by name and joined with '&', followed by "&key=" and the app key.
 */
public class Signature {
    static final String APP_KEY = "meu-app-key";

    public static boolean isValid(Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>(params);
        String token = sorted.remove("token");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(APP_KEY);
        return md5(text.toString()).equals(token);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
