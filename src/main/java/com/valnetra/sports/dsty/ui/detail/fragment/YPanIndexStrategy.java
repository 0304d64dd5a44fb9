/*
 * An IndexStrategy whose filter drops null entries and any entry flagged max, min or average book
 * id, the same result as HistoryIndexStrategy. Its title is ApiConstants.YPAN_TITLE, and it builds
 * a YPanAdapter whose type comes from getYPanType. Subclasses change only that type, by overriding
 * that one method.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.content.Context;

import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.valnetra.sports.dsty.ui.z.adapter.IndexSubAdapter;
import com.valnetra.sports.dsty.ui.z.adapter.YPanAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YPanIndexStrategy implements IndexStrategy {
    public YPanIndexStrategy() {
    }

    @Override
    public List<MatchIndex> filterIndexes(List<MatchIndex> data) {
        // Filters a copy, so the caller's list stays unchanged; null input gives an empty list.
        List<MatchIndex> indexes = new ArrayList<>();
        if (data != null) {
            indexes.addAll(data);
            if (indexes.size() > 0) {
                Iterator<MatchIndex> iterator = indexes.iterator();
                while (iterator.hasNext()) {
                    MatchIndex next = iterator.next();
                    if (next != null) {
                        // An entry is kept only when none of the three flags is set; null and
                        // flagged entries fall through to the remove below.
                        if (!next.isMaxBookId() && !next.isMinBookId() && !next.isAvgBookId())continue;
                    }
                    iterator.remove();
                }
            }
        }
        return indexes;
    }

    @Override
    public String getTitle() {
        return ApiConstants.YPAN_TITLE;
    }

    @Override
    public IndexSubAdapter createAdapter(Context context, int position) {
        return new YPanAdapter(context, position, getYPanType());
    }

    @Override
    public void deliverIndexes(List<MatchIndex> datas, CloneCallback<List<MatchIndex>> callback) {
        // A null callback is ignored; the list passes through unfiltered.
        if (callback == null) return;
        callback.accept(datas);
    }

    /**
     * The base type is 1; YPanNineIndexStrategy returns 9 and YPanTripleIndexStrategy returns 3.
     */
    public int getYPanType() {
        return 1;
    }
}
