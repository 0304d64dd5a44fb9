package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.common.data.bean.Vote;
import com.valnetra.sports.common.data.bean.VoteItem;

/**
 * A post's vote: its title and one row per option; tapping an option reports it to the listener.
 */
public class VoteLayout extends LinearLayout {
    private Vote vote;
    private OnVoteItemClickListener<Vote> listener;

    public VoteLayout(Context context) {
        this(context, null);
    }

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVote(Vote vote) {
        this.vote = vote;
        removeAllViews();
        if (vote == null) {
            return;
        }
        TextView title = new TextView(getContext());
        title.setText(vote.getVoteTitle());
        addView(title);
        if (vote.getOptionList() == null) {
            return;
        }
        for (VoteItem option : vote.getOptionList()) {
            TextView row = new TextView(getContext());
            row.setText(option.getContent());
            row.setPadding(0, 12, 0, 12);
            // An expired vote or one already cast takes no more taps.
            row.setEnabled(!vote.isExpire() && !vote.isVote());
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onVoteItemClick(this, this.vote, option);
                }
            });
            addView(row);
        }
    }

    public void setOnItemClickListener(OnVoteItemClickListener<Vote> listener) {
        this.listener = listener;
    }

    /** Shows the vote again after it changed (a new count or the user's choice). */
    public void updateVote(Vote vote) {
        setVote(vote);
    }
}
