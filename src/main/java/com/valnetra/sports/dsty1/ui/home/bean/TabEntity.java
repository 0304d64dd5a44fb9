/*
 * Holds the custom labels of a home tab bar as a list of CustomLablesBean entries. Each entry
 * carries the keys of one news list plus a name, a jump URL and an int label type.
 */
package com.valnetra.sports.dsty1.ui.home.bean;

import java.util.List;

/**
 * TabEntity: data bean (Gson) with the fields its callers read and write.
 */
public class TabEntity {
    private List<TabEntity.CustomLablesBean> customLables;

    public List<TabEntity.CustomLablesBean> getCustomLables() {
        return customLables;
    }

    /**
     * CustomLablesBean entry of TabEntity.
     */
    public static class CustomLablesBean {
        /**
         * categoryId, mediaType and sportType are Strings, like the same-named keys of
         * InfoListParam and the CATEGORYID, MEDIATYPE and SPORTTYPE arguments read by
         * BaseInfoListFragment.
         */
        private String categoryId;
        private String id;
        private String jumpUrl;
        private int lableType;
        private String mediaType;
        private String name;
        private String sportType;

        public String getCategoryId() {
            return categoryId;
        }

        public String getId() {
            return id;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getLableType() {
            return lableType;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getName() {
            return name;
        }

        public String getSportType() {
            return sportType;
        }
    }
}
