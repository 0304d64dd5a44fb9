package com.valnetra.sports.dsty.ui.f.ui.baseball;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.dsty.ui.f.ui.ScoreMatchAdapter;

import java.util.List;

/**
 * Score-list adapter for baseball matches. Item types: 1 started match, 2 match not started, 0 section header, 3 date header.
 */
public class ScoreBaseballAdapter extends ScoreMatchAdapter {

    public ScoreBaseballAdapter(int tabIndex, List<MultiItemEntity> data) {
        super(tabIndex, data);
    }
}
