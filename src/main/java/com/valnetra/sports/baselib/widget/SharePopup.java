package com.valnetra.sports.baselib.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnetra.sports.R;

/**
 * A small popup under an anchor with a "share" action that opens the system share sheet with the
 * user's id.
 */
public class SharePopup extends PopupWindow {

    public SharePopup(Activity activity, String uid) {
        super(activity);
        TextView share = new TextView(activity);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics()));
        share.setPadding(pad, pad, pad, pad);
        share.setBackgroundColor(Color.WHITE);
        share.setText(R.string.core2_share);
        share.setOnClickListener(v -> {
            dismiss();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, uid);
            activity.startActivity(Intent.createChooser(send, null));
        });
        setContentView(share);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the popup under the anchor. */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
