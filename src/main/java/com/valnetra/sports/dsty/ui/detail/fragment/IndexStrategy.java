/*
 * Describes one view of match index data: how the raw MatchIndex list is filtered, its title, the
 * adapter that shows an item at a position, and how a list is passed to a callback.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.content.Context;

import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.valnetra.sports.dsty.ui.z.adapter.IndexSubAdapter;

import java.util.List;

public interface IndexStrategy {

    List<MatchIndex> filterIndexes(List<MatchIndex> data);

    String getTitle();

    IndexSubAdapter createAdapter(Context context, int position);

    void deliverIndexes(List<MatchIndex> datas,CloneCallback<List<MatchIndex>> callback);
}
