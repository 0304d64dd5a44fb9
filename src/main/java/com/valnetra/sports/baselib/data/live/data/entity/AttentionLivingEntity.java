package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AttentionLivingEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
    /** Nested part of AttentionLivingEntity. */
    public static class ListBean implements Serializable {
        private int anchorId;
        private String nickName;
        private String headImageUrl;

        public int getAnchorId() {
            return anchorId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    }
}
