/*
 * Gift type codes 1 and 2; these statics are not final, so they can be reassigned.
 */
package com.valnetra.sports.baselib.entity;

public class GiftType {
    // 球票
    public static int type_qiupiao = 1;
    // 球钻
    public static int type_qiuzuan = 2;
}
