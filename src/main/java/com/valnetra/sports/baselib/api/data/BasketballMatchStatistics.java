package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The team statistics row of a basketball match's detail list (Gson): the compared statistics.
 * Its item type is 2.
 */
public class BasketballMatchStatistics implements Serializable, MultiItemEntity {
    private List<CompareItem> data;

    public List<CompareItem> getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
