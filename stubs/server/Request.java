package server;

import java.util.Collections;
import java.util.Map;

/**
 * Part of the API stand-in: one request's fields (query and form fields together).
 * The app's common device fields come along with every request; handlers read only their own.
 */
public class Request {
    private final Map<String, String> params;

    public Request(Map<String, String> params) {
        this.params = params;
    }

    /** All fields as sent. */
    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }

    /** The field, or "" when it wasn't sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The field; refuses the request when it is missing or empty. */
    public String require(String name) {
        String value = param(name);
        if (value.isEmpty()) {
            throw new ApiError("缺少参数 " + name);
        }
        return value;
    }
}
