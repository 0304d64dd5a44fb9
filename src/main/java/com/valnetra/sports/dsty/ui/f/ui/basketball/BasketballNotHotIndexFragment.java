package com.valnetra.sports.dsty.ui.f.ui.basketball;

/**
 * Basketball index without the hot tab, shown when a league tab is selected.
 */
public class BasketballNotHotIndexFragment extends BasketballIndexFragment {

    public static BasketballNotHotIndexFragment newInstance() {
        return new BasketballNotHotIndexFragment();
    }

    @Override
    public boolean isHotTabHidden() {
        return true;
    }
}
