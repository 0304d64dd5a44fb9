package com.valnetra.sports.baselib.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.valnetra.sports.R;

/** Menu of an author's header: copy the user id. */
public class EditorPopup {

    private final Activity activity;
    private final String userId;

    public EditorPopup(Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(R.string.projcore_copy_user_id);
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("uid", userId));
                Toast.makeText(activity, R.string.projcore_copied, Toast.LENGTH_SHORT).show();
            }
            return true;
        });
        menu.show();
    }
}
