/*
 * Integer codes for a message's send state: 0, 1 and 2.
 */
package com.valnetra.sports.baselib.entity;

/**
 * 消息状态
 */
public class MsgStatus {
    public static final int sending = 0;
    public static final int success = 1;
    public static final int fail = 2;
}
