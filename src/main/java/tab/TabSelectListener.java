package tab;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Tab selection listener for the tab layouts. Implement either pair of methods:
 * onTabSelect/onTabReselect, or onTabSelected/onTabReselected (which the first pair calls).
 */
public interface TabSelectListener extends OnTabSelectListener {

    @Override
    default void onTabSelect(int position) {
        onTabSelected(position);
    }

    @Override
    default void onTabReselect(int position) {
        onTabReselected(position);
    }

    default void onTabSelected(int position) {
    }

    default void onTabReselected(int position) {
    }
}
