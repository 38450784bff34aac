/*
 * Holds the login reply: the code/message envelope and data with an is_register int and the
 * UserBean for the account. UserBean exposes only id, name, avatar_url and token through getters.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 登录结果：是否已完善资料与用户信息
 */
public class LoginBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_register;
        private UserBean user;

        /**
         * An int rather than a boolean, reading 0 when the field is unset.
         */
        public int getIs_register() {
            return is_register;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Also holds phone_num, wx_open_id and qq_open_id alongside the token, so any copy saved
         * from this object carries those values too.
         */
        public static class UserBean {
            private String id;
            private String name;
            private String avatar_url;
            private String token;
            // Not read here: they go into the saved user JSON, where the edit info screen reads them.
            private String gender;
            private String birthday;
            private String signature;
            private String phone_num;
            private String wx_open_id;
            private String qq_open_id;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
