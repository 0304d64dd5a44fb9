package com.valnetra.sports.common.sharesdk;

import android.content.Context;
import android.view.View;

import com.valnetra.sports.R;

/** Share sheet of a micro video: like the post sheet, plus favourite/unfavourite (id 10). */
public class MicroVideoShareDialog extends TopicDetailShareDialog {

    /** Told the chosen item id and its view. */
    public interface ShareItemListener {
        void onItemClick(int itemId, View view);
    }

    public MicroVideoShareDialog(Context context, boolean isSelf, boolean isAdmin, boolean isFavorite) {
        super(context, isSelf, isAdmin);
        addItem(10, isFavorite ? R.string.projcore_unfavorite : R.string.projcore_favorite);
    }
}
