package com.ixvilix.meu.service;

/**
 * IM 消息服务：登录后接收 IM 新消息并转发到事件总线
 */
public class ImServiceManager {
    private static final ImServiceManager INSTANCE = new ImServiceManager();
    private boolean started;

    public static ImServiceManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }
}
