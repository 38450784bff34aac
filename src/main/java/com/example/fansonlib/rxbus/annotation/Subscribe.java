/*
 * Marks a method as a receiver of one bus event code. It needs runtime retention because MyRxbus2
 * reads it with getAnnotation during delivery.
 */
package com.example.fansonlib.rxbus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记接收 MyRxbus2 事件的方法：eventTag 为事件码
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    int eventTag();
}
