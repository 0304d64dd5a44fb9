/*
 * Holds one tab's normal and selected drawable ids, a selected gif id and a display name, with
 * Gson field names matching the Java fields. The five shared constants are built when the class
 * loads, so their names come from ResourceUtils.getString at that moment.
 */
package com.valnetra.sports1.app.entity;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.google.gson.annotations.SerializedName;

public class MainTab {
    @SerializedName("normalImageRes")
    private int normalImageRes;
    @SerializedName("selectImageRes")
    private int selectImageRes;
    @SerializedName("selectGifRes")
    private int selectGifRes;
    @SerializedName("name")
    private String name;
    public MainTab(int normalImageRes, int selectImageRes, int selectGifRes,
                   String name) {
        this.normalImageRes = normalImageRes;
        this.selectImageRes = selectImageRes;
        this.selectGifRes = selectGifRes;
        this.name = name;
    }
    public String getName() {
        // Returns the field passed through ListUtils.toText, not the raw value, so a null name
        // gets whatever that helper returns for it.
        return ListUtils.toText(name);
    }
    public int getNormalImageRes() {
        return normalImageRes;
    }
    public int getSelectGifRes() {
        return selectGifRes;
    }
    public int getSelectImageRes() {
        return selectImageRes;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNormalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
    }
    public void setSelectGifRes(int selectGifRes) {
        this.selectGifRes = selectGifRes;
    }
    public void setSelectImageRes(int selectImageRes) {
        this.selectImageRes = selectImageRes;
    }
    /**
     * Single shared instances with public setters, so a change made through one caller is seen by
     * all others; each passes -1, so getSelectGifRes returns -1 for them.
     */
    public static final MainTab match = new MainTab(R.drawable.z,
            R.drawable.s, -1, ResourceUtils.getString(R.string.qo));
    public static final MainTab news = new MainTab(R.drawable.i,
            R.drawable.o, -1, ResourceUtils.getString(R.string.qn));
    public static final MainTab anchor = new MainTab(R.drawable.f,
            R.drawable.w, -1, ResourceUtils.getString(R.string.qx));
    public static final MainTab material = new MainTab(R.drawable.b,
            R.drawable.gk, -1, ResourceUtils.getString(R.string.q7));
    public static final MainTab user = new MainTab(R.drawable.gp,
            R.drawable.g9, -1, ResourceUtils.getString(R.string.q2));
}
