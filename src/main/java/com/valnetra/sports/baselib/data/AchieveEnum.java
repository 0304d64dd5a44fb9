/*
 * Maps integer achievement codes to constants that carry display text; both lookups fall back to
 * INVALID, which has code 0 and empty text, for unknown codes.
 */
package com.valnetra.sports.baselib.data;

public enum AchieveEnum {
    INVALID(0, ""),
    FIRST_BLOOD(1, "一血"),
    TEN_KILL(2, "十杀"),
    FIRST_TOWER(3, "一塔"),
    FIRST_ROSHAN(4, "首肉山"),
    SMALL_WIN(5, "小局胜利"),
    WHOLE_WIN(6, "全场胜利"),
    FIRST_ROUND_WIN(7, "首轮胜利"),
    SIXTEEN_ROUND_WIN(8, "16轮胜利"),
    FIRST_FIVE_ROUND(9, "先赢5轮"),
    FIRST_TEN_ROUND(10, "先赢10轮"),
    FIVE_KILL(11, "五杀"),
    FIRST_NASHOR(12, "首大龙"),
    FIRST_SMALL_DRAGON(13, "首小龙"),
    FIRST_TYRANT(14, "首暴君"),
    FIRST_DOMINATE(15, "首主宰");

    public int code;
    public String desc;

    AchieveEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Linear scan of values(): for example, getDesc(5) returns SMALL_WIN's text, while getDesc(99)
     * finds no match and returns INVALID's empty text.
     */
    public static String getDesc(int code) {
        for (AchieveEnum ae : AchieveEnum.values()) {
            if (ae.code == code) {
                return ae.desc;
            }
        }

        return AchieveEnum.INVALID.desc;
    }

    /**
     * Never returns null: an unmatched code yields INVALID, as does code 0 itself.
     */
    public static AchieveEnum typeOfValue(int code) {
        for (AchieveEnum ae : AchieveEnum.values()) {
            if (ae.code == code) {
                return ae;
            }
        }

        return AchieveEnum.INVALID;
    }
}
