package com.valnetra.sports.circle.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Data bean (Gson) of the circle detail list.
 */
public class CircleDetailListBean implements Serializable {

    /** One row of the circle detail list; its item type picks the row layout. */
    public static class CircleItemBeam implements Serializable, MultiItemEntity {
        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
