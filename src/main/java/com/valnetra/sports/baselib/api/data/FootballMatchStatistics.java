package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The team statistics row of a football match's detail list (Gson): the compared statistics.
 * Its item type is 1.
 */
public class FootballMatchStatistics implements Serializable, MultiItemEntity {
    private List<CompareItem> data;

    public List<CompareItem> getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
