package com.valnetra.sports.common.data.bean;

/** A list item (post) that may carry a vote; VoteHelper keeps the vote in step across lists. */
public interface VoteContainer {

    /** Id of the post the vote belongs to. */
    String getParentId();

    Vote getVote();

    void setVote(Vote vote);
}
