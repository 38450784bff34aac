/*
 * Holds a parsed question list: each subject has an id, a title, a max_select limit and its
 * options, and each option is an id with content text. Only getters exist, so data comes in by
 * reflection under the snake_case key names.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 匹配题目
 */
public class MatchingSubjectBean {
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
        private List<SubjectBean> list;

        public List<SubjectBean> getList() {
            return list;
        }

        public static class SubjectBean {
            private String id;
            private String title;
            /**
             * Nothing in this class checks picks against max_select; the caller has to hold a user
             * to that limit.
             */
            private int max_select;
            private List<OptionBean> options;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getMax_select() {
                return max_select;
            }

            public List<OptionBean> getOptions() {
                return options;
            }
        }

        /**
         * Declared beside SubjectBean rather than inside it, so it is named as
         * DataBean.OptionBean.
         */
        public static class OptionBean {
            private String id;
            private String content;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
