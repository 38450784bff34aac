package chat.im.core.login;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * Stand-in for the IM core wrapper's sign-in: login starts the user's session in the in-process IM
 * (com.tencent.imsdk.TIMManager), logout ends it. Callbacks run on the main thread.
 */
public class ImManager {

    public static void login(String userId, final ImLoginCallback callback) {
        TIMManager.getInstance().login(userId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public static void logout(final ImLogoutCallback callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }
}
