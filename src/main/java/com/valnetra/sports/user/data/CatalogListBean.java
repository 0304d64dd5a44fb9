/*
 * Maps a JSON object whose "records" array becomes a list of catalog entries, with Gson's
 * SerializedName binding each field to its JSON key. The nested item class holds plain fields with
 * getters and setters and has no logic of its own.
 */
package com.valnetra.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogListBean {

    /**
     * Gson fills this field by reflection. If the key is missing or null, getRecords returns null
     * rather than an empty list.
     */
    @SerializedName("records")
    private List<CatalogListItemBean> records;

    public List<CatalogListItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<CatalogListItemBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so Gson can build items without an enclosing CatalogListBean instance.
     */
    public static class CatalogListItemBean {

        @SerializedName("id")
        private long id;
        @SerializedName("catalogName")
        private String catalogName;
        /**
         * Kept as the raw string from the JSON; no date parsing happens here.
         */
        @SerializedName("createTs")
        private String createTs;
        @SerializedName("display")
        private int display;
        /**
         * The annotation pins the JSON key to "isStatus" although the accessors are isStatus and
         * setStatus, since Gson reads fields, not accessors. If the key is absent this stays
         * false, just as the int and long fields stay 0.
         */
        @SerializedName("isStatus")
        private boolean isStatus;
        @SerializedName("sort")
        private int sort;

        public String getCatalogName() {
            return catalogName;
        }

        public String getCreateTs() {
            return createTs;
        }

        public int getDisplay() {
            return display;
        }

        public long getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public boolean isStatus() {
            return isStatus;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public void setCreateTs(String createTs) {
            this.createTs = createTs;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(boolean status) {
            isStatus = status;
        }
    }
}
