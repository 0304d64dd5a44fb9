package com.valnetra.sports.user.data;

import java.io.Serializable;

/**
 * ThirdLoginData: data bean (Gson) with the fields its callers read and write.
 */
public class ThirdLoginData implements Serializable {
    private boolean isBind;
    /** The third-party account the server checked; sent back with the login or bind. */
    private String openId;
    private int platform;
    private String thirdType;
    private String headImg;
    private String nickName;

    public boolean isIsBind() {
        return isBind;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
