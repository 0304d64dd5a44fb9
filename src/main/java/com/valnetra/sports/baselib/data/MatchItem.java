/*
 * Describes one match row: league, time and status, plus a host side and an away side, each with a
 * name, logo, score, battle score, gold lead and a list of Integer codes. It also holds best-of
 * text and int flags for anchor, live, follow and lmtMode. It implements MultiItemEntity, so a
 * multi-type adapter from the BaseRecyclerViewAdapterHelper library reads getItemType to choose
 * the row layout. Most fields are private with getter and setter pairs; hot, isScorePush and
 * teamChange are public and used directly.
 */
package com.valnetra.sports.baselib.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * An e-sports match of the match lists (teams, scores, state, live/anchor flags). itemType picks the row layout.
 */
public class MatchItem implements MultiItemEntity, Serializable {
    /**
     * Defaults to 0 until setItemType is called, so a list that mixes layouts needs it set on
     * every item before the adapter binds them.
     */
    private int itemType;
    private String matchId;
    private int matchType;
    /**
     * status is an int code, while matchStatusStr holds text; they are separate fields, and
     * nothing here keeps them in step.
     */
    private int status;
    private String matchStatusStr;
    /**
     * matchTime and matchTimeStr are also kept apart; this class neither parses nor formats either
     * of them.
     */
    private String matchTime;
    private String matchTimeStr;
    private String leagueName;
    private String tournamentLogo;
    private String hostName;
    private String hostLogo;
    /**
     * Scores are text, while battle score and gold lead are ints, so a missing score reads null
     * but a missing battle score reads 0.
     */
    private String hostScore;
    private int hostBattleScore;
    private int hostGoldLead;
    /**
     * Can be null when never set; the getter returns the stored list itself, so any change a
     * caller makes to it shows up in this item.
     */
    private List<Integer> hostAchieveList;
    private String awayName;
    private String awayLogo;
    private String awayScore;
    private int awayBattleScore;
    private int awayGoldLead;
    private List<Integer> awayAchieveList;
    private String bo;
    /**
     * These flags are ints, not booleans, so they read 0 when unset.
     */
    private int hasAnchor;
    private int hasLive;
    private int hasFollow;
    private int lmtMode;
    private String headImgUrl;
    /**
     * Public with no accessors, so callers read and set them directly; isScorePush defaults to
     * false.
     */
    public long hot;
    public boolean isScorePush;
    public int teamChange;

    /**
     * This is the MultiItemEntity method the adapter calls for each position to choose a layout.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMatchStatusStr() {
        return matchStatusStr;
    }

    public void setMatchStatusStr(String matchStatusStr) {
        this.matchStatusStr = matchStatusStr;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public void setTournamentLogo(String tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public String getHostScore() {
        return hostScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public int getHostBattleScore() {
        return hostBattleScore;
    }

    public void setHostBattleScore(int hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }

    public int getHostGoldLead() {
        return hostGoldLead;
    }

    public void setHostGoldLead(int hostGoldLead) {
        this.hostGoldLead = hostGoldLead;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public int getAwayBattleScore() {
        return awayBattleScore;
    }

    public void setAwayBattleScore(int awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public int getAwayGoldLead() {
        return awayGoldLead;
    }

    public void setAwayGoldLead(int awayGoldLead) {
        this.awayGoldLead = awayGoldLead;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }

    public String getBo() {
        return bo;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }

    public int getHasLive() {
        return hasLive;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public void setLmtMode(int lmtMode) {
        this.lmtMode = lmtMode;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Like the other setters, it stores its argument as is, with no null check and no copy of
     * lists.
     */
    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
