/*
 * Holds a search result across content types: anchors, live rooms, matches, news, community posts
 * and teams, each in its own list. A list is null when the payload omits it.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.InfoNews;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LiveSearch implements Serializable {
    private List<LiveSearchAnchor> anchors;
    private List<LiveSearchLive> liveRooms;
    /**
     * Fully qualified so that it uses the MatchInfo from the anchor entity package.
     */
    private List<com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo> matchList;
    private List<InfoNews> newsList;
    private List<CommunityPost> postList;
    /**
     * The element type Teams is used without an import, so it resolves from this package.
     */
    private List<Teams> teamList;

    public List<LiveSearchAnchor> getAnchors() {
        return anchors;
    }

    public List<LiveSearchLive> getLiveRooms() {
        return liveRooms;
    }

    public List<com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo> getMatchList() {
        return matchList;
    }

    public List<InfoNews> getNewsList() {
        return newsList;
    }

    public List<CommunityPost> getPostList() {
        return postList;
    }

    public List<Teams> getTeamList() {
        return teamList;
    }
}
