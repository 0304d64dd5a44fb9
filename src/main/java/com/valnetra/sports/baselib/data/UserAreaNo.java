package com.valnetra.sports.baselib.data;

import java.io.Serializable;

/**
 * A phone area code entry (country/region with its dialling code).
 */
public class UserAreaNo implements Serializable {
    private int stateCode;
    private String zhName;

    public int getStateCode() {
        return stateCode;
    }

    public String getZhName() {
        return zhName;
    }
}
