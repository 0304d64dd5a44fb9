/*
 * Holds anchor and live-stream data as Gson fills it: the anchor's image, name and live title,
 * match lists per sport, a hot anchor list, and the live and rookie lists. Only matchLiveList can
 * be replaced from outside. Inside the class, AnchorInfo means the nested Anchor.AnchorInfo, which
 * shadows the imported type of the same name, so the typed lists hold nested instances.
 */
package com.valnetra.sports.dsty3.model;

import com.valnetra.sports.anchor.AnchorInfo;
import java.util.List;

/**
 * Anchor: data bean (Gson) with the fields its callers read and write.
 */
public class Anchor {
    private String anchorImg;
    private String anchorname;
    /**
     * A raw List, so Gson fills it with generic maps, lists and primitives rather than typed
     * beans; the same holds for the other raw lists.
     */
    private List baseballMatch;
    private List basketballMatch;
    private List footballMatch;
    private List hotAnchorList;
    private String liveTitle;
    /**
     * The only field with a setter, so callers can swap in their own list.
     */
    private List<AnchorInfo> matchLiveList;
    private List<AnchorInfo> rookieMatch;
    private List tennisMatch;

    public String getAnchorImg() {
        return anchorImg;
    }

    public String getAnchorname() {
        return anchorname;
    }

    public List getBaseballMatch() {
        return baseballMatch;
    }

    public List getBasketballMatch() {
        return basketballMatch;
    }

    public List getFootballMatch() {
        return footballMatch;
    }

    public List getHotAnchorList() {
        return hotAnchorList;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public List<AnchorInfo> getMatchLiveList() {
        return matchLiveList;
    }

    public void setMatchLiveList(List<AnchorInfo> matchLiveList) {
        this.matchLiveList = matchLiveList;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }

    public List getTennisMatch() {
        return tennisMatch;
    }

    /**
     * AnchorInfo entry of Anchor.
     */
    public static class AnchorInfo {
        /**
         * The nested class has setters and no getters, so callers can build entries in code.
         */
        private String headImageUrl;
        private String nickName;
        private String roomImg;
        private String title;

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRoomImg(String roomImg) {
            this.roomImg = roomImg;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
