package title;

import com.valnetra.sports.baselib.data.live.data.entity.TitleInfo;

import app.resources2.ResourceIds;

/**
 * Titles of the hot match groups on the anchor page: the group's name with the hot icon.
 */
public final class TitleHelper {

    private TitleHelper() {
    }

    /** The group's name (null gives "") and the hot icon; the match type does not change it. */
    public static TitleInfo getTitle(String groupName, String matchType) {
        return new TitleInfo(groupName == null ? "" : groupName, ResourceIds.ic_hot);
    }
}
