/*
 * One row of a multi-type chat list: getItemType returns msgType, so BaseQuickAdapter picks the
 * row layout from it. A row holds either an IM element with its media fields (image URL, data
 * path, audio length, read flag) and sender details, or a parsed GameRoomTimBean for a game event.
 * Plain mutable bean; no setter checks or converts its value.
 */
package com.ixvilix.meu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.TIMElem;

/**
 * 房间聊天列表的一行：IM 消息元素，或游戏事件
 */
public class MessageInfo implements MultiItemEntity {
    /**
     * 消息类型：0 文本，32 图片，48 语音，256 系统，其余为游戏事件行
     */
    private int msgType;
    /**
     * 已发出/收到的消息元素；本地发送中的消息为 null
     */
    private TIMElem element;
    /**
     * Remote image address for image rows; null unless set.
     */
    private String imgUrl;
    private String dataPath;
    /**
     * 语音时长（毫秒）
     */
    private int audioTime;
    /**
     * Defaults to false for a new row.
     */
    private boolean read;
    private String userId;
    private String userName;
    private String userAvatar;
    /**
     * 发送中的文本内容
     */
    private Object extra;
    /**
     * Parsed event for game-event rows; null unless set.
     */
    private GameRoomTimBean gameRoomTimBean;

    /**
     * The adapter's view type is exactly msgType, so a new row type needs a matching layout
     * registered for this value.
     */
    @Override
    public int getItemType() {
        return msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public TIMElem getElement() {
        return element;
    }

    public void setElement(TIMElem element) {
        this.element = element;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * Typed as Object, so callers cast it to the type they stored.
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public GameRoomTimBean getGameRoomTimBean() {
        return gameRoomTimBean;
    }

    public void setGameRoomTimBean(GameRoomTimBean gameRoomTimBean) {
        this.gameRoomTimBean = gameRoomTimBean;
    }
}
