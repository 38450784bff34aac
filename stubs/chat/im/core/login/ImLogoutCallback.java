package chat.im.core.login;

/**
 * Stand-in for the IM core wrapper's logout result.
 */
public interface ImLogoutCallback {
    void onSuccess();

    void onError(String errorMsg);
}
