/*
 * Holds my matching profile and match conditions: the code/message envelope and one DataBean. It
 * mixes my own values (pictures, al_score, fate_password), a set of is_complete_ int fields,
 * is_modify, and the conditions used for matches: gender, age range, al_score and degrees.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 我的匹配资料与条件
 */
public class MatchingInfoBean {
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
        private String al_picture_url;
        private int al_score;
        private String fate_password;
        /**
         * The is_complete_ fields are separate ints with no setters. Each reads 0 when unset, and
         * nothing here combines them into one overall state.
         */
        private int is_complete_al_picture;
        private int is_complete_birthday_gender;
        private int is_complete_constellation;
        private int is_complete_fate_password;
        private int is_complete_picture;
        private int is_complete_subject;
        private int is_modify;
        /**
         * Only the four numeric conditions have setters, so al_score, degrees and the age range
         * can be changed on this object in place. matching_gender stays read-only.
         */
        private int matching_al_score;
        private int matching_degrees;
        private String matching_gender;
        private int matching_max_age;
        private int matching_min_age;
        private String picture_url;

        public String getAl_picture_url() {
            return al_picture_url;
        }

        public int getAl_score() {
            return al_score;
        }

        public String getFate_password() {
            return fate_password;
        }

        public int getIs_complete_al_picture() {
            return is_complete_al_picture;
        }

        public int getIs_complete_birthday_gender() {
            return is_complete_birthday_gender;
        }

        public int getIs_complete_constellation() {
            return is_complete_constellation;
        }

        public int getIs_complete_fate_password() {
            return is_complete_fate_password;
        }

        public int getIs_complete_picture() {
            return is_complete_picture;
        }

        public int getIs_complete_subject() {
            return is_complete_subject;
        }

        public int getIs_modify() {
            return is_modify;
        }

        public int getMatching_al_score() {
            return matching_al_score;
        }

        public void setMatching_al_score(int matching_al_score) {
            this.matching_al_score = matching_al_score;
        }

        public int getMatching_degrees() {
            return matching_degrees;
        }

        public void setMatching_degrees(int matching_degrees) {
            this.matching_degrees = matching_degrees;
        }

        public String getMatching_gender() {
            return matching_gender;
        }

        /**
         * The age setters do no checking, so callers must keep min at or below max. For example,
         * setting min to 30 while max is 25 is stored as is.
         */
        public int getMatching_max_age() {
            return matching_max_age;
        }

        public void setMatching_max_age(int matching_max_age) {
            this.matching_max_age = matching_max_age;
        }

        public int getMatching_min_age() {
            return matching_min_age;
        }

        public void setMatching_min_age(int matching_min_age) {
            this.matching_min_age = matching_min_age;
        }

        public String getPicture_url() {
            return picture_url;
        }
    }
}
