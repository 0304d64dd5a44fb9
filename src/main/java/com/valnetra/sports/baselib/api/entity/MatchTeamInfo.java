/*
 * Holds one match row of the lists in AnalysisHistory and RecentHistory: both teams' ids, names,
 * logos and scores, the league and season, corners, result fields and nested odds. The odds sit in
 * RateDetail, which maps the JSON keys "1" and "3" onto fields through SerializedName because
 * those keys cannot be Java names. Every getter returns the parsed value unchanged, so absent keys
 * give null.
 */
package com.valnetra.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchTeamInfo implements Serializable {
    private String asiaResult;
    private String corners;
    private String dxResult;
    private String guestCornerStr;
    /**
     * HalfScore, NormalScore and Score are three separate text fields per side; none is computed
     * from another, so each may be null on its own.
     */
    private String guestTeamHalfScore;
    private String guestTeamId;
    private String guestTeamLogo;
    private String guestTeamName;
    /**
     * The Len4 names are extra keys next to the full names; nothing here shortens guestTeamName to
     * produce them.
     */
    private String guestTeamNameLen4;
    private String guestTeamNormalScore;
    private String guestTeamScore;
    private String hostCornerStr;
    private String hostTeamHalfScore;
    private String hostTeamId;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamNameLen4;
    private String hostTeamNormalScore;
    private String hostTeamScore;
    private String leagueId;
    private String leagueName;
    private String matchTime;
    /**
     * This is null when the payload carries no rateDetail object, so check it before calling
     * get_$1 or get_$3.
     */
    private RateDetail rateDetail;
    private String seasonId;
    private String timeInterval;

    public String getAsiaResult() {
        return asiaResult;
    }

    public String getCorners() {
        return corners;
    }

    public String getDxResult() {
        return dxResult;
    }

    public String getGuestCornerStr() {
        return guestCornerStr;
    }

    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamNameLen4() {
        return guestTeamNameLen4;
    }

    public String getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCornerStr() {
        return hostCornerStr;
    }

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamNameLen4() {
        return hostTeamNameLen4;
    }

    public String getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public RateDetail getRateDetail() {
        return rateDetail;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getTimeInterval() {
        return timeInterval;
    }
    /** Odds of the match by odds type: "1" the Asian handicap, "3" over/under. */
    public static class RateDetail implements Serializable {
        /**
         * SerializedName binds the JSON key "1" to this field; renaming the field keeps the
         * mapping, while changing the annotation value breaks it.
         */
        @SerializedName("1")
        private WfBean _$1;
        @SerializedName("3")
        private WfBean _$3;

        /**
         * Returns null when key "1" is missing from the payload.
         */
        public WfBean get_$1() {
            return _$1;
        }

        /**
         * Returns null when key "3" is missing from the payload.
         */
        public WfBean get_$3() {
            return _$3;
        }
    }

    /** One odds entry: its line as a number text and as a handicap text with a slash. */
    public static class WfBean implements Serializable {
        /**
         * Both lines are text as sent; the Num and Slash forms are separate keys, so neither is
         * converted into the other here.
         */
        private String ovalue0Num;
        private String ovalue0Slash;

        public String getOvalue0Num() {
            return ovalue0Num;
        }

        public String getOvalue0Slash() {
            return ovalue0Slash;
        }
    }
}
