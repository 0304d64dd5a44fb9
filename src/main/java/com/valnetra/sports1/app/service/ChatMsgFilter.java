/*
 * Checks one incoming chat message's signature off the main thread and, when the check passes,
 * posts that message to the chat-receive event bus key. doInBackground produces the verdict and
 * onPostExecute acts on it.
 */
package com.valnetra.sports1.app.service;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.common.manager.UserManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import logging.Logger;

import task.BackgroundTask;

class ChatMsgFilter extends BackgroundTask<ChatMsgBody, Boolean> {
    final ChatMsgBody msg;

    ChatMsgFilter(ChatMsgBody param, ChatMsgBody msg) {
        super(param);
        this.msg = msg;
    }

    @Override
    public Boolean doInBackground(ChatMsgBody param) {
        boolean result;
        // A type 14 message whose userId equals the current user's uid as text is accepted without
        // checking. Every other message goes through LiveRoomService.isMessageValid.
        if (msg.getMsgType() == 14) {
            //发送者为本人的大拇指点赞 不验证签名
            if (UserManager.getUserInfo() != null &&
                msg.getUserId().equals("" + (UserManager.getUserInfo().getUid())))
                return true;

            else
                result = LiveRoomService.isMessageValid(param);
        } else
            result = LiveRoomService.isMessageValid(param);


        if (msg != null) {
            Logger.d("LiveRoomService", "验签结果result=" + result + "//content=" + msg.toString());
        }
        return result;
    }

    @Override
    public void onPostExecute(Boolean valid) {
        if (valid) {
            LiveEventBus.get("KEY_IMReceiveChatMessageObserver").post(msg);
        }
    }
}
