package com.valnetra.sports.dsty2.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * MaterialPublishParams: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialPublishParams implements Serializable {
    private boolean fromMatchSelect;
    private MaterialPublishMatch match;
    private List<MaterialPublishMatch> matchList;

    public boolean isFromMatchSelect() {
        return fromMatchSelect;
    }

    /** Adds a match to publish for (one from a match's tips page, one or two from match selection). */
    public void setMatch(MaterialPublishMatch match) {
        this.match = match;
        if (matchList == null) {
            matchList = new java.util.ArrayList<>();
        }
        matchList.add(match);
    }

    public List<MaterialPublishMatch> getMatchList() {
        return matchList;
    }

    public MaterialPublishParams setFromMatchSelect(boolean fromMatchSelect) {
        this.fromMatchSelect = fromMatchSelect;
        return this;
    }
}
