package com.valnetra.sports.user.data;

/**
 * UserIconData: data bean (Gson) with the fields its callers read and write.
 */
public class UserIconData {
    private boolean click;
    private String strImage;

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }
}
