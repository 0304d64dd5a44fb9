/*
 * Odds of one market for a match: an odds value and its number, a type id, and three values named
 * for 1, 2 and X, all read-only strings.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * OddInfoBean: data bean (Gson) with the fields its callers read and write.
 */
public class OddInfoBean {
    private String ovalue;
    private String ovalueNum;
    private String typeId;
    /**
     * The 1, 2 and X values are held separately; any may be null when the response omits it.
     */
    private String valueForType1;
    private String valueForType2;
    private String valueForTypeX;

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalueNum() {
        return ovalueNum;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }
}
