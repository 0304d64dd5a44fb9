package com.valnetra.sports.widget;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;

import java.util.List;

/**
 * A tab strip over a pager of pages (layout pp_score_index). The subclass makes its pages in
 * initListeners and puts them under their titles with {@link #showPages}.
 */
public abstract class TabPagerFragment extends BaseFragment {
    protected SlidingTabLayout tabLayout;
    protected ViewPager viewPager;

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
    protected void loadData() {
    }

    /** Puts the pages in the pager under their tab titles. */
    protected void showPages(List<Fragment> pages, List<String> titles) {
        viewPager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), pages, titles));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
    }
}
