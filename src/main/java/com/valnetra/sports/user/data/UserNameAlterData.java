package com.valnetra.sports.user.data;

/**
 * UserNameAlterData: data bean (Gson) with the fields its callers read and write.
 */
public class UserNameAlterData {
    private String updateNicknamePrompt;
    private boolean updatedNickname;

    public String getUpdateNicknamePrompt() {
        return updateNicknamePrompt;
    }

    public boolean isUpdatedNickname() {
        return updatedNickname;
    }
}
