/*
 * Carries a tennis match's statistics as read from JSON: sixteen host and sixteen guest text
 * fields with matching suffixes, each exposed by a getter only.
 */
package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TennisMatchStatisticsBean implements Serializable {
    /**
     * Every value is a String, even the counts and rates, so a caller must parse it before
     * comparing values or sizing bars; any field missing from the JSON stays null.
     */
    private String guestbreakcount;
    private String guestbreakscore;
    private String guestbreaksuccessrate;
    private String guestdoublehairmistake;
    private String guestfirstcountserve;
    private String guestfirstcountserverate;
    private String guestfirstcountservesuccess;
    private String guestfirstserve;
    private String guestfirstserverate;
    private String guestservedirectscore;
    private String guesttotalscore;
    private String guesttwocountserve;
    private String guesttwocountserverate;
    private String guesttwoserve;
    private String guesttwoserverate;
    private String guesttwoservesuccess;
    /**
     * Each host field has a guest field with the same suffix above, so the two groups pair up one
     * to one, for example hostbreakcount with guestbreakcount.
     */
    private String hostbreakcount;
    private String hostbreakscore;
    private String hostbreaksuccessrate;
    private String hostdoublehairmistake;
    private String hostfirstcountserve;
    private String hostfirstcountserverate;
    private String hostfirstcountservesuccess;
    private String hostfirstserve;
    private String hostfirstserverate;
    private String hostservedirectscore;
    private String hosttotalscore;
    private String hosttwocountserve;
    private String hosttwocountserverate;
    private String hosttwoserve;
    private String hosttwoserverate;
    private String hosttwoservesuccess;

    /**
     * Getters return the raw text unchanged, with no trimming, defaulting or number conversion,
     * and the class has no setters, so only deserialization fills these fields.
     */
    public String getGuestbreakcount() {
        return guestbreakcount;
    }

    public String getGuestbreakscore() {
        return guestbreakscore;
    }

    public String getGuestbreaksuccessrate() {
        return guestbreaksuccessrate;
    }

    public String getGuestdoublehairmistake() {
        return guestdoublehairmistake;
    }

    public String getGuestfirstcountserve() {
        return guestfirstcountserve;
    }

    /**
     * TennisMatchStatisticsUD turns text like this into an int: it drops any '%', trims, parses
     * and rounds, and uses 0 for null or unparsable text. For example, "62.5%" gives 63 and "abc"
     * gives 0.
     */
    public String getGuestfirstcountserverate() {
        return guestfirstcountserverate;
    }

    public String getGuestfirstcountservesuccess() {
        return guestfirstcountservesuccess;
    }

    public String getGuestfirstserve() {
        return guestfirstserve;
    }

    public String getGuestfirstserverate() {
        return guestfirstserverate;
    }

    public String getGuestservedirectscore() {
        return guestservedirectscore;
    }

    public String getGuesttotalscore() {
        return guesttotalscore;
    }

    public String getGuesttwocountserve() {
        return guesttwocountserve;
    }

    public String getGuesttwocountserverate() {
        return guesttwocountserverate;
    }

    public String getGuesttwoserve() {
        return guesttwoserve;
    }

    public String getGuesttwoserverate() {
        return guesttwoserverate;
    }

    public String getGuesttwoservesuccess() {
        return guesttwoservesuccess;
    }

    /**
     * The host getters follow the same suffix order as the guest getters above, so adding a
     * statistic means adding a host field, a guest field and a getter for each.
     */
    public String getHostbreakcount() {
        return hostbreakcount;
    }

    public String getHostbreakscore() {
        return hostbreakscore;
    }

    public String getHostbreaksuccessrate() {
        return hostbreaksuccessrate;
    }

    public String getHostdoublehairmistake() {
        return hostdoublehairmistake;
    }

    public String getHostfirstcountserve() {
        return hostfirstcountserve;
    }

    public String getHostfirstcountserverate() {
        return hostfirstcountserverate;
    }

    public String getHostfirstcountservesuccess() {
        return hostfirstcountservesuccess;
    }

    public String getHostfirstserve() {
        return hostfirstserve;
    }

    public String getHostfirstserverate() {
        return hostfirstserverate;
    }

    public String getHostservedirectscore() {
        return hostservedirectscore;
    }

    public String getHosttotalscore() {
        return hosttotalscore;
    }

    public String getHosttwocountserve() {
        return hosttwocountserve;
    }

    public String getHosttwocountserverate() {
        return hosttwocountserverate;
    }

    public String getHosttwoserve() {
        return hosttwoserve;
    }

    public String getHosttwoserverate() {
        return hosttwoserverate;
    }

    /**
     * Like every getter here it can return null, and Double.parseDouble throws a
     * NullPointerException on null, so check the value before parsing it.
     */
    public String getHosttwoservesuccess() {
        return hosttwoservesuccess;
    }
}
