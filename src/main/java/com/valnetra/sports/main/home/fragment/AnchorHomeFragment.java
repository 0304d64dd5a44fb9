package com.valnetra.sports.main.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.main.ui.fragment.AnchorMatchFrament;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Live (anchor) home tab: one page of live anchors per channel — all, football (1),
 * basketball (2), tennis (5), baseball (3).
 */
@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment extends BaseFragment {
    private static final List<String> TITLES = Arrays.asList("全部", "足球", "篮球", "网球", "棒球");
    private static final String[] MATCH_TYPES = {"", "1", "2", "5", "3"};

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.pp_score_index;
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById2(R.id.pp_index_tabs);
        viewPager = findViewById2(R.id.pp_index_pager);
    }

    @Override
    protected void initListeners() {
        pages.clear();
        for (int i = 0; i < MATCH_TYPES.length; i++) {
            pages.add(AnchorMatchFrament.newInstance(MATCH_TYPES[i], TITLES.get(i)));
        }
        viewPager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), pages, TITLES));
        tabLayout.setViewPager(viewPager, TITLES.toArray(new String[0]));
    }

    @Override
    protected void loadData() {
    }

    /** Redraws the channel tabs after a skin change. */
    public void refreshSkin() {
        if (tabLayout != null) {
            tabLayout.notifyDataSetChanged();
        }
    }
}
