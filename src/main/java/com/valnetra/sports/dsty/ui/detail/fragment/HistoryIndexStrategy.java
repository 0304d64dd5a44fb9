/*
 * An IndexStrategy that keeps only the MatchIndex entries with none of the max, average or min
 * book id flags set, under a fixed Chinese title. It shows them with a EuropeanIndexAdpater built
 * for the given position, and passes lists to a callback unchanged.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.content.Context;

import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.valnetra.sports.dsty.ui.z.adapter.EuropeanIndexAdpater;
import com.valnetra.sports.dsty.ui.z.adapter.IndexSubAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryIndexStrategy implements IndexStrategy {
    public HistoryIndexStrategy() {
    }

    @Override
    public List<MatchIndex> filterIndexes(List<MatchIndex> data) {
        // Works on a copy, so the caller's list is never modified; a null input returns an empty
        // list.
        List<MatchIndex> indexes = new ArrayList<>();
        if (data != null) {
            indexes.addAll(data);
            if (indexes.size() > 0) {
                Iterator<MatchIndex> iterator = indexes.iterator();
                while (iterator.hasNext()) {
                    MatchIndex next = iterator.next();
                    if (next != null) {
                        // Flagged entries are removed along with null ones, so [A, max, null, B]
                        // becomes [A, B].
                        if (next.isMaxBookId() || next.isAvgBookId() || next.isMinBookId()) {
                            iterator.remove();
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
        return indexes;
    }

    @Override
    public String getTitle() {
        return "历史同赔";
    }

    @Override
    public IndexSubAdapter createAdapter(Context context, int position) {
        return new EuropeanIndexAdpater(context, position);
    }

    @Override
    public void deliverIndexes(List<MatchIndex> datas, CloneCallback<List<MatchIndex>> callback) {
       // A null callback is ignored; otherwise the list is handed over as given, without going
       // through filterIndexes.
       if (callback == null) return;
        callback.accept(datas);
    }
}
