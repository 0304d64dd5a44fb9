package com.valnetra.sports.dsty.data;

import java.util.Date;

/**
 * MatchDateBean: data bean (Gson) with the fields its callers read and write.
 */
public class MatchDateBean {
    private Date date;
    private boolean selected;

    public Date getDate() {
        return date;
    }

    public boolean getSelected() {
        return selected;
    }
}
