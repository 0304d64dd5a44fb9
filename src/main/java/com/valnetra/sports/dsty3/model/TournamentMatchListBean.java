/*
 * Holds one row of a tournament's match list: both teams' names, logos and scores as text, the
 * match time, the status code and the view type for a multi-type list.
 */
package com.valnetra.sports.dsty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * TournamentMatchListBean: data bean (Gson) with the fields its callers read and write.
 */
public class TournamentMatchListBean implements MultiItemEntity {
    public String awayTeamLogo;
    public String awayTeamName;
    public String awayTeamScore;
    public String bo;
    public int hasFollow;
    public int hasLive;
    public String homeTeamLogo;
    public String homeTeamName;
    public String homeTeamScore;
    public String id;
    public int lmtMode;
    public String matchTime;
    public int sportId;
    public String stageName;
    public int status;
    /**
     * Only readable through getItemType; nothing here sets it, so it stays 0 unless the data fills
     * it.
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}
