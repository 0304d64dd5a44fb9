/*
 * Keeps the parent's binding and swaps in the _new layouts. The parent constructor registers its
 * layouts first; this constructor then registers the same seven item types again, replacing those
 * mappings. The new layouts must provide the view ids the parent binders look up.
 */
package com.valnetra.sports.dsty1.ui.personal.adapter.info;

import android.content.Context;

import com.valnetra.sports.dsty1.data.InfoNews;

import java.util.List;

import app.resources3.LayoutRes;

public class InfoZoneCollectionAdapterNew extends InfoZoneCollectionAdapter {

    public InfoZoneCollectionAdapterNew(Context context, List<InfoNews> data, String currentUserId) {
        super(context, data, currentUserId);
        addItemType(0, LayoutRes.item_zone_date_new);
        addItemType(1, LayoutRes.item_zone_single_new);
        addItemType(2, LayoutRes.item_zone_multi_new);
        addItemType(3, LayoutRes.item_zone_multi_new);
        addItemType(4, LayoutRes.item_zone_multi_new);
        addItemType(6, LayoutRes.item_zone_video_new);
        addItemType(5, LayoutRes.item_zone_video_new);
    }
}
