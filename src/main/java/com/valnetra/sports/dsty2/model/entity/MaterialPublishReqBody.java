/*
 * Request body for publishing a material: author name, level label, match list, pay type, price,
 * reason and title. Most fields are write-only; only reason and title can be read back, so callers
 * can check them after filling the body.
 */
package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * MaterialPublishReqBody: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialPublishReqBody {
    private String authorName;
    private String levelLabel;
    /**
     * The list reference is stored as passed, with no copy, so later changes the caller makes to
     * that list appear in the body.
     */
    private List<MaterialPublishReqMatch> matchList;
    private String payType;
    private String price;
    private String reason;
    private String title;

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMatchList(List<MaterialPublishReqMatch> matchList) {
        this.matchList = matchList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
