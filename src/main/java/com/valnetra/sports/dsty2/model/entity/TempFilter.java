/*
 * Holds one filter entry with an alias, a head letter, an id, three flag values and a match count,
 * all kept as strings. Every getter except getCnAlias passes its field through
 * ListUtils.safeString. The class carries no Gson annotations, so any JSON mapping relies on field
 * names.
 */
package com.valnetra.sports.dsty2.model.entity;

import com.valnetra.sports.baselib.utils.ListUtils;

public class TempFilter {


    private String cnAlias;

    private String headLetter;

    private String id;

    /**
     * The flags isFive, isHot and isJc are strings, not booleans, so callers compare them as text.
     */
    private String isFive;

    private String isHot;

    private String isJc;

    private String matchCount;

    /**
     * The only getter without ListUtils.safeString, so it can return null when no alias was set.
     */
    public String getCnAlias() {
        return cnAlias;
    }

    public String getHeadLetter() {
        return ListUtils.safeString(headLetter);
    }

    public String getId() {
        return ListUtils.safeString(id);
    }

    public String getIsFive() {
        return ListUtils.safeString(isFive);
    }

    public String getIsHot() {
        return ListUtils.safeString(isHot);
    }

    public String getIsJc() {
        return ListUtils.safeString(isJc);
    }

    public String getMatchCount() {
        return ListUtils.safeString(matchCount);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFive(String isFive) {
        this.isFive = isFive;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }
}
