/*
 * Pairs a chat message body with its index in a message list and a flag for whether the message is
 * about the current user. Gson maps each field to the key given in its SerializedName annotation,
 * so renaming a field does not change the JSON.
 */
package com.valnetra.sports.baselib.data;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.google.gson.annotations.SerializedName;

public class ChatMsgAboutMe {
    @SerializedName("chatMsg")
    private ChatMsgBody chatMsg;
    @SerializedName("currentMsgInListIndex")
    private int currentMsgInListIndex;

    @SerializedName("isAboutMeMessage")
    private boolean isAboutMeMessage;

    /**
     * The constructor checks nothing. chatMsg may be null and the index may be any int, including
     * a negative one.
     */
    public ChatMsgAboutMe(ChatMsgBody chatMsg, int currentMsgInListIndex, boolean isAboutMeMessage) {
        this.chatMsg = chatMsg;
        this.currentMsgInListIndex = currentMsgInListIndex;
        this.isAboutMeMessage = isAboutMeMessage;
    }

    public ChatMsgBody getChatMsg() {
        return chatMsg;
    }

    public int getCurrentMsgInListIndex() {
        return currentMsgInListIndex;
    }

    public boolean isAboutMeMessage() {
        return isAboutMeMessage;
    }

    public void setAboutMeMessage(boolean isAboutMeMessage) {
        this.isAboutMeMessage = isAboutMeMessage;
    }

    public void setChatMsg(ChatMsgBody chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setCurrentMsgInListIndex(int currentMsgInListIndex) {
        this.currentMsgInListIndex = currentMsgInListIndex;
    }

    /**
     * The output includes chatMsg, through its own toString, and the index, but not the
     * isAboutMeMessage flag.
     */
    @Override
    public String toString() {
        return "ChatMsgAboutMe{" +
                "chatMsg=" + chatMsg +
                ", currentMsgInListIndex=" + currentMsgInListIndex +
                '}';
    }
}
