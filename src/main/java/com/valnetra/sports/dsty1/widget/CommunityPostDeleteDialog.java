/*
 * Builds a dialog in code: a radio group of options inside a vertical root, with buttons added
 * below it. The selected field tracks the chosen position and is read when a button is clicked, so
 * the listener gets the choice at that moment. Subclasses add views to root and use addButton for
 * their own buttons.
 */
package com.valnetra.sports.dsty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valnetra.sports.dsty1.data.SelectData;

import java.util.List;

/**
 * Moderator's delete dialog for a post: pick one reason, then confirm or cancel; the listener gets
 * the picked position (-1 for none).
 */
public class CommunityPostDeleteDialog extends Dialog {
    protected final LinearLayout root;
    protected final RadioGroup group;
    protected int selected = -1;
    private OnDeleteListener listener;

    public CommunityPostDeleteDialog(Context context, List<SelectData> options) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        group = new RadioGroup(context);
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(context);
            // Ids start at 1 so that the checked id maps back to a position by subtracting one:
            // the third option has id 3 and sets selected to 2.
            button.setId(i + 1);
            button.setText(options.get(i).text);
            button.setChecked(options.get(i).selected);
            // Set by hand because the change listener is attached only after the loop; if several
            // options are marked, selected ends at the last one.
            if (options.get(i).selected) selected = i;
            group.addView(button);
        }
        group.setOnCheckedChangeListener((g, checkedId) -> selected = checkedId - 1);
        root.addView(group);
        setContentView(root);
    }

    /** Adds a row button to the dialog. */
    protected Button addButton(int textRes, android.view.View.OnClickListener click) {
        Button button = new Button(getContext());
        button.setText(textRes);
        button.setOnClickListener(click);
        root.addView(button);
        return button;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
        // Removes everything after the radio group, so calling this again replaces the buttons
        // instead of adding a second pair; neither button dismisses the dialog.
        root.removeViews(1, root.getChildCount() - 1);
        addButton(android.R.string.ok, v -> listener.onConfirm(selected));
        addButton(android.R.string.cancel, v -> listener.onCancel(selected));
    }

    /** Confirm or cancel, with the picked position. */
    public interface OnDeleteListener {
        void onConfirm(int pos);

        void onCancel(int pos);
    }
}
