/*
 * Shows a one-item popup menu on an anchor; choosing the item sends the stored user id as plain
 * text through the system chooser, titled with the item's own text. The menu and the chooser both
 * run on the given activity.
 */
package com.valnetra.sports.baselib.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.valnetra.sports.R;

/** Share menu of a personal page: shares the user's id as text through the system share sheet. */
public class ShareDialog {

    private final Activity activity;
    private final String userId;

    public ShareDialog(Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(R.string.projcore_share);
        menu.setOnMenuItemClickListener(item -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // The id given to the constructor is the whole shared text.
            send.putExtra(Intent.EXTRA_TEXT, userId);
            // Wrapping in a chooser makes the system list the apps that accept plain text, with
            // the menu item's text as the title.
            activity.startActivity(Intent.createChooser(send, item.getTitle()));
            return true;
        });
        menu.show();
    }
}
