package com.valnetra.sports.common.sharesdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.R;

/**
 * Bottom share sheet of a post: "share" (id 0, the system share sheet) and the post actions
 * 6 to 9 (7 reports the post; 8 and 9 are offered to the author or an admin only) and, for an admin,
 * 10 (moderate the author's post). The chosen id
 * goes to the listener. Built in code.
 */
public class TopicDetailShareDialog extends Dialog {

    public static final int ITEM_SHARE = 0;

    /** Told the chosen item id. */
    public interface OnShareItemClickListener {
        void onItemClick(int position);
    }

    /** Told the chosen item id. */
    public interface OnShareItemListener {
        void onShareItemClick(int position);
    }

    /** Told the chosen item id. */
    public interface ShareSelectListener {
        void onSelect(int type);
    }

    protected final LinearLayout itemLayout;
    private ItemCallback callback;

    interface ItemCallback {
        void onItem(int id, View view);
    }

    public TopicDetailShareDialog(Context context, boolean isSelf, boolean isAdmin) {
        super(context);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundColor(Color.WHITE);
        addItem(ITEM_SHARE, R.string.projcore_share);
        addItem(6, R.string.projcore_share_action_6);
        addItem(7, R.string.projcore_share_action_7);
        if (isSelf || isAdmin) {
            addItem(8, R.string.projcore_share_action_8);
            addItem(9, R.string.projcore_share_action_9);
        }
        if (isAdmin) {
            addItem(10, R.string.tapp_share_action_10);
        }
        setContentView(itemLayout);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void addItem(int id, int text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getContext().getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onItem(id, v);
            }
        });
        itemLayout.addView(tv);
    }

    void setItemCallback(ItemCallback callback) {
        this.callback = callback;
    }
}
