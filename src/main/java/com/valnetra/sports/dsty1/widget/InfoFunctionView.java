/*
 * Builds, in code, a row of three equal-weight parts: a like group (icon and count), a comment
 * count and a share mark. setData fills the icon state and the counts from the item data.
 * setOnClickListeners hands one listener to all three clickable parts, which the listener can tell
 * apart by the ids taken from Ids.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.dsty1.data.InformationItemData;

import app.resources3.Ids;

/**
 * Function row under a news item: like (its picture, selected when liked, and count), comment
 * (with count) and share. Taps on a part go to the listener set with setOnClickListeners; the part
 * is told by its id.
 */
public class InfoFunctionView extends LinearLayout {
    /**
     * Clickable container for the like icon and count, so a tap on either one reaches the listener
     * with the layout's id.
     */
    private final LinearLayout likeLayout;
    private final ImageView likeImage;
    private final TextView likeView;
    private final TextView commentView;
    private final TextView shareView;

    public InfoFunctionView(Context context) {
        this(context, null);
    }

    public InfoFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        likeLayout = new LinearLayout(context);
        likeLayout.setId(Ids.newsLikeLayout);
        likeLayout.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives each of the three parts an equal share of the row.
        addView(likeLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        likeImage = new ImageView(context);
        likeImage.setId(Ids.newsVoteImg);
        // The selected state set in setData picks which of this drawable's pictures shows.
        likeImage.setImageResource(com.valnetra.sports.R.drawable.app_like_state);
        // 20dp square icon at this screen's density.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        likeLayout.addView(likeImage, new LayoutParams(size, size));
        likeView = new TextView(context);
        likeLayout.addView(likeView);
        commentView = part(context, Ids.newsCommentLayout);
        shareView = part(context, Ids.newsShareLayout);
        shareView.setText("↗");
    }

    private TextView part(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    public void setData(InformationItemData.FunctionItemData data) {
        // A null item leaves the previous values showing.
        if (data == null) {
            return;
        }
        likeImage.setSelected(data.like);
        likeView.setText(String.valueOf(data.likeCount));
        // The comment part has no separate icon view; its mark is part of the text.
        commentView.setText("💬 " + data.commentCount);
    }

    public void setOnClickListeners(OnClickListener listener) {
        likeLayout.setOnClickListener(listener);
        commentView.setOnClickListener(listener);
        shareView.setOnClickListener(listener);
    }
}
