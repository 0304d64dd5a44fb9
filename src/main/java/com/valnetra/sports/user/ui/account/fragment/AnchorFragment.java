/*
 * Fills its container with one WalletWebFragment pointed at the anchor centre page, whose address
 * is the H5 base address from ApiClient followed by ANCHOR_CENTER_PATH.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;

import com.valnetra.sports.R;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.base.BaseFragment;

/**
 * Anchor tab of the anchor/wallet page: the anchor centre web page (earnings and settlement).
 */
public class AnchorFragment extends BaseFragment {
    static final String ANCHOR_CENTER_PATH = "/anchor/center";

    public static AnchorFragment newInstance() {
        return new AnchorFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pp_fragment_container;
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void initListeners() {
        // The child fragment manager restores its fragments after recreation, so the web page is
        // added only while the container is empty, which keeps a second copy from being stacked on
        // top.
        if (getChildFragmentManager().findFragmentById(R.id.pp_container) == null) {
            WalletWebFragment web = new WalletWebFragment();
            Bundle args = new Bundle();
            // The address is passed to the web fragment under the key url.
            args.putString("url", ApiClient.getH5url() + ANCHOR_CENTER_PATH);
            web.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(R.id.pp_container, web).commit();
        }
    }

    @Override
    protected void loadData() {
    }
}
