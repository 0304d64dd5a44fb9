/*
 * Draws a list of index entries evenly along the view's longer side and maps touches to entries. A
 * touch or drag highlights the entry under the finger and tells the listener whenever that entry
 * changes; lifting or cancelling the touch clears the highlight. setIndexList replaces the entries
 * and lays out and draws the view again.
 */
package com.valnetra.sports.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Index of the area code list: the given index letters laid along the view's longer side.
 * Touching or dragging over one reports it.
 */
public class IndexView extends View {
    protected List<String> indexList = new ArrayList<>();
    protected IndexSelectionListener onSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current = -1;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 14);
    }

    protected IndexView(Context context, AttributeSet attrs, float textSizeSp) {
        super(context, attrs);
        // The text size is given in sp and turned into pixels with the scaled density, so it
        // follows the user's font scale.
        paint.setTextSize(textSizeSp * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexList(List<String> value) {
        this.indexList = value == null ? new ArrayList<String>() : value;
        // The old highlight position may not exist in the new list, so it is cleared.
        current = -1;
        requestLayout();
        invalidate();
    }

    public void setOnSelectedListener(IndexSelectionListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each entry asks for a square twice the text size; at 28 px text and 10 entries the view
        // wants 560 by 56 pixels, limited by the parent's spec.
        int cell = (int) (paint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(cell * indexList.size(), widthMeasureSpec), resolveSize(cell, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexList.isEmpty()) {
            return;
        }
        boolean vertical = getHeight() > getWidth();
        float cell = (vertical ? getHeight() : getWidth()) / (float) indexList.size();
        // Moves the baseline so each letter's middle, not its baseline, sits on the cell centre;
        // ascent is negative and descent positive.
        float centre = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < indexList.size(); i++) {
            paint.setColor(i == current ? Color.parseColor("#2F84FF") : Color.GRAY);
            // Middle of cell i; with 540 px and 27 entries each cell is 20 px, so entry 3 sits at
            // 70.
            float along = cell * i + cell / 2;
            canvas.drawText(indexList.get(i), vertical ? getWidth() / 2f : along, (vertical ? along : getHeight() / 2f) + centre, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        boolean vertical = getHeight() > getWidth();
        float at = vertical ? event.getY() / getHeight() : event.getX() / getWidth();
        // Clamping keeps a drag past either end on the first or last entry; a touch at 100 of 540
        // px with 27 entries gives 5.
        int index = Math.max(0, Math.min(indexList.size() - 1, (int) (at * indexList.size())));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener hears only changes, so moving inside one entry reports it once.
                if (index != current) {
                    current = index;
                    invalidate();
                    if (onSelectedListener != null) {
                        onSelectedListener.onIndexSelected(indexList.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * IndexSelectionListener of IndexView.
     */
    public static interface IndexSelectionListener {
        void onIndexSelected(String index);
    }
}
