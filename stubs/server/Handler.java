package server;

/**
 * Part of the API stand-in: the handler of one path. It returns the reply's "data" (a JsonElement
 * or any object Gson can write; null = {}), or throws {@link ApiError} for a reply with another
 * code. Handlers run one at a time, holding the store's lock.
 */
public interface Handler {
    Object handle(Request request, Store store);
}
