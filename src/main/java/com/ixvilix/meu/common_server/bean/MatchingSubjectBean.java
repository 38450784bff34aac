package com.ixvilix.meu.common_server.bean;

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

        public static class OptionBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
