/*
 * Holds one analysis payload as Gson maps it from JSON: scalar counts, ranks and rates kept as
 * strings, plus four lists built from the nested TrendStatistics, PlayStatistics, MatchStatistics
 * and OdsDistributions types. The only logic sits in getters. getContinuousRed, getWinCount and
 * the getWinCount of each nested type that has one pass the field through ListUtils.safeString,
 * while every other getter returns its field unchanged. Several accessor names differ from their
 * JSON keys, so the value read from adWR is reached through getWRate and setWRate. Setters just
 * replace fields, and nothing is validated.
 */
package com.valnetra.sports.dsty2.model.entity;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpaceAnalysisBean {

    /**
     * Counts, ranks and rates are kept as strings exactly as received, so callers must parse them.
     * A key missing from the JSON leaves its field null, and the getters without
     * ListUtils.safeString hand that null on.
     */
    @SerializedName("drawCount")
    private String drawCount;

    @SerializedName("lostCount")
    private String lostCount;

    @SerializedName("maxStreakCount")
    private String maxStreakCount;


    /**
     * One of only two top-level fields whose getter goes through ListUtils.safeString; getWinCount
     * is the other.
     */
    @SerializedName("continuousRed")
    private String continuousRed;

    @SerializedName("maxStreakRank")
    private String maxStreakRank;

    /**
     * List fields stay null when their key is absent. Getters return the stored list itself, so a
     * caller that changes the returned list also changes this bean.
     */
    @SerializedName("playStatistics")
    private List<PlayStatistics> playStatistics;

    @SerializedName("trendStatistics")
    private List<TrendStatistics> trendStatistics;

    /**
     * Read from the key adOStatistics but exposed as getOdsStatistics and setOdsStatistics, so
     * search by the key name when tracing server data to the screen.
     */
    @SerializedName("adOStatistics")
    private List<OdsDistributions> adOStatistics;


    /**
     * This list and adMatchWRStatistics share the MatchStatistics element type and differ only in
     * the key they are read from.
     */
    @SerializedName("matchResponseRateStatistics")
    private List<MatchStatistics> matchResponseRateStatistics;

    /**
     * Exposed as getMatchWRateStatistics and setMatchWRateStatistics rather than under its key
     * name.
     */
    @SerializedName("adMatchWRStatistics")
    private List<MatchStatistics> adMatchWRStatistics;

    /**
     * Top-level counterpart of the adWR field carried by every nested type, reached through
     * getWRate and setWRate.
     */
    @SerializedName("adWR")
    private String adWR;

    @SerializedName("responseRank")
    private String responseRank;

    @SerializedName("responseRate")
    private String responseRate;

    @SerializedName("winCount")
    private String winCount;

    @SerializedName("winRank")
    private String winRank;

    /**
     * Unlike most getters here, the raw value is passed through ListUtils.safeString before it is
     * returned.
     */
    public String getContinuousRed() {
        return ListUtils.safeString(continuousRed);
    }

    public String getDrawCount() {
        return drawCount;
    }

    public String getLostCount() {
        return lostCount;
    }

    public List<MatchStatistics> getMatchResponseRateStatistics() {
        return matchResponseRateStatistics;
    }

    public List<MatchStatistics> getMatchWRateStatistics() {
        return adMatchWRStatistics;
    }

    public String getMaxStreakCount() {
        return maxStreakCount;
    }

    public String getMaxStreakRank() {
        return maxStreakRank;
    }

    public List<OdsDistributions> getOdsStatistics() {
        return adOStatistics;
    }

    public List<PlayStatistics> getPlayStatistics() {
        return playStatistics;
    }

    public String getResponseRank() {
        return responseRank;
    }

    public String getResponseRate() {
        return responseRate;
    }

    public List<TrendStatistics> getTrendStatistics() {
        return trendStatistics;
    }

    public String getWRate() {
        return adWR;
    }

    public String getWinCount() {
        return ListUtils.safeString(winCount);
    }

    public String getWinRank() {
        return winRank;
    }

    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setLostCount(String lostCount) {
        this.lostCount = lostCount;
    }

    public void setMatchResponseRateStatistics(List<MatchStatistics> matchResponseRateStatistics) {
        this.matchResponseRateStatistics = matchResponseRateStatistics;
    }

    public void setMatchWRateStatistics(List<MatchStatistics> adMatchWRStatistics) {
        this.adMatchWRStatistics = adMatchWRStatistics;
    }

    public void setMaxStreakCount(String maxStreakCount) {
        this.maxStreakCount = maxStreakCount;
    }

    public void setMaxStreakRank(String maxStreakRank) {
        this.maxStreakRank = maxStreakRank;
    }

    public void setOdsStatistics(List<OdsDistributions> adOStatistics) {
        this.adOStatistics = adOStatistics;
    }

    public void setPlayStatistics(List<PlayStatistics> playStatistics) {
        this.playStatistics = playStatistics;
    }

    public void setResponseRank(String responseRank) {
        this.responseRank = responseRank;
    }

    public void setResponseRate(String responseRate) {
        this.responseRate = responseRate;
    }

    public void setTrendStatistics(List<TrendStatistics> trendStatistics) {
        this.trendStatistics = trendStatistics;
    }

    public void setWRate(String adWR) {
        this.adWR = adWR;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setWinRank(String winRank) {
        this.winRank = winRank;
    }

    /**
     * One trend entry per date. id is a primitive int, so a missing key yields 0 instead of null.
     */
    public static class TrendStatistics {
        @SerializedName("id")
        private int id;

        @SerializedName("date")
        private String date;

        @SerializedName("responseRate")
        private String responseRate;

        @SerializedName("adWR")
        private String adWR;


        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }
    }

    /**
     * Breakdown keyed by the int playType, which defaults to 0 when the key is absent. count and
     * winCount stay strings.
     */
    public static class PlayStatistics {
        @SerializedName("playType")
        private int playType;

        @SerializedName("winCount")
        private String winCount;

        @SerializedName("count")
        private String count;

        @SerializedName("responseRate")
        private String responseRate;

        @SerializedName("adWR")
        private String adWR;

        public String getCount() {
            return count;
        }

        public int getPlayType() {
            return playType;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public String getWinCount() {
            return ListUtils.safeString(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

    /**
     * Per-name entry used by both match lists. Its fields match OdsDistributions one for one, but
     * the two types are not interchangeable.
     */
    public static class MatchStatistics {
        @SerializedName("name")
        private String name;

        @SerializedName("winCount")
        private String winCount;

        @SerializedName("count")
        private String count;

        @SerializedName("responseRate")
        private String responseRate;

        @SerializedName("adWR")
        private String adWR;


        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public String getWinCount() {
            return ListUtils.safeString(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

    /**
     * Per-name entry for the adOStatistics list, with the same fields as MatchStatistics.
     */
    public static class OdsDistributions {

        @SerializedName("name")
        private String name;

        private String winCount;

        @SerializedName("count")
        private String count;

        @SerializedName("responseRate")
        private String responseRate;

        @SerializedName("adWR")
        private String adWR;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public String getWinCount() {
            return ListUtils.safeString(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }
}
