package com.valnetra.sports.dsty.ui.f.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Index of a sport with the tabs 完整, 热门, 进行中, 赛程, 赛果, 关注 (request types 0, 5, 1, 2, 3, 4)
 * over its score lists; the hot tab is left out when {@link #isHotTabHidden()}.
 */
public abstract class SportIndexFragment extends BaseIndexFragment {
    static final List<String> TITLES = Arrays.asList("完整", "热门", "进行中", "赛程", "赛果", "关注");
    static final int[] REQUEST_TYPES = {0, 5, 1, 2, 3, 4};

    /** The score list of one request type. */
    protected abstract BaseScoreListFragment createList(int requestType);

    @Override
    protected List<BaseScoreListFragment> createFragments() {
        List<BaseScoreListFragment> list = new ArrayList<>();
        for (int i = 0; i < REQUEST_TYPES.length; i++) {
            if (REQUEST_TYPES[i] == 5 && isHotTabHidden()) {
                continue;
            }
            list.add(createList(REQUEST_TYPES[i]));
        }
        return list;
    }

    @Override
    protected List<String> createTitles() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < REQUEST_TYPES.length; i++) {
            if (REQUEST_TYPES[i] == 5 && isHotTabHidden()) {
                continue;
            }
            list.add(TITLES.get(i));
        }
        return list;
    }
}
