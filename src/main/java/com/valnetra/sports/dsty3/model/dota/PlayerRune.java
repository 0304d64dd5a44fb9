package com.valnetra.sports.dsty3.model.dota;

/**
 * PlayerRune: data bean (Gson) with the fields its callers read and write.
 */
public class PlayerRune {
    private String cnNameRune;
    private String enNameRune;
    private String iconUrl;

    public String getCnNameRune() {
        return cnNameRune;
    }

    public String getEnNameRune() {
        return enNameRune;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
