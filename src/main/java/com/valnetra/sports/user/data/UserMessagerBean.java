package com.valnetra.sports.user.data;

import java.util.List;

/**
 * UserMessagerBean: data bean (Gson) with the fields its callers read and write.
 */
public class UserMessagerBean {
    private List<UserMessageListBeen> records;

    public List<UserMessageListBeen> getRecords() {
        return records;
    }
}
