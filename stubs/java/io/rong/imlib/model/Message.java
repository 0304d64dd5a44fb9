// Stand-in for RongCloud IM model classes (io.rong.imlib), not served by any registry.
package io.rong.imlib.model;

/**
 * One IM message: ids, conversation target, sender, send time and body.
 */
public class Message {

    /**
     * This stub keeps only these six fields; RongCloud's own Message also carries the conversation
     * type, message direction, send and receive status and more.
     */
    private int messageId;
    private String uId;
    private String targetId;
    private String senderUserId;
    private long sentTime;
    private MessageContent content;

    public Message() {
    }

    public Message(int messageId, String uId, String targetId, String senderUserId, long sentTime, MessageContent content) {
        this.messageId = messageId;
        this.uId = uId;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.sentTime = sentTime;
        this.content = content;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }
}
