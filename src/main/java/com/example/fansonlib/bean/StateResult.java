/*
 * Request state passed from view models to fragments: a state name with either a message or a
 * numeric code, not changed after construction. Fields a constructor does not set keep Java
 * defaults, so StateResult("error", "timeout") has code 0.
 */
package com.example.fansonlib.bean;

/**
 * 请求状态：state 为 "success"/"error"/"empty"/"complete" 或视图模型自定的名称
 */
public class StateResult {
    private String state;
    private String content;
    private int code;

    public StateResult(String state) {
        this.state = state;
    }

    public StateResult(String state, String content) {
        this.state = state;
        this.content = content;
    }

    public StateResult(String state, int code) {
        this.state = state;
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }
}
