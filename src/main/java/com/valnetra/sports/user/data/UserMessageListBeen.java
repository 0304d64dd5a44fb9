/*
 * Gson bean for one entry of the user message list, holding text, type and unread counts.
 */
package com.valnetra.sports.user.data;

import java.util.Map;

/**
 * UserMessageListBeen: data bean (Gson) with the fields its callers read and write.
 */
public class UserMessageListBeen {
    /**
     * map and senderUserId are public and have no getters, so callers read and write them
     * directly.
     */
    public Map<String, String> map;
    public long senderUserId;
    private String content;
    private String differText;
    private int id;
    private String title;
    private int type;
    /**
     * Unread state arrives twice, as display text and as a count, and this class does not keep the
     * two in step.
     */
    private String unReadNumText;
    private int unreadCount;

    public String getContent() {
        return content;
    }

    public String getDifferText() {
        return differText;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUnReadNumText() {
        return unReadNumText;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
