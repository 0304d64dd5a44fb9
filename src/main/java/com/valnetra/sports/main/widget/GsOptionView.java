package com.valnetra.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * One selectable currency option of the bet form (icon, name, amount and unit in a row): the view
 * type of {@code FragmentGsBtBinding.ticketOption} and {@code diamondOption}.
 */
public class GsOptionView extends LinearLayout {

    private final ImageView icon;
    private final TextView text;
    private final TextView number;
    private final TextView unit;

    public GsOptionView(Context context) {
        this(context, null);
    }

    public GsOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        text = new TextView(context);
        text.setPadding(pad, 0, pad, 0);
        addView(text);
        number = new TextView(context);
        addView(number);
        unit = new TextView(context);
        addView(unit);
    }

    /** Name of the option. */
    public void setText(CharSequence value) {
        text.setText(value);
    }

    /** Amount the user holds of this currency. */
    public void setTextNumber(String value) {
        number.setText(value);
    }

    /** Unit shown after the amount. */
    public void setUnit(String value) {
        unit.setText(value);
    }

    /** Selected or normal look: icon, name/amount colour, unit colour and background, all resource ids. */
    public void applyStyle(int iconRes, int textColorRes, int unitColorRes, int backgroundRes) {
        icon.setImageResource(iconRes);
        int textColor = ContextCompat.getColor(getContext(), textColorRes);
        text.setTextColor(textColor);
        number.setTextColor(textColor);
        unit.setTextColor(ContextCompat.getColor(getContext(), unitColorRes));
        setBackgroundResource(backgroundRes);
    }
}
