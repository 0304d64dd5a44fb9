/*
 * Holds one day of recent matches: a header row and its matches. The nested types extend BaseNode,
 * so a node-tree adapter can show the header, each match, and the match's battles under an
 * expanded match. getChildNode returns null for the header and for each battle, marking them as
 * leaves, and returns the battle list for a match.
 */
package com.valnetra.sports.dsty3.model;

import com.chad.library.adapternew.base.entity.node.BaseNode;
import java.util.List;

/**
 * CompetetionRecentMatchBean: data bean (Gson) with the fields its callers read and write.
 */
public class CompetetionRecentMatchBean {
    private HeadTiltle headTitle;
    private List<MatchMainInfo> matchMainInfoList;

    /** The day's header row. */
    public HeadTiltle getHeadTitle() {
        return headTitle;
    }

    /** The day's matches; never null. */
    public List<MatchMainInfo> getMatchMainInfoList() {
        // When the field is absent, a new empty list is returned on each call, so anything added
        // to it is not kept.
        return matchMainInfoList == null ? new java.util.ArrayList<>() : matchMainInfoList;
    }

    /**
     * HeadTiltle entry of CompetetionRecentMatchBean.
     */
    public static class HeadTiltle extends BaseNode {
        public String matchName;
        public long matchTime;

        /**
         * Null marks the header as a leaf.
         */
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    /**
     * MatchMainInfo entry of CompetetionRecentMatchBean.
     */
    public static class MatchMainInfo extends BaseNode {
        public String awayTeamLogo;
        public String awayTeamName;
        public int awayTeamScore;
        public int hasFollow;
        public String homeTeamLogo;
        public String homeTeamName;
        public int homeTeamScore;
        public String matchId;
        public long matchTime;
        /** The match's games, shown under it when expanded. */
        private List<TeamBattle> childNode;
        /**
         * No setter is shown, so this is false unless Gson fills it.
         */
        private boolean expanded;

        @SuppressWarnings("unchecked")
        public List<BaseNode> getChildNode() {
            // A List<TeamBattle> cannot be cast straight to List<BaseNode>, hence the cast through
            // List<?>. It holds because every TeamBattle is a BaseNode. The field's own list is
            // returned, or null when the match has no battles.
            return (List<BaseNode>) (List<?>) childNode;
        }

        public boolean isExpanded() {
            return expanded;
        }
    }

    /**
     * TeamBattle entry of CompetetionRecentMatchBean.
     */
    public static class TeamBattle extends BaseNode {
        public int awayScore;
        public String battleId;
        public int fiveRoundFirstWin;
        public int hostScore;
        public int isFirstBlood;
        public int isFirstDominates;
        public int isFirstDragon;
        public int isFirstNashor;
        public int isFirstTower;
        public int isFirstTyrant;
        public int isFiveKills;
        public int isTenKills;
        public int isWinner;
        public String matchId;
        public int periodOneFirstWin;
        public int periodTwoFirstWin;
        public int tenRoundFirstWin;

        /**
         * Null marks a battle as a leaf.
         */
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
