/*
 * Turns a RongCloud chat room Message, whose TextMessage content is JSON for ImMessagePayload,
 * into the app's ChatMsgBody. Payload fields are copied across, and ids, sender and times are
 * filled from the Message itself. A message is flagged as history by comparing its sent time with
 * the room entry time stored in BaseImClient.enterTimeMap.
 */
package com.valnetra.sports.common.im;

import android.text.TextUtils;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.google.gson.Gson;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ImMessageConverter {
    /**
     * Returns null for a null message, for content that is not a TextMessage (the cast failure is
     * caught), and for null text. It also returns null when Gson rejects the JSON or when the JSON
     * parses to null, such as the literal null.
     */
    public static ChatMsgBody toChatMsgBody(Message message) {
        if (message == null) {
            return null;
        }
        ImMessagePayload payload = null;
        try {
            TextMessage rongMessage = (TextMessage) message.getContent();
            String content = rongMessage.getContent();
            if (content == null) {
                return null;
            }
            payload = new Gson().fromJson(content, ImMessagePayload.class);
        } catch (Exception e) {
            return null;
        }
        if (payload == null) {
            return null;
        }
        boolean isHistoryMsg = isHistoryMessage(message);
        ChatMsgBody chatMsgBody = new ChatMsgBody();
        chatMsgBody.setId((long) message.getMessageId());
        chatMsgBody.setMsgUid(message.getUId());
        chatMsgBody.setSessionId(message.getTargetId());
        // The payload userId wins; an empty or missing one falls back to the Rong sender id.
        chatMsgBody.setUserId(TextUtils.isEmpty(payload.userId) ? message.getSenderUserId() : payload.userId);
        chatMsgBody.setNickName(payload.nickname);
        chatMsgBody.setMsgType(payload.type);
        chatMsgBody.setContent(payload.content);
        chatMsgBody.setCount(payload.count);
        // User type, level and font color are not in the payload, so they are set to fixed blanks,
        // and status is always 1.
        chatMsgBody.setUserType("");
        chatMsgBody.setUserLevel("");
        chatMsgBody.setFontColor(null);
        chatMsgBody.setFromAccount(message.getSenderUserId());
        chatMsgBody.setStatus(1);
        chatMsgBody.setCreatTime(payload.creatTime);
        String roomRecordId = payload.roomRecordId;
        // roomRecordId and contentColor are normalised from null to "", while the other string
        // fields may stay null.
        if (roomRecordId == null) {
            roomRecordId = "";
        }
        chatMsgBody.setRoomRecordId(roomRecordId);
        chatMsgBody.setSendTime(message.getSentTime());
        String contentColor = payload.contentColor;
        if (contentColor == null) {
            contentColor = "";
        }
        chatMsgBody.setContentColor(contentColor);
        chatMsgBody.setNobleLevel(payload.nobleLevel);
        chatMsgBody.setWealthLevel(payload.wealthLevel);
        chatMsgBody.setLeftUrl(payload.leftUrl);
        chatMsgBody.setCenterUrl(payload.centerUrl);
        chatMsgBody.setExperienceLevel(payload.experienceLevel);
        chatMsgBody.setRightUrl(payload.rightUrl);
        chatMsgBody.setColorBarrageBotColor(payload.colorBarrageBotColor);
        chatMsgBody.setColorBarrageLogoUrl(payload.colorBarrageLogoUrl);
        chatMsgBody.setColorBarrageName(payload.colorBarrageName);
        chatMsgBody.setColorBarrageFont(payload.colorBarrageFont);
        chatMsgBody.setHeadUrl(payload.headUrl);
        chatMsgBody.setWealthImgUrl(payload.wealthImgUrl);
        chatMsgBody.setMountUrl(payload.mountUrl);
        chatMsgBody.setMountName(payload.mountName);
        chatMsgBody.setContinuityStatus(payload.continuityStatus);
        chatMsgBody.setAnimationUrl(payload.animationUrl);
        chatMsgBody.setMultiple(payload.multiple);
        chatMsgBody.setQz(payload.qz);
        chatMsgBody.setIdentity(payload.identity);
        chatMsgBody.setRoomShowType(payload.roomShowType);
        chatMsgBody.setEnvelopeType(payload.roomShowType);
        chatMsgBody.setIsLucky(payload.roomShowType);
        chatMsgBody.setEnvelopeType(payload.envelopeType);
        chatMsgBody.setIsLucky(payload.isLucky);
        chatMsgBody.setPushTime(payload.pushTime);
        chatMsgBody.setIsLink(payload.isLink);
        chatMsgBody.setSign(payload.sign);
        chatMsgBody.setLinkUserId(payload.linkUserId);
        chatMsgBody.setLinkNickName(payload.linkNickName);

        chatMsgBody.setHistoryMsg(isHistoryMsg);
        return chatMsgBody;
    }

    /**
     * True only when the message has a non-empty target id, a positive sent time and a positive
     * recorded entry time for that target, and was sent strictly earlier. With entry time 1000, a
     * sent time of 900 gives true and 1000 gives false. A room with no entry gives false.
     */
    private static boolean isHistoryMessage(Message message) {
        boolean isHistory = false;
        if (message != null) {
            String targetId = message.getTargetId();
            long sentTime = message.getSentTime();
            if (!TextUtils.isEmpty(targetId) && sentTime > 0) {
                Long enterTime = BaseImClient.enterTimeMap.get(targetId);
                if (enterTime != null && enterTime > 0 && sentTime < enterTime) {
                    isHistory = true;
                }
            }
        }
        return isHistory;
    }
}
