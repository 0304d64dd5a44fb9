package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialSpecialSearch: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialSpecialSearch {
    private String nickname;

    public MaterialSpecialSearch(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
