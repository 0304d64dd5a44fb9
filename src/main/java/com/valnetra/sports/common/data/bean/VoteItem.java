/*
 * One vote option's id and text. The text can be replaced through setContent, while the id stays
 * as loaded.
 */
package com.valnetra.sports.common.data.bean;

import java.io.Serializable;

/**
 * One option of a vote.
 */
public class VoteItem implements Serializable {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
