/*
 * Holds one material's detail as read from a server response: its author, its matches with their
 * odds, pricing, purchase and like state, and a nested wallet block. Counts and prices arrive as
 * strings, so callers must parse them before any arithmetic. Only the attention and like flags
 * have setters, which lets callers flip them in place without a new response.
 */
package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * MaterialDetail: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialDetail {
    private boolean attention;
    private MaterialDetailAuthor authorVo;
    private String createdDate;
    private String id;
    private boolean like;
    private String likeCount;
    /**
     * Null when the response omits the list, so callers should check before iterating.
     */
    private List<MaterialDetailMatch> matchList;
    private String payType;
    /**
     * Unlike most numeric values here this is an int, so a missing key reads as 0 rather than
     * null.
     */
    private int playType;
    private String price;
    private String prophecyResult;
    private boolean purchase;
    private String reason;
    /**
     * Nested wallet block; null if the response leaves it out.
     */
    private MaterialDetailWallet resultProphecyWalletVO;
    private String soldCount;
    private String title;
    private String views;

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public List<MaterialDetailMatch> getMatchList() {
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

    public boolean isPurchase() {
        return purchase;
    }

    public String getReason() {
        return reason;
    }

    public MaterialDetailWallet getResultProphecyWalletVO() {
        return resultProphecyWalletVO;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }
}
