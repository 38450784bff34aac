/*
 * Joins a room through JoinRoomModel and turns replies into view-model output. A reply with code
 * CODE_PASSWORD_ERROR is posted as the state "JoinRoomPwError" with the server message instead of
 * as an error, so the screen can treat a wrong password separately. Success posts the room data
 * after postComplete, and a transport failure calls postComplete and shows a toast.
 */
package com.ixvilix.meu.module_game.create_room.join;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.JoinRoomBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 加入房间；房间有密码且密码不对时发出状态 "JoinRoomPwError"
 */
public class JoinRoomViewModel extends MyBaseViewModel<JoinRoomModel, JoinRoomBean.DataBean> implements JoinRoomModel.Callback {
    /**
     * 服务端返回码：房间密码错误
     */
    public static final int CODE_PASSWORD_ERROR = 3001;

    public JoinRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加入房间，roomId 为空时快速加入
     */
    public void joinRoom(String roomId, String password) {
        getModel().requestJoin(UserInfoHelper.getUserId(), roomId, password, getCommonParams(), this);
    }

    /**
     * 同 joinRoom
     */
    public void join(String roomId, String password) {
        // Alias: joinRoom does the work, so both entry points send identical requests.
        joinRoom(roomId, password);
    }

    @Override
    public void onSuccess(JoinRoomBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onFailure(String message) {
        postComplete();
        ToastUtils.getInstance().showToast(message);
    }

    @Override
    public void onError(int code, String message) {
        // Returns early so a wrong password never reaches postError: code 3001 posts the state,
        // while any other non-1 code goes to postError.
        if (code == CODE_PASSWORD_ERROR) {
            postState(new StateResult("JoinRoomPwError", message));
            return;
        }
        postError(code, message);
    }

    @Override
    protected JoinRoomModel createModel() {
        return new JoinRoomModel();
    }
}
