package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's message element kinds.
 */
public enum TIMElemType {
    Text,
    Image,
    Sound,
    Face
}
