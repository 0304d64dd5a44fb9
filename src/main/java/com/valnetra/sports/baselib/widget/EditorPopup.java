package com.valnetra.sports.baselib.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnetra.sports.R;

/**
 * An editor's publish menu under the editor entry: write a text article
 * (/INFORMATION/PersonalEmojiPreviewAct) or publish a video article (/INFORMATION/MDetActivity).
 * The forms publish as the signed-in user, the editor whose id the callers pass.
 */
public class EditorPopup {

    private final Activity activity;

    public EditorPopup(Activity activity, String userId) {
        this.activity = activity;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(0, 0, 0, R.string.dsty1_publish_article);
        menu.getMenu().add(0, 1, 1, R.string.dsty1_publish_video);
        menu.setOnMenuItemClickListener(item -> {
            ARouter.getInstance().build(item.getItemId() == 0 ? "/INFORMATION/PersonalEmojiPreviewAct"
                    : "/INFORMATION/MDetActivity").navigation(activity);
            return true;
        });
        menu.show();
    }
}
