/*
 * Gson-mapped group with its own id and name, holding its chat rooms as TopicChatConversation
 * entries.
 */
package com.valnetra.sports.dsty2.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicChatConversationWrap {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("chatRooms")
    public List<TopicChatConversation> chatRooms;
}
