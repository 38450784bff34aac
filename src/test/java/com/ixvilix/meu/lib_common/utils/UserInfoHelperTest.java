/*
 * Checks UserInfoHelper's stored sign-in state. A user parsed from a login reply and saved as JSON
 * must yield its id, token and name. The score and id setters must be read back. logout must reset
 * the id and token to "" and the score to 0.
 */
package com.ixvilix.meu.lib_common.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ixvilix.meu.common_server.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoHelperTest {

    @Test
    public void signedInUserIsKeptUntilLogout() {
        // the login reply as the API sends it; LoginActivity saves its user as JSON
        LoginBean reply = new Gson().fromJson("{\"code\":1,\"message\":\"\",\"data\":{\"is_register\":0,"
                + "\"user\":{\"id\":\"7\",\"name\":\"用户7\",\"avatar_url\":\"http://a/7.png\",\"token\":\"t7\",\"gender\":\"\"}}}",
                LoginBean.class);
        // Only the nested user object is serialized and saved, not the whole reply.
        UserInfoHelper.saveUserInfo(new Gson().toJson(reply.getData().getUser()));
        UserInfoHelper.setAlScore(85);

        assertEquals("7", UserInfoHelper.getUserId());
        assertEquals("t7", UserInfoHelper.getToken());
        assertEquals("用户7", UserInfoHelper.getUserName());
        assertEquals(85, UserInfoHelper.getScore());

        // setUserId overrides the id taken from the saved user.
        UserInfoHelper.setUserId("42");
        assertEquals("42", UserInfoHelper.getUserId());

        UserInfoHelper.logout();
        assertEquals("", UserInfoHelper.getUserId());
        assertEquals("", UserInfoHelper.getToken());
        assertEquals(0, UserInfoHelper.getScore());
    }
}
