/*
 * Builds the wallet's pages from the rechargeOnly argument. The recharge page always comes first,
 * the exchange page is added only when rechargeOnly is false, and the tab bar is hidden when just
 * one page shows.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.widget.TabPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet tab of the anchor/wallet page: recharge, and for anchors also the exchange of earnings.
 */
public class WalletFragment extends TabPagerFragment {

    /** rechargeOnly is true for users who are not anchors. */
    public static WalletFragment newInstance(boolean rechargeOnly) {
        WalletFragment fragment = new WalletFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("rechargeOnly", rechargeOnly);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListeners() {
        // Missing arguments or a missing key count as rechargeOnly, so the exchange page appears
        // only when false is passed.
        boolean rechargeOnly = getArguments() == null || getArguments().getBoolean("rechargeOnly", true);
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        pages.add(WalletTabFragment.newInstance(UserManager.getUid(), 0));
        titles.add(getString(R.string.pp_wallet_recharge));
        if (!rechargeOnly) {
            pages.add(WalletTabExchangeFragment.newInstance());
            titles.add(getString(R.string.pp_wallet_exchange));
        }
        showPages(pages, titles);
        // With a single page there is nothing to switch between, so the tab row is hidden.
        tabLayout.setVisibility(rechargeOnly ? View.GONE : View.VISIBLE);
    }
}
