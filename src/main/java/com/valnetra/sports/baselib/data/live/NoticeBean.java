/*
 * Carries only a chat room notice's text in content, which stays null until setContent or
 * deserialization fills it.
 */
package com.valnetra.sports.baselib.data.live;

import java.io.Serializable;

/**
 * The notice of a chat room.
 */
public class NoticeBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
