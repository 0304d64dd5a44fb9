package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet tab of the anchor/wallet page: recharge, and for anchors also the exchange of earnings.
 */
public class WalletFragment extends BaseFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /** rechargeOnly is true for users who are not anchors. */
    public static WalletFragment newInstance(boolean rechargeOnly) {
        WalletFragment fragment = new WalletFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("rechargeOnly", rechargeOnly);
        fragment.setArguments(bundle);
        return fragment;
    }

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
        boolean rechargeOnly = getArguments() == null || getArguments().getBoolean("rechargeOnly", true);
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        pages.add(WalletTabFragment.newInstance(UserManager.getUid(), 0));
        titles.add(getString(R.string.pp_wallet_recharge));
        if (!rechargeOnly) {
            pages.add(WalletTabExchangeFragment.newInstance());
            titles.add(getString(R.string.pp_wallet_exchange));
        }
        viewPager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), pages, titles));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setVisibility(rechargeOnly ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void loadData() {
    }
}
