/*
 * Serializable holder for the two users shown on the mutual follow page. Unlike the reply beans,
 * it has a setter for every field and no code/message envelope. It keeps my picture, the other
 * user's id, name and picture, and an int degrees.
 */
package com.ixvilix.meu.common_server.bean;

import java.io.Serializable;

/**
 * 互相关注页展示的双方信息（本地组装）
 */
public class FollowInfoBean implements Serializable {
    private String myPicture;
    private String otherUserId;
    private String otherUserName;
    /**
     * An int, so it reads 0 until setDegrees is called.
     */
    private int degrees;
    private String otherPicture;

    public void setMyPicture(String myPicture) {
        this.myPicture = myPicture;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public void setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }

    public void setOtherPicture(String otherPicture) {
        this.otherPicture = otherPicture;
    }

    public String getMyPicture() {
        return myPicture;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public int getDegrees() {
        return degrees;
    }

    public String getOtherPicture() {
        return otherPicture;
    }
}
