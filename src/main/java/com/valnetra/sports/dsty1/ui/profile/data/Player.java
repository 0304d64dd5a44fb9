/*
 * Carries a player's personal details as text: names, birth date, height, weight, nationality and
 * picture URL. It implements Serializable, so an instance can travel in a Bundle or Intent extra
 * and be read back with the same field values.
 */
package com.valnetra.sports.dsty1.ui.profile.data;

import java.io.Serializable;
import java.util.List;

/**
 * Player: data bean (Gson) with the fields its callers read and write.
 */
public class Player implements Serializable {
    private String birthdate;
    private String cnAlias;
    private String cnName;
    private String height;
    private String nationality;
    private String picUrl;
    private String weight;

    public String getBirthdate() {
        return birthdate;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public String getHeight() {
        return height;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getWeight() {
        return weight;
    }
}
