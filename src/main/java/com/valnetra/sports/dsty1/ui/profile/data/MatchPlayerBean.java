package com.valnetra.sports.dsty1.ui.profile.data;

/**
 * MatchPlayerBean: data bean (Gson) with the fields its callers read and write.
 */
public class MatchPlayerBean {
    public String assist;
    public String goals;
    public String playerName;
    public String presence;
    public String teamName;
}
