package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.dsty1.data.InformationItemData;

import app.resources3.Ids;

/**
 * Function row under a news item: like (with count), comment (with count) and share. Taps on a
 * part go to the listener set with setOnClickListeners; the part is told by its id.
 */
public class InfoFunctionView extends LinearLayout {
    private final TextView likeView;
    private final TextView commentView;
    private final TextView shareView;

    public InfoFunctionView(Context context) {
        this(context, null);
    }

    public InfoFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        likeView = part(context, Ids.newsLikeLayout);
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
        if (data == null) {
            return;
        }
        likeView.setText((data.like ? "♥ " : "♡ ") + data.likeCount);
        commentView.setText("💬 " + data.commentCount);
    }

    public void setOnClickListeners(OnClickListener listener) {
        likeView.setOnClickListener(listener);
        commentView.setOnClickListener(listener);
        shareView.setOnClickListener(listener);
    }
}
