package com.valnetra.sports.common.sharesdk;

import android.content.Context;
import android.view.View;

import com.valnetra.sports.R;

/** Share sheet of a micro video: share, favourite, download, report or delete. */
public class MicroVideoShareDialog extends TopicDetailShareDialog {

    /** Told the chosen item id and its view. */
    public interface ShareItemListener {
        void onItemClick(int itemId, View view);
    }

    /**
     * The items the video player acts on: 6 (un)favourite, 7 download, 8 report a video of someone
     * else, 9 delete one's own video (also offered to an admin).
     */
    public MicroVideoShareDialog(Context context, boolean isSelf, boolean isAdmin, boolean isFavorite) {
        super(context, isSelf, isAdmin);
        itemLayout.removeAllViews();
        addItem(ITEM_SHARE, R.string.projcore_share);
        addItem(6, isFavorite ? R.string.projcore_unfavorite : R.string.projcore_favorite);
        addItem(7, R.string.projcore_share_action_7);
        if (!isSelf) {
            addItem(8, R.string.projcore_share_action_8);
        }
        if (isSelf || isAdmin) {
            addItem(9, R.string.projcore_share_action_9);
        }
    }
}
