package com.valnetra.sports.dsty.ui.z.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnetra.sports.dsty.data.MatchIndex;

import java.util.List;

/**
 * Rows of one index table (Europe, Asia, over/under ...) under a fixed header row. New odds
 * arrive through {@link #update}; rows that changed may flash for a while.
 */
public abstract class IndexSubAdapter extends BaseAdapter {

    /** The header row of the table. */
    public abstract View getHeadView(View convertView, ViewGroup parent);

    /** Replaces the rows; dataChanged tells whether the odds moved, flag is the table's option. */
    public abstract void update(List<MatchIndex> list, boolean dataChanged, boolean flag);

    public abstract List<MatchIndex> getData();

    /** Stops the flashing of changed rows. */
    public void cancelAllTimers() {
    }

    @Override
    public int getCount() {
        return getData() == null ? 0 : getData().size();
    }

    @Override
    public Object getItem(int position) {
        return getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
