/*
 * Hosts two child pages for a Dota match, history and recent data, in a view pager with sliding
 * tabs. newInstance stores the match info in the arguments, and onPreInit reads it back, using a
 * new MatchInfo when the stored value is null. initViews then finds the tab layout and pager and
 * builds the pages from that match info, so onPreInit has to run first. The load, retry and view
 * model hooks are empty, so this fragment fetches nothing itself.
 */
package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.ui.adapter.CommonVpStateAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import app.callback.ClickTracker;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

@Route(path = "/E_MATCH/DOTA_DATA_FRAGMENT")
public class DotaDataESportsFragment extends BaseESportsFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private MatchInfo matchInfo;

    private void initViewPager() {
        // Tab titles, one per child page, in the same order as the fragments added below; the
        // title array and the fragment list must keep the same length and order.
        String[] dataType = {
                "\u5386\u53f2\u4ea4\u624b",
                "\u8fd1\u671f\u6570\u636e"
        };

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(DotaDataHistoryESportsFragment.newInstance(matchInfo));
        fragments.add(DotaDataRecentESportsFragment.newInstance(matchInfo));
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragments));
        tabLayout.setViewPager(viewPager, dataType);
        tabLayout.setSnapOnTabClick(true);

        // A limit equal to the page count keeps both pages alive while switching tabs, so neither
        // is recreated on return.
        viewPager.setOffscreenPageLimit(fragments.size());
        ClickTracker.INSTANCE.track(tabLayout);
    }

    public static DotaDataESportsFragment newInstance(MatchInfo matchInfo) {
        DotaDataESportsFragment fragment = new DotaDataESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return ;
        }
        matchInfo = (MatchInfo) bundle.getSerializable("MATCH_INFO");
        // When the bundle holds no match info, an empty MatchInfo is used, so the child pages get
        // an object instead of null.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initViews() {
        // Both views must be found before initViewPager, which uses them.
        tabLayout = (SlidingTabLayout) findViewById2(IdRes.tab_layout);
        viewPager = (ViewPager) findViewById2(IdRes.view_pager);
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_dota_data;
    }

    @Override
    protected void initErrorRetryListener() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void loadData() {

    }

}
