package com.valnetra.sports.dsty3.model;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import java.util.List;

/**
 * PlayerDetailMatchRecord: data bean (Gson) with the fields its callers read and write.
 */
public class PlayerDetailMatchRecord extends BaseExpandNode {
    public String awayLogo;
    public int awayScore;
    public String awayTeamName;
    public String homeTeamName;
    public String hostLogo;
    public int hostScore;
    public int itemType;
    public long matchTime;
    public String tournamentName;
    /** The player's games of the match, listed under it when expanded. */
    private List<PlayerDetailMatchBattleInfo> childNode;

    @SuppressWarnings("unchecked")
    public List<BaseNode> getChildNode() {
        return (List<BaseNode>) (List<?>) childNode;
    }

    @SuppressWarnings("unchecked")
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = (List<PlayerDetailMatchBattleInfo>) (List<?>) childNode;
    }
}
