/*
 * Integer codes for gift send status: a single click, and the start, middle and end of a click
 * streak.
 */
package com.valnetra.sports.baselib.entity;

public class GiftMsgStatus {
    public static final int click = 0;
    // 连击开始
    public static final int continueClickStart = 1;
    // 连击中
    public static final int continueClick = 2;
    // 连击结束
    public static final int continueClickEnd = 3;
}
