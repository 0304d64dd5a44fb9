package com.valnetra.sports.baselib.data.live;

import java.io.Serializable;

/**
 * A chat member's info as shown in the mute/manage panel.
 */
public class ChatUserInfo implements Serializable {
    private String userId;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
