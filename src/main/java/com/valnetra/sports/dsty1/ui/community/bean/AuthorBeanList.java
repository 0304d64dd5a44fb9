/*
 * Wraps author rows for a list: each ListBean carries an avatar URL, nickname, follower and post
 * counts, popularity, an attention flag and its row type.
 */
package com.valnetra.sports.dsty1.ui.community.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * AuthorBeanList: data bean (Gson) with the fields its callers read and write.
 */
public class AuthorBeanList {

    /**
     * ListBean entry of AuthorBeanList.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * Returned by getItemType so a multi-type adapter can pick the row layout; with no setter
         * it keeps the value the bean was filled with.
         */
        private int itemType;
        private int followerCount;
        private String headImgUrl;
        private boolean isAttention;
        private String nickname;
        private String popularity;
        private int postCount;

        public int getItemType() {
            return itemType;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        /**
         * The doubled prefix comes from the field being named isAttention.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPopularity() {
            return popularity;
        }

        public int getPostCount() {
            return postCount;
        }
    }
}
