package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * One statistic of a match compared between the two teams (Gson): its name and the home and away
 * values as text (numbers, possibly with a "%").
 */
public class CompareItem implements Serializable {
    private String name;
    private String homeValue;
    private String awayValue;

    public String getName() {
        return name;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public String getAwayValue() {
        return awayValue;
    }
}
