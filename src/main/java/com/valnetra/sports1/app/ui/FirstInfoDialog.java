/*
 * Builds the whole consent dialog in code: a rounded white card with a title, a scrollable body of
 * fixed height, a row of two links that open the agreement pages, and a disagree/agree button row.
 * Back presses and outside touches are ignored, so the buttons are the only way out; once a
 * listener is set the buttons call it instead of dismissing, so closing the dialog is up to the
 * listener.
 */
package com.valnetra.sports1.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.common.api.AgreementUrls;

/**
 * First-launch consent dialog: the user agreement and privacy policy (each opens in the web
 * screen), with "agree" and "disagree". It cannot be dismissed any other way; the listener
 * decides what happens. The view is built in code.
 */
public class FirstInfoDialog extends Dialog {

    /** Receives the user's choice. */
    public interface Listener {
        void onConfirm();

        void cancel();
    }

    /**
     * Read at click time, so a listener set after construction is still used.
     */
    private Listener listener;

    /**
     * @param content text shown above the links; the default consent text when empty
     */
    public FirstInfoDialog(Context context, String content) {
        super(context);
        // Non-cancelable means the back key does not close it; the next line also blocks outside
        // taps.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(buildView(context, content));
        if (getWindow() != null) {
            // The transparent window lets the card's rounded corners show instead of the default
            // dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Width is fixed at 300 dp; height follows the content.
            getWindow().setLayout(dp(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private static int dp(Context c, float v) {
        // Converts dp to pixels and truncates: 12 dp at density 2.625 is 31.5, cast down to 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, c.getResources().getDisplayMetrics());
    }

    private LinearLayout buildView(Context c, String content) {
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(c, 20);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(c, 12));
        root.setBackground(bg);

        TextView title = new TextView(c);
        title.setText(R.string.projcore_first_info_title);
        // Plain setTextSize sizes are in sp.
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        ScrollView scroll = new ScrollView(c);
        TextView body = new TextView(c);
        body.setTextSize(14);
        body.setTextColor(Color.DKGRAY);
        body.setPadding(0, dp(c, 12), 0, dp(c, 12));
        // Both null and empty content fall back to the default text.
        if (TextUtils.isEmpty(content)) {
            body.setText(R.string.projcore_first_info_content);
        } else {
            body.setText(content);
        }
        scroll.addView(body);
        // The body area is fixed at 200 dp high; longer text scrolls inside it.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(c, 200)));

        LinearLayout links = new LinearLayout(c);
        links.setOrientation(LinearLayout.HORIZONTAL);
        links.setGravity(Gravity.CENTER);
        // The URLs are read once here, when the dialog is built.
        links.addView(link(c, R.string.projcore_user_agreement, AgreementUrls.getUserAgreementUrl()));
        links.addView(link(c, R.string.projcore_privacy_policy, AgreementUrls.getPrivacyPolicyUrl()));
        root.addView(links);

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(c, 12), 0, 0);
        Button disagree = new Button(c);
        disagree.setText(R.string.projcore_first_info_disagree);
        disagree.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        Button agree = new Button(c);
        agree.setText(R.string.projcore_first_info_agree);
        agree.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            } else {
                dismiss();
            }
        });
        // Equal weights split the row in half, disagree on the left.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(disagree, lp);
        buttons.addView(agree, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }

    private TextView link(Context c, int text, String url) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextColor(0xFF3683FF);
        tv.setPadding(dp(c, 8), dp(c, 4), dp(c, 8), dp(c, 4));
        // The link's own text becomes the web page title.
        tv.setOnClickListener(v -> WebActivity.openWeb(c, url, tv.getText().toString(), true, 0));
        return tv;
    }
}
