/*
 * Draws a single line of labels, splitting the content width into one equal cell per label and
 * centring each label in its cell; the label equal to the text from setHighText is painted in the
 * highlight colour and the rest in the normal colour.
 */
package com.valnetra.sports.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of evenly spaced tick-mark labels (one per match period); the label equal to the
 * "high" text is drawn highlighted.
 */
public class PeriodResultView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#9BA7BD");
    private final int highColor = Color.parseColor("#FF6A3D");
    private String[] tickMarkTexts = new String[0];
    private String highText;

    public PeriodResultView(Context context) {
        this(context, null);
    }

    public PeriodResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 11 sp converted to pixels, so the labels follow the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setHighText(String highText) {
        this.highText = highText;
        invalidate();
    }

    public void setTickMarkTextArray(String[] texts) {
        // Null becomes an empty array, which makes onDraw return before drawing anything.
        this.tickMarkTexts = texts == null ? new String[0] : texts;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is one line of text from font top to font bottom, rounded up, plus vertical
        // padding; width takes what the parent offers.
        int h = (int) Math.ceil(fm.bottom - fm.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = tickMarkTexts.length;
        if (n == 0) {
            return;
        }
        float left = getPaddingLeft();
        // Example: 300 px wide, no padding and 3 labels give 100 px cells centred at 50, 150 and
        // 250.
        float cell = (getWidth() - left - getPaddingRight()) / (float) n;
        // Font top is negative, so subtracting it puts the glyph tops at the top padding.
        float baseline = getPaddingTop() - textPaint.getFontMetrics().top;
        for (int i = 0; i < n; i++) {
            String t = tickMarkTexts[i] == null ? "" : tickMarkTexts[i];
            // Null labels become empty strings, so a null highText never matches any label.
            textPaint.setColor(t.equals(highText) ? highColor : normalColor);
            canvas.drawText(t, left + cell * (i + 0.5f), baseline, textPaint);
        }
    }
}
