package com.valnetra.sports.baselib.data;

/**
 * Codes of the match kinds: the e-sports games (DOTA, LOL, CS, KOG), the football list tabs and
 * the league table views of the match library. INVALID (0) is the fallback of typeOfValue.
 * The games' codes (6-9) are apart from the ball sports' types (1 football, 2 basketball,
 * 3 baseball, 5 tennis), which lists mixing both (the match library's leagues, pinned entries)
 * tell apart by them; the e-sports requests and replies carry these codes.
 */
public enum MatchEnum {
    INVALID(0, ""),
    DOTA(6, "DOTA"),
    LOL(7, "LOL"),
    CS(8, "CS"),
    KOG(9, "KOG"),
    ALL_FOOTBALL(20, "ALL_FOOTBALL"),
    HOT_FOOTBALL(21, "HOT_FOOTBALL"),
    SEARCH(22, "SEARCH"),
    MATCH_FOOTBALL_ALL(31, "MATCH_FOOTBALL_ALL"),
    MATCH_FOOTBALL_HOST(32, "MATCH_FOOTBALL_HOST"),
    MATCH_FOOTBALL_AWAY(33, "MATCH_FOOTBALL_AWAY"),
    MATCH_FOOTBALL_HALF_UP(34, "MATCH_FOOTBALL_HALF_UP"),
    MATCH_FOOTBALL_HALF_DOWN(35, "MATCH_FOOTBALL_HALF_DOWN"),
    MATCH_BASKETBALL_ALL(41, "MATCH_BASKETBALL_ALL"),
    MATCH_BASKETBALL_HOST(42, "MATCH_BASKETBALL_HOST"),
    MATCH_BASKETBALL_AWAY(43, "MATCH_BASKETBALL_AWAY");

    public int code;
    public String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The constant with that code, or INVALID. */
    public static MatchEnum typeOfValue(int code) {
        for (MatchEnum e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return INVALID;
    }
}
