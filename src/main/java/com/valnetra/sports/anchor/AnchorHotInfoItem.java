package com.valnetra.sports.anchor;

import java.io.Serializable;
import java.util.List;

/**
 * A hot match with anchors streaming it (home page flipper): the match's league and teams, the
 * anchors, and which anchor the flipper shows (countIndex, currentAnchor).
 */
public class AnchorHotInfoItem implements Serializable {
    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    private List<Anchor> anchorList;
    /** Turn counter of the flipper; the anchor shown is countIndex modulo the list size. */
    private long countIndex;
    private Anchor currentAnchor;

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public List<Anchor> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<Anchor> anchorList) {
        this.anchorList = anchorList;
    }

    public long getCountIndex() {
        return countIndex;
    }

    public void setCountIndex(long countIndex) {
        this.countIndex = countIndex;
    }

    public Anchor getCurrentAnchor() {
        return currentAnchor;
    }

    public void setCurrentAnchor(Anchor currentAnchor) {
        this.currentAnchor = currentAnchor;
    }
}
