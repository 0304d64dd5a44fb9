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
    private List<BaseNode> childNode;

    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
}
