package com.valnetra.sports.dsty1.ui.home.bean;

import java.io.Serializable;

/**
 * IndexLableLetterBean: data bean (Gson) with the fields its callers read and write.
 */
public class IndexLableLetterBean implements Serializable {
    private boolean check;
    private String lable;
    private String picUrl;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
