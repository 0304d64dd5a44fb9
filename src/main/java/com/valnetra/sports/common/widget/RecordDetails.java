/*
 * Builds a vertical layout: a hidden tip line and then two team lines, each a 20 dp logo followed
 * by an inner IconRow. The outer view owns the map from result number to drawable. IconRow reads
 * that map whenever it rebuilds, so setResultIcon refreshes both rows, and icons can be registered
 * before or after the results are given. IconRow.setStringIcons stores the list and rebuilds its
 * row from scratch.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Recent-results row of two teams: a tip line (hidden until {@link #showTip()}), then each team's logo followed by one icon per
 * result. A result is a number string (for example "1", "0", "-1") whose icon is set with
 * {@link #setResultIcon}; results without an icon are skipped.
 */
public class RecordDetails extends LinearLayout {

    /**
     * Keys are parsed result numbers and values are drawable resource ids. SparseIntArray.get
     * returns 0 for an unknown key, and refresh treats that as no icon.
     */
    private final SparseIntArray resultIcons = new SparseIntArray();
    private final TextView tipText;
    private final ImageView homeLogo;
    private final ImageView awayLogo;
    private final IconRow homeChat;
    private final IconRow awayChat;

    public RecordDetails(Context context) {
        this(context, null);
    }

    public RecordDetails(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tipText = new TextView(context);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tipText.setVisibility(GONE);
        addView(tipText);
        homeLogo = new ImageView(context);
        homeChat = new IconRow(context);
        addView(teamLine(context, homeLogo, homeChat));
        awayLogo = new ImageView(context);
        awayChat = new IconRow(context);
        addView(teamLine(context, awayLogo, awayChat));
    }

    /**
     * The logo is a fixed 20 dp square; the icon row takes the remaining width through weight 1.
     */
    private LinearLayout teamLine(Context context, ImageView logo, IconRow row) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(20);
        line.addView(logo, new LayoutParams(size, size));
        line.addView(row, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return line;
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    /** Shows the tip line. */
    public void showTip() {
        tipText.setVisibility(VISIBLE);
    }

    public void setTipText(String text) {
        tipText.setText(text);
    }

    /** Icon drawn for the result value {@code result}. */
    public void setResultIcon(int result, int drawableRes) {
        // put replaces any earlier icon for the same result, and both rows are rebuilt so results
        // already shown pick up the change.
        resultIcons.put(result, drawableRes);
        homeChat.refresh();
        awayChat.refresh();
    }

    public ImageView getHomeLogo() {
        return homeLogo;
    }

    public ImageView getAwayLogo() {
        return awayLogo;
    }

    public IconRow getHomeChat() {
        return homeChat;
    }

    public IconRow getAwayChat() {
        return awayChat;
    }

    /** One team's results as a row of icons. */
    public class IconRow extends LinearLayout {

        /**
         * The field keeps the caller's list reference, so later changes to that list show only
         * after the next refresh.
         */
        private List<String> results;

        IconRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
        }

        public void setStringIcons(List<String> results) {
            this.results = results;
            refresh();
        }

        void refresh() {
            // Each refresh removes all icons first, so repeated calls never duplicate them.
            removeAllViews();
            if (results == null) {
                return;
            }
            int size = dp(16);
            for (String r : results) {
                int icon;
                try {
                    // Whitespace is trimmed before parsing, so " 1" maps like "1". A null entry or
                    // non-numeric text throws and is skipped.
                    icon = resultIcons.get(Integer.parseInt(r.trim()));
                } catch (RuntimeException e) {
                    continue;
                }
                if (icon == 0) {
                    continue;
                }
                ImageView iv = new ImageView(getContext());
                iv.setImageResource(icon);
                LayoutParams lp = new LayoutParams(size, size);
                // Each 16 dp icon gets a 2 dp left gap, including the first one next to the logo.
                lp.leftMargin = dp(2);
                addView(iv, lp);
            }
        }
    }
}
