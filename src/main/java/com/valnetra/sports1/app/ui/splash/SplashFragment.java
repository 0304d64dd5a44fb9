/*
 * Fragment that only supplies its layout resource. Its view, listener and data hooks are empty.
 */
package com.valnetra.sports1.app.ui.splash;

import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseFragment;

public class SplashFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.g5;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
