package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's message element: one part (text, image, sound) of a TIMMessage.
 */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
