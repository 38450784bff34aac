/*
 * Models a constellation match reply in which every level implements Serializable, so the whole
 * tree, including the ListBean entries, can be written with Java serialization. data holds an int
 * id and a name plus a list of entries. Each entry carries a selection value, three integer
 * indexes (match, like, time) and three text fields: result, proposal and note.
 */
package com.ixvilix.meu.common_server.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 星座匹配信息
 */
public class ConstellationInfoBean implements Serializable {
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

    /**
     * Java serialization needs every object reachable from the outer bean to be serializable. This
     * nested class therefore implements Serializable, and the runtime class of list must be
     * serializable as well, otherwise writing the outer bean fails with an exception.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Unlike the outer levels, entries have a setter for every field, so their values can be
         * changed after the reply is read. is_select is kept as an int, so callers compare it with
         * numbers rather than true or false.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String name;
            private int is_select;
            private int match_index;
            private int like_index;
            private int time_index;
            private String result;
            private String proposal;
            private String note;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIs_select() {
                return is_select;
            }

            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }

            public int getMatch_index() {
                return match_index;
            }

            public void setMatch_index(int match_index) {
                this.match_index = match_index;
            }

            public int getLike_index() {
                return like_index;
            }

            public void setLike_index(int like_index) {
                this.like_index = like_index;
            }

            public int getTime_index() {
                return time_index;
            }

            public void setTime_index(int time_index) {
                this.time_index = time_index;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getProposal() {
                return proposal;
            }

            public void setProposal(String proposal) {
                this.proposal = proposal;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }
        }
    }
}
