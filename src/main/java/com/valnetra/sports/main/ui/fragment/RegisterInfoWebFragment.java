/*
 * Shows a web page through BaseWebFragment with the web view's key listener cleared and
 * swipe-to-refresh turned off.
 */
package com.valnetra.sports.main.ui.fragment;

import com.valnetra.sports.common.base.BaseWebFragment;

public class RegisterInfoWebFragment extends BaseWebFragment {

    @Override
    protected void findViews() {
        super.findViews();
        webView.setOnKeyListener(null);
    }

    @Override
    protected boolean isSwipeRefreshEnabled() {
        return false;
    }
}
