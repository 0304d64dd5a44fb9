package com.valnetra.sports.dsty1.data;

/**
 * ChatRoomIdentity: data bean (Gson) with the fields its callers read and write.
 */
public class ChatRoomIdentity {
    private String isAdmin;
    private String isAnchor;
    private String isRoomManager;

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public String getIsRoomManager() {
        return isRoomManager;
    }
}
