package com.valnetra.sports.common.sharesdk;

import android.app.Activity;

import launcher.ShareLauncher;
import share.ShareContent;

/**
 * Sharing of posts, news and videos. The third-party share SDKs are not part of the app, so a
 * share goes through the system share sheet (title and link as text). The "with dialog" forms
 * first show the app's share sheet with the post actions.
 */
public class ShareHelper {

    /** Shares the content through the system share sheet. */
    public static void share(Activity activity, ShareContent content) {
        try {
            ShareLauncher.getInstance().share(activity, content);
        } catch (Exception ignored) {
            // no app can share text
        }
    }

    public static void shareContent(Activity activity, ShareContent content) {
        share(activity, content);
    }

    public static void share(Activity activity, ShareContent content, boolean isSelf, boolean isAdmin,
                             TopicDetailShareDialog.OnShareItemClickListener listener) {
        TopicDetailShareDialog dialog = new TopicDetailShareDialog(activity, isSelf, isAdmin);
        dialog.setItemCallback((id, v) -> {
            if (id == TopicDetailShareDialog.ITEM_SHARE) {
                share(activity, content);
            } else if (listener != null) {
                listener.onItemClick(id);
            }
        });
        dialog.show();
    }

    public static void shareWithDialog(Activity activity, ShareContent content, boolean isSelf, boolean isAdmin,
                                       TopicDetailShareDialog.OnShareItemListener listener) {
        share(activity, content, isSelf, isAdmin, id -> {
            if (listener != null) {
                listener.onShareItemClick(id);
            }
        });
    }

    public static void shareWithDialog(Activity activity, ShareContent content, boolean isSelf, boolean isAdmin,
                                       TopicDetailShareDialog.ShareSelectListener listener, boolean unused) {
        share(activity, content, isSelf, isAdmin, id -> {
            if (listener != null) {
                listener.onSelect(id);
            }
        });
    }

    public static void showShareDialog(Activity activity, ShareContent content, boolean isSelf, boolean isAdmin,
                                       boolean isFavorite, MicroVideoShareDialog.ShareItemListener listener) {
        MicroVideoShareDialog dialog = new MicroVideoShareDialog(activity, isSelf, isAdmin, isFavorite);
        dialog.setItemCallback((id, v) -> {
            if (id == TopicDetailShareDialog.ITEM_SHARE) {
                share(activity, content);
            } else if (listener != null) {
                listener.onItemClick(id, v);
            }
        });
        dialog.show();
    }
}
