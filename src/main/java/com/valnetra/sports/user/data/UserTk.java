package com.valnetra.sports.user.data;

/**
 * UserTk: data bean (Gson) with the fields its callers read and write.
 */
public class UserTk {
    private String registTk;

    public String getRegistTk() {
        return registTk;
    }
}
