/*
 * Holds one published material as Gson reads it: its author, the matches it covers, price and sale
 * count, play type, result and a raw views list. The nested MaterialMatchData holds one covered
 * match with its scores and status. Every field has only a getter, so an instance is read as
 * parsed.
 */
package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * MaterialData: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialData {
    private MaterialDetailAuthor authorVo;
    private String createdDate;
    private String id;
    /**
     * Null when the JSON has no match list; code that loops over it must check.
     */
    private List<MaterialMatchData> matchList;
    private String payType;
    /**
     * An int, the form MaterialConfigUtil.getPlayTypeStr and getBasketballPlayTypeStr take; this
     * class does not say which of the two applies.
     */
    private int playType;
    private String price;
    /**
     * A string, the form MaterialConfigUtil.getProphecyResultIcon takes: "1" and "2" get a stamp,
     * any other value gives 0.
     */
    private String prophecyResult;
    /**
     * Price and sold count are strings; callers that do arithmetic must parse them.
     */
    private String soldCount;
    private String sportId;
    private String title;
    private String userId;
    /**
     * Raw List, so Gson gives maps for JSON objects and readers must cast each element.
     */
    private List views;

    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public List<MaterialMatchData> getMatchList() {
        return matchList;
    }

    public String getPayType() {
        return payType;
    }

    public int getPlayType() {
        return playType;
    }

    public String getPrice() {
        return price;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public List getViews() {
        return views;
    }

    /**
     * MaterialMatchData entry of MaterialData.
     */
    public static class MaterialMatchData {
        private String guestTeamName;
        /**
         * Scores are text, null when the JSON leaves them out.
         */
        private String guestTeamScore;
        private String hostTeamName;
        private String hostTeamScore;
        private String leagueName;
        private String matchId;
        /**
         * An int, while the match time beside it stays text.
         */
        private int matchStatus;
        private String matchTime;

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public String getGuestTeamScore() {
            return guestTeamScore;
        }

        public String getHostTeamName() {
            return hostTeamName;
        }

        public String getHostTeamScore() {
            return hostTeamScore;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getMatchId() {
            return matchId;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public String getMatchTime() {
            return matchTime;
        }
    }
}
