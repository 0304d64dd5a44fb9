package com.valnetra.sports.user.ui.member.weight.gally;

import android.view.View;

/**
 * Shrinks and fades the cards beside the middle one: scale and alpha fall from 1 to 0.85 / 0.6
 * as a card moves one card-width away.
 */
public class GalleryItemTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float distance = Math.abs(fraction);
        float scale = 1f - 0.15f * distance;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.4f * distance);
    }
}
