/*
 * Holds a parsed matching-result response: the outer code and message, a data object, and a list
 * of candidate entries, each with identity, score indexes, text notes, profile details and a
 * follow flag. Fields are private and there are no constructors, so values reach these objects
 * through reflection, such as a JSON library writing fields whose snake_case names match the
 * payload keys. setFollow is the only mutator, so a caller can change one entry's follow state in
 * place without reloading the list.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 匹配结果列表
 */
public class MatchingResultBean {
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
        /**
         * Has no initializer, so it stays null, not empty, when the payload has no list key;
         * callers must check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private int matching_degree;
            private String photo_url;
            private int al_score;
            private int match_index;
            private int like_index;
            private int time_index;
            private String result;
            private String note;
            private String proposal;
            private String gender;
            private int age;
            private String constellation;
            /**
             * The only field here with a setter, so it is the one value a caller may change after
             * the entry is loaded.
             */
            private boolean follow;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getMatching_degree() {
                return matching_degree;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public int getAl_score() {
                return al_score;
            }

            public int getMatch_index() {
                return match_index;
            }

            public int getLike_index() {
                return like_index;
            }

            public int getTime_index() {
                return time_index;
            }

            public String getResult() {
                return result;
            }

            public String getNote() {
                return note;
            }

            public String getProposal() {
                return proposal;
            }

            public String getGender() {
                return gender;
            }

            public int getAge() {
                return age;
            }

            public String getConstellation() {
                return constellation;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }
        }
    }
}
