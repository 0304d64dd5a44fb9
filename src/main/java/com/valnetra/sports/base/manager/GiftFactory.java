/*
 * Each factory method creates a new Gift and sets its type constant. The message-based ones copy
 * the sender id, nickname and content through a shared helper and then add their own animation
 * address and extra. A null message gives a gift with only the type and any passed extra set.
 */
package com.valnetra.sports.base.manager;

import com.valnetra.sports.baselib.data.Gift;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;

/** Builds the live-room animations ({@link Gift}) from chat messages. */
public class GiftFactory {

    /** Factory methods, one per animation type. */
    public static class Gifts {

        /**
         * Shared first step of the message-based factories; a null body leaves the user fields and
         * content unset.
         */
        private static Gift from(ChatMsgBody body, int type) {
            Gift gift = new Gift();
            gift.setType(type);
            if (body != null) {
                gift.setUserId(body.getUserId());
                gift.setUserName(body.getNickName());
                gift.setContent(body.getContent());
            }
            return gift;
        }

        /** Entrance of a user riding a mount. */
        public static Gift mountGift(ChatMsgBody body) {
            Gift gift = from(body, Gift.TYPE_MOUNT);
            if (body != null) {
                gift.setAnimationUrl(body.getMountUrl());
                gift.setExtra(body.getMountName());
            }
            return gift;
        }

        /**
         * extra is set even for a null body, while mountGift takes its extra from the message's
         * mount name.
         */
        public static Gift broadcastGift(ChatMsgBody body, String extra) {
            Gift gift = from(body, Gift.TYPE_BROADCAST);
            gift.setExtra(extra);
            if (body != null) {
                gift.setAnimationUrl(body.getAnimationUrl());
            }
            return gift;
        }

        public static Gift wealthGift(ChatMsgBody body, String extra) {
            Gift gift = from(body, Gift.TYPE_WEALTH);
            gift.setExtra(extra);
            if (body != null) {
                gift.setAnimationUrl(body.getWealthImgUrl());
                try {
                    // The wealth level arrives as text. A non-numeric value such as "V3", or null,
                    // makes parseInt throw NumberFormatException, and the level falls back to 0.
                    gift.setLevel(Integer.parseInt(body.getWealthLevel()));
                } catch (NumberFormatException ignored) {
                    gift.setLevel(0);
                }
            }
            return gift;
        }

        /**
         * Built from plain values rather than a message, so it skips the helper and has no content
         * or animation address.
         */
        public static Gift nobleGift(String userId, String userName, int nobleLevel) {
            Gift gift = new Gift();
            gift.setType(Gift.TYPE_NOBLE);
            gift.setUserId(userId);
            gift.setUserName(userName);
            gift.setLevel(nobleLevel);
            return gift;
        }
    }
}
