/*
 * Holds a coach's profile as strings, each read through a getter that returns the raw value, which
 * is null when the JSON leaves out that field.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class Coach implements Serializable {
    private String age;
    private String cnName;
    private String nationality;
    private String picUrl;
    private String start;
    private String wRate;

    public String getAge() {
        return age;
    }

    public String getCnName() {
        return cnName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStart() {
        return start;
    }

    public String getWRate() {
        return wRate;
    }
}
