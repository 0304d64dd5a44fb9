/*
 * Builds the whole form once, in the constructor: a title field, a fixed-height scrolling list of
 * option fields, an add button, a numeric days field, and cancel and confirm buttons. showWithVote
 * clears and refills the fields on every call and always leaves at least two option fields. On
 * confirm, onConfirm trims the inputs and drops blank options, and builds a Vote only when there
 * is a title and at least two options. Both buttons go to the listener when one is set. Without a
 * listener they dismiss the dialog; with one, this code does not dismiss it.
 */
package com.valnetra.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.valnetra.sports.R;
import com.valnetra.sports.common.data.bean.Vote;
import com.valnetra.sports.common.data.bean.VoteItem;

import java.util.ArrayList;
import java.util.List;

import listener.VoteCallback;

/**
 * Editor for the vote of a new post: a title, two or more options and the number of days it
 * runs. Confirm hands the vote to the listener (nothing happens until the title and at least two
 * options are filled in). Built in code.
 */
public class VoteEditDialog extends Dialog {

    /**
     * Used twice: as the number of option fields showWithVote always provides, and as the least
     * number of filled options onConfirm accepts.
     */
    private static final int MIN_OPTIONS = 2;
    /**
     * This limit applies only to the add button. showWithVote adds one field per option of the
     * given vote, so a loaded vote can show more than ten.
     */
    private static final int MAX_OPTIONS = 10;
    /**
     * A long, so days * DAY_MS is computed in long. For example, 30 days is 2,592,000,000 ms,
     * which is more than an int can hold.
     */
    private static final long DAY_MS = 24L * 3600 * 1000;

    private final EditText titleInput;
    private final EditText daysInput;
    private final LinearLayout optionLayout;
    /**
     * Kept in step with optionLayout's children (showWithVote clears both), so onConfirm reads
     * exactly the fields on screen.
     */
    private final List<EditText> optionInputs = new ArrayList<>();
    private VoteCallback<Vote> listener;

    public VoteEditDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(16), dp(16), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        titleInput = new EditText(context);
        titleInput.setHint(R.string.projcore_vote_title_hint);
        root.addView(titleInput);

        ScrollView scroll = new ScrollView(context);
        optionLayout = new LinearLayout(context);
        optionLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(optionLayout);
        // The options area is a fixed 220dp high, so many options scroll inside it instead of
        // pushing the buttons down.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        Button add = new Button(context);
        add.setText(R.string.projcore_vote_add_option);
        add.setOnClickListener(v -> {
            if (optionInputs.size() < MAX_OPTIONS) {
                addOption(null);
            }
        });
        root.addView(add);

        daysInput = new EditText(context);
        daysInput.setHint(R.string.projcore_vote_days_hint);
        daysInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(daysInput);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(R.string.projcore_dialog_cancel);
        // With a listener set, cancelling is left to the listener, and the dialog is not dismissed
        // here.
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText(R.string.projcore_dialog_confirm);
        confirm.setOnClickListener(v -> onConfirm());
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the rounded white root drawable show its
            // corners.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout(dp(320), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(float v) {
        // Truncates toward zero, unlike the rounding dp() in MissionDialog.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    private void addOption(String text) {
        EditText input = new EditText(getContext());
        input.setHint(R.string.projcore_vote_option_hint);
        input.setText(text);
        optionInputs.add(input);
        optionLayout.addView(input);
    }

    public void setOnVoteListener(VoteCallback<Vote> listener) {
        this.listener = listener;
    }

    /** Shows the editor, filled with the vote when one is given, empty otherwise. */
    public void showWithVote(Vote vote) {
        optionInputs.clear();
        optionLayout.removeAllViews();
        titleInput.setText(vote == null ? "" : vote.getVoteTitle());
        // The days field is always cleared, because a vote's end date is not read back in. A
        // reopened vote therefore runs for the default 7 days unless a number is typed again.
        daysInput.setText("");
        if (vote != null && vote.getOptionList() != null) {
            for (VoteItem item : vote.getOptionList()) {
                addOption(item.getContent());
            }
        }
        // Pads with empty fields up to two, whether there is no vote or the vote has fewer
        // options.
        while (optionInputs.size() < MIN_OPTIONS) {
            addOption(null);
        }
        show();
    }

    private void onConfirm() {
        String title = titleInput.getText().toString().trim();
        List<VoteItem> options = new ArrayList<>();
        for (EditText input : optionInputs) {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                VoteItem item = new VoteItem();
                item.setContent(text);
                options.add(item);
            }
        }
        // Example: a title "Lunch" with options "A", "  " and "B" keeps A and B and is accepted.
        // With only "A" filled, the toast shows and the dialog stays open with its input kept.
        if (TextUtils.isEmpty(title) || options.size() < MIN_OPTIONS) {
            Toast.makeText(getContext(), R.string.projcore_vote_incomplete, Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty, non-numeric or too-large number in the days field falls back to 7. Values
        // below 1 become 1, so "0" gives 1 day.
        int days = 7;
        try {
            days = Math.max(1, Integer.parseInt(daysInput.getText().toString().trim()));
        } catch (NumberFormatException ignored) {
            // default 7 days
        }
        Vote vote = new Vote();
        vote.setVoteTitle(title);
        vote.setOptionList(options);
        // The end date is stored as a string of epoch milliseconds. For example, 3 days gives now
        // + 259,200,000.
        vote.setEndDate(String.valueOf(System.currentTimeMillis() + days * DAY_MS));
        if (listener != null) {
            listener.onConfirm(vote);
        } else {
            dismiss();
        }
    }
}
