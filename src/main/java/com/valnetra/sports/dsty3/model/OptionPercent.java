package com.valnetra.sports.dsty3.model;

/**
 * OptionPercent: data bean (Gson) with the fields its callers read and write.
 */
public class OptionPercent {
    private String name;
    private String percentA;
    private String percentB;

    public String getName() {
        return name;
    }

    public String getPercentA() {
        return percentA;
    }

    public String getPercentB() {
        return percentB;
    }
}
