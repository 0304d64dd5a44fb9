package com.valnetra.sports.baselib.data.live.data.anchor.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorFindHotData implements Serializable, MultiItemEntity {
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}
