package chat.im.core.login;

/**
 * Stand-in for the IM core wrapper's login result.
 */
public interface ImLoginCallback {
    void onSuccess();

    void onError(String errorMsg);
}
