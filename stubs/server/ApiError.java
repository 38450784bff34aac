package server;

/**
 * Part of the API stand-in: a refused request, answered as {code, message} with code != 1.
 */
public class ApiError extends RuntimeException {
    private final int code;

    public ApiError(String message) {
        this(ApiServer.CODE_ERROR, message);
    }

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
