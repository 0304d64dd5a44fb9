/*
 * Carries a post's vote as deserialized data. Callers can change the title, end date, options and
 * voted flag in place through setters, while id, postId and expire can only be read.
 */
package com.valnetra.sports.common.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A vote attached to a post: its options, end date and whether the user voted.
 */
public class Vote implements Serializable {
    private String id;
    private String postId;
    private String voteTitle;
    private String endDate;
    private List<VoteItem> optionList;
    /**
     * Unlike expire, this flag has a setter, so callers can change it on the object itself after
     * it is loaded.
     */
    private boolean vote;
    /**
     * There is no setter, so this keeps the value it was deserialized with.
     */
    private boolean expire;

    public String getId() {
        return id;
    }

    public String getPostId() {
        return postId;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setOptionList(List<VoteItem> optionList) {
        this.optionList = optionList;
    }

    public List<VoteItem> getOptionList() {
        return optionList;
    }

    public boolean isVote() {
        return vote;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

    public boolean isExpire() {
        return expire;
    }
}
