/*
 * Holds a parsed profile response: the code, message and data envelope, with data giving identity,
 * avatar, frame and cover images, gender, age, signature, level, social counts, balances and a
 * follow status. Fields are private with getters only, so reflection fills them from keys matching
 * the snake_case names.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 个人信息
 */
public class PersonInfoBean {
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
        private String id;
        private String name;
        private String avatar_url;
        private String photo_frame;
        private String cover_url;
        private String gender;
        private int age;
        private String signature;
        private int level;
        /**
         * These counts are ints that default to 0 when a key is missing, so a real zero cannot be
         * told apart from an absent value.
         */
        private int follow_num;
        private int fans_num;
        private int friend_num;
        private int like_num;
        private int bean_num;
        private int diamond_num;
        /**
         * A string, unlike the boolean follow in the matching list, so callers compare its text
         * rather than test a flag.
         */
        private String follow_status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getPhoto_frame() {
            return photo_frame;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getSignature() {
            return signature;
        }

        public int getLevel() {
            return level;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getFriend_num() {
            return friend_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getBean_num() {
            return bean_num;
        }

        public int getDiamond_num() {
            return diamond_num;
        }

        public String getFollow_status() {
            return follow_status;
        }
    }
}
