package com.valnetra.sports.common.widget.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for a banner showing its neighbours: the centred page is full size and a page
 * one position away is scaled down to the minimum scale, with an extra horizontal offset (pixels)
 * pulling it towards the centre.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private final float minScale;
    private final int offset;

    public ScaleInTransformer(float minScale, int offset) {
        this.minScale = minScale;
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(position < 0 ? page.getWidth() : 0f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(position < 0 ? offset * distance : -offset * distance);
    }
}
