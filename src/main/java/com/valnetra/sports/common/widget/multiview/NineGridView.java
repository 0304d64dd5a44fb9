/*
 * setAdapter creates one centre-cropped ImageView per image, up to maxSize, loads each URL with
 * Glide and sends taps to the adapter with the image's index. onMeasure gives every child the same
 * square cell size, and onLayout places the children row by row, choosing the number of columns
 * from the child count. maxSize is read only in setAdapter, so it must be set first.
 */
package com.valnetra.sports.common.widget.multiview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Up to {@code maxSize} images in a grid of three columns (a single image takes two thirds of
 * the width). Images come from a {@link NineGridAdapter}.
 */
public class NineGridView extends ViewGroup {

    private NineGridAdapter adapter;
    /**
     * A change takes effect on the next setAdapter call, not on images already added.
     */
    private int maxSize = 9;
    private final int gap;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Extra images past maxSize are left out.
        int count = Math.min(adapter.getCount(), maxSize);
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The index is copied into a final local so each click lambda keeps its own position.
            final int index = i;
            iv.setOnClickListener(v -> adapter.onImageClick(index));
            addView(iv);
            Glide.with(getContext()).load(adapter.getImageUrl(i)).into(iv);
        }
        requestLayout();
    }

    /**
     * Maps the image count to columns: 1 gives 1, 2 gives 2, 3 gives 3, 4 gives 2 (a 2x2 block),
     * and 5 or more give 3.
     */
    private int columns(int count) {
        return count == 4 ? 2 : Math.min(3, Math.max(1, count));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        // Example: width 300 and gap 4 give cells of (300 - 8) / 3 = 97. A single image instead
        // gets 300 * 2 / 3 = 200.
        int cell = count == 1 ? width * 2 / 3 : (width - 2 * gap) / 3;
        // Rows are counted by rounding up. Five images in three columns make 2 rows, for a height
        // of 2 * 97 + 4 = 198. Four images also make 2 rows, of two third-width cells each.
        int rows = (count + columns(count) - 1) / columns(count);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int cols = columns(count);
        for (int i = 0; i < count; i++) {
            // The cell size is read from the measured child, so a single image keeps its larger
            // two-thirds cell.
            int cell = getChildAt(i).getMeasuredWidth();
            int row = i / cols;
            int col = i % cols;
            int left = col * (cell + gap);
            int top = row * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
