package sticky;

import android.view.View;

/**
 * Supplies a sticky list header for a row position: its group text and its view. Implement either
 * name pair; the group methods (used by the sticky decoration) fall through
 * getHeaderText/getHeaderView to getHeaderTitle/createHeaderView.
 */
public interface StickyHeaderCallback {

    /** The group the row belongs to; rows of one group share a header. */
    default String getGroupName(int position) {
        return getHeaderText(position);
    }

    /** The header view of the row's group. */
    default View getGroupView(int position) {
        return getHeaderView(position);
    }

    default String getHeaderText(int position) {
        return getHeaderTitle(position);
    }

    default View getHeaderView(int position) {
        return createHeaderView(position);
    }

    default String getHeaderTitle(int position) {
        return null;
    }

    default View createHeaderView(int position) {
        return null;
    }
}
