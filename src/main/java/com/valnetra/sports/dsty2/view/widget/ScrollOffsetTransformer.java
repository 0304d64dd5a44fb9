/*
 * Shifts pages sideways as a ViewPager scrolls, by a fixed offset times their position, and logs
 * each call.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * offset is in pixels and scales linearly with the page's position.
 */
public class ScrollOffsetTransformer implements ViewPager.PageTransformer {
    private int offset;
    public ScrollOffsetTransformer(int offset) {
        this.offset=offset;
    }
    @Override
    public void transformPage(View page, float position) {
        Log.d("azzz", "page = " + page + ",pos = " + position);
        // Example with offset 100: position 0.5 gives translationX -50, and position 1 gives -100.
        // Pages at or left of -1 keep whatever translation they last received.
        if (position > -1) {
            page.setTranslationX((-offset) * (position));
        }
    }
}
