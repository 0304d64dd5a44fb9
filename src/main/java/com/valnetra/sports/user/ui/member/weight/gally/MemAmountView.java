/*
 * Builds a horizontal row, centred vertically, of an icon, an amount and a unit, all created in
 * code rather than from a layout. The binding hands the three views to callers, who set the image
 * and the texts; the view itself sets no content.
 */
package com.valnetra.sports.user.ui.member.weight.gally;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An amount with its icon and unit (balance, diamonds ...). {@link #getBinding()} gives its
 * three views.
 */
public class MemAmountView extends LinearLayout {

    /** The views of the amount. */
    public static class Binding {
        public final ImageView ivIcon;
        public final TextView tvAmount;
        public final TextView tvUnit;

        Binding(ImageView ivIcon, TextView tvAmount, TextView tvUnit) {
            this.ivIcon = ivIcon;
            this.tvAmount = tvAmount;
            this.tvUnit = tvUnit;
        }
    }

    private final Binding binding;

    public MemAmountView(Context context) {
        this(context, null);
    }

    public MemAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The sizes below are in dp turned into pixels by the screen density; at density 3 the
        // icon is 60 by 60 pixels.
        float density = getResources().getDisplayMetrics().density;
        ImageView icon = new ImageView(context);
        addView(icon, new LayoutParams((int) (20 * density), (int) (20 * density)));
        TextView amount = new TextView(context);
        amount.setTextSize(22);
        // Gaps of 4 dp before and 2 dp after the amount keep it apart from the icon and the unit.
        amount.setPadding((int) (4 * density), 0, (int) (2 * density), 0);
        addView(amount);
        TextView unit = new TextView(context);
        unit.setTextSize(12);
        addView(unit);
        binding = new Binding(icon, amount, unit);
    }

    public Binding getBinding() {
        return binding;
    }
}
