/*
 * Gathers the data for a live room: room, chat and match ids, play and H5 addresses, title, share
 * link, and the anchor id with a nested detail block. It also declares two nested types.
 * AnchorDetailBean holds the anchor's nickname and fan type. RecommendAnchorBean describes a
 * recommended anchor's images, nickname, popularity, league and video type. All fields have only
 * getters.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LiveDetailEntityV4 implements Serializable {
    /**
     * Null when the payload has no anchorDetail object, so check it before reading the nickname.
     */
    private AnchorDetailBean anchorDetail;
    private String anchorId;
    /**
     * h5addr and playUrl are separate fields, both kept as raw strings with no validation in this
     * class.
     */
    private String h5addr;
    private String liveTitle;
    private String shareUrl;
    private String matchId;
    private String roomId;
    private String chatId;
    private String playUrl;

    public String getMatchId() {
        return matchId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getH5addr() {
        return h5addr;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
    /** Nested part of LiveDetailEntityV4. */
    public static class RecommendAnchorBean implements Serializable {
        private String anchorHot;
        private String leagueId;
        private String liveHeadImage;
        private String liveImage;
        private String nickname;
        private String screenShotUrl;
        private String videoType;

        public String getAnchorHot() {
            return anchorHot;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getLiveHeadImage() {
            return liveHeadImage;
        }

        public String getLiveImage() {
            return liveImage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getScreenShotUrl() {
            return screenShotUrl;
        }

        public String getVideoType() {
            return videoType;
        }
    }
    /** Nested part of LiveDetailEntityV4. */
    public static class AnchorDetailBean implements Serializable {
        /**
         * fansType is a string and is not interpreted here.
         */
        private String fansType;
        private String nickname;

        public String getFansType() {
            return fansType;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
