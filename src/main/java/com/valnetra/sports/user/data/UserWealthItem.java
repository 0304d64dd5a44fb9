package com.valnetra.sports.user.data;

/**
 * UserWealthItem: data bean (Gson) with the fields its callers read and write.
 */
public class UserWealthItem {
    private String hintTxt;
    private int resId;
    private String title;

    public String getHintTxt() {
        return hintTxt;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
