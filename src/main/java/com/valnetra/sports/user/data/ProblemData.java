/*
 * Gson model of one help topic: a title plus a list of entries, each with a title and a
 * description, read and written through plain getters and setters.
 */
package com.valnetra.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProblemData {

    /**
     * itemData : [{"title":"","desc":""}]
     * problemTitle : 关于年度金（周）工资
     */
    @SerializedName("itemData")
    private List<ItemData> itemData;
    @SerializedName("problemTitle")
    private String problemTitle;

    public List<ItemData> getItemData() {
        return itemData;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public void setItemData(List<ItemData> itemData) {
        this.itemData = itemData;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    /**
     * The only constructor, so instances made in code must supply both values; the title comes
     * first, the reverse of the field order.
     */
    public ProblemData(String problemTitle, List<ItemData> itemData) {
        this.problemTitle = problemTitle;
        this.itemData = itemData;
    }

    /**
     * Static nested, so entries can be built without a ProblemData; keys missing from the JSON
     * leave these fields null, and the getters return them unchanged.
     */
    public static class ItemData {
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ItemData(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }
    }
}
