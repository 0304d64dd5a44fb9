package com.valnetra.sports.dsty1.ui.personal.adapter.info;

import android.content.Context;

import com.valnetra.sports.dsty1.data.InfoNews;

import java.util.List;

/**
 * News a user has viewed, grouped by day: the same rows as the collected news.
 */
public class InfoZoneFootprintAdapter extends InfoZoneCollectionAdapter {

    public InfoZoneFootprintAdapter(Context context, List<InfoNews> data, String currentUserId) {
        super(context, data, currentUserId);
    }
}
