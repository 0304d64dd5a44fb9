package com.valnetra.sports.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.R;

/**
 * Settings sheet at the bottom of the screen, full width: a padded vertical list that the
 * subclass fills with its rows (choices or switches). Base of the score list setting dialogs.
 */
public class BottomSheetListDialog extends Dialog {
    private final Context rowContext;
    protected final LinearLayout root;

    public BottomSheetListDialog(Context context) {
        super(context);
        rowContext = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds a choice row; a tap runs the action, then closes the sheet. */
    protected TextView addChoice(CharSequence text, boolean selected, Runnable action) {
        TextView item = new TextView(rowContext);
        item.setText(text);
        item.setPadding(0, 24, 0, 24);
        item.setSelected(selected);
        item.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.dsty_check_state, 0);
        item.setOnClickListener(v -> {
            action.run();
            dismiss();
        });
        root.addView(item);
        return item;
    }
}
