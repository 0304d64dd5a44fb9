/*
 * Holds one ods entry as Gson reads it: a typeId, two int counts and two sets of three string
 * values named 1, X and 2. Only getters exist, so the entry is not changed after parsing.
 */
package com.valnetra.sports.dsty2.entity;

/**
 * OdsBean: data bean (Gson) with the fields its callers read and write.
 */
public class OdsBean {
    private int ovalue0Num;
    private int ovalueNum;
    private int typeId;
    private String value0ForType1;
    private String value0ForType2;
    private String value0ForTypeX;
    /**
     * The values are strings; code that computes with them must parse them and allow for null or
     * non-numeric text.
     */
    private String valueForType1;
    private String valueForType2;
    private String valueForTypeX;

    public int getOvalue0Num() {
        return ovalue0Num;
    }

    public int getOvalueNum() {
        return ovalueNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public String getValue0ForTypeX() {
        return value0ForTypeX;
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
