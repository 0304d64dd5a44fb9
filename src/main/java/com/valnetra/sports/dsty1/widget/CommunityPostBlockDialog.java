package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.widget.TextView;

import com.valnetra.sports.dsty1.data.SelectData;

import java.util.List;

/**
 * Moderator's block dialog for a user: the user's name, one block duration to pick, and confirm,
 * the user's block history, or cancel; the listener gets the picked position (-1 for none).
 */
public class CommunityPostBlockDialog extends CommunityPostDeleteDialog {

    public CommunityPostBlockDialog(Context context, List<SelectData> options, String nickName) {
        super(context, options);
        TextView title = new TextView(context);
        title.setText(nickName);
        root.addView(title, 0);
    }

    public void setOnBlockListener(OnBlockListener listener) {
        root.removeViews(2, root.getChildCount() - 2);
        addButton(android.R.string.ok, v -> listener.onConfirm(selected));
        addButton(android.R.string.search_go, v -> listener.onDetail(selected));
        addButton(android.R.string.cancel, v -> listener.onCancel(selected));
    }

    /** Confirm, history or cancel, with the picked position. */
    public interface OnBlockListener {
        void onConfirm(int pos);

        void onDetail(int pos);

        void onCancel(int pos);
    }
}
