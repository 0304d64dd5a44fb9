/*
 * Request body for a user profile update, built through the constructor; of its fields, only
 * avatar and type can be read back.
 */
package com.valnetra.sports.user.data;

/**
 * UpdateUserInfo: data bean (Gson) with the fields its callers read and write.
 */
public class UpdateUserInfo {
    private String avatar;
    private int type;
    private String mobile;
    private String email;
    private String nickName;
    private String personalDesc;

    /**
     * The parameter order (type, mobile, email, nickName, avatar, personalDesc) differs from the
     * field order, and the five String arguments can be swapped without a compile error.
     */
    public UpdateUserInfo(int type, String mobile, String email, String nickName, String avatar, String personalDesc) {
        this.type = type;
        this.mobile = mobile;
        this.email = email;
        this.nickName = nickName;
        this.avatar = avatar;
        this.personalDesc = personalDesc;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }
}
