package com.valnetra.sports.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index of the lettered area list: "#" (the title of areas with no letter, sorted first)
 * and A-Z, laid along the bar's longer side. Touching or dragging over a letter reports it and
 * shows it in the letter view, which is hidden again on release.
 */
public class IndexBar extends View {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected IndexLetterListener letterChangeListener;
    protected TextView letterView;
    private int current = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetterChangeListener(IndexLetterListener listener) {
        this.letterChangeListener = listener;
    }

    public void setLetterView(TextView value) {
        this.letterView = value;
        if (value != null) {
            value.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cell = (int) (paint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(cell * LETTERS.length, widthMeasureSpec), resolveSize(cell, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean vertical = getHeight() > getWidth();
        float cell = (vertical ? getHeight() : getWidth()) / (float) LETTERS.length;
        float centre = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == current ? Color.parseColor("#2F84FF") : Color.GRAY);
            float along = cell * i + cell / 2;
            canvas.drawText(LETTERS[i], vertical ? getWidth() / 2f : along, (vertical ? along : getHeight() / 2f) + centre, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean vertical = getHeight() > getWidth();
        float at = vertical ? event.getY() / getHeight() : event.getX() / getWidth();
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (at * LETTERS.length)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != current) {
                    current = index;
                    invalidate();
                    if (letterView != null) {
                        letterView.setText(LETTERS[index]);
                        letterView.setVisibility(VISIBLE);
                    }
                    if (letterChangeListener != null) {
                        letterChangeListener.onLetterChanged(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                invalidate();
                if (letterView != null) {
                    letterView.setVisibility(INVISIBLE);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * IndexLetterListener of IndexBar.
     */
    public static interface IndexLetterListener {
        void onLetterChanged(String letter);
    }
}
