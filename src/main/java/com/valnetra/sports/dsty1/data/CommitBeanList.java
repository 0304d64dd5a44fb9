package com.valnetra.sports.dsty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.Collection;
import java.util.List;

/**
 * CommitBeanList: data bean (Gson) with the fields its callers read and write.
 */
public class CommitBeanList {
    private List<CommitBean> list;

    public List<CommitBean> getList() {
        return list;
    }
}
