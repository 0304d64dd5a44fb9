/*
 * Shows scheduled matches as two-text rows and passes taps on to an optional listener as a bare
 * position. The click handler is set up once in the constructor and reads the listener field only
 * when a tap happens, so the listener can be set before or after construction and replaced later.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.ScheduleMatch;
import java.util.List;

import util.DateUtils;

/**
 * Schedule rows of a league or team: match time, league, teams and score; a tap on a row goes to the
 * {@link OnMatchItemClickListener}.
 */
public class ScheduleMatchRcvAdapter extends BaseQuickAdapter<ScheduleMatch, BaseViewHolder> {
    /**
     * Only stored by setSportType in this class; it is protected so subclasses can read it.
     */
    protected int sportType;
    protected OnMatchItemClickListener onMatchItemClickListener;

    public ScheduleMatchRcvAdapter(List<ScheduleMatch> data) {
        super(R.layout.pp_two_text_item, data);
        // The library's item-click callback; a tap is dropped quietly while no listener is set.
        setOnItemClickListener((adapter, view, position) -> {
            if (onMatchItemClickListener != null) {
                onMatchItemClickListener.onMatchItemClick(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleMatch item, int position) {
        if (item == null) {
            return;
        }
        // Picks the time text: startDate and startTime joined as given when startDate exists,
        // otherwise matchTime formatted as "MM-dd HH:mm", otherwise an empty string.
        String when = item.getStartDate() != null ? item.getStartDate() + " " + item.getStartTime()
                : item.getMatchTime() == null ? "" : DateUtils.format(item.getMatchTime(), "MM-dd HH:mm");
        // The time and the league name are separated by two spaces; a missing league name adds
        // nothing.
        helper.setText(R.id.pp_text, when + "  " + (item.getLeagueName() == null ? "" : item.getLeagueName()));
        helper.setText(R.id.pp_text2, item.getTeamsAndScore());
    }

    public void setSportType(int value) {
        this.sportType = value;
    }

    public void setOnMatchItemClickListener(OnMatchItemClickListener listener) {
        this.onMatchItemClickListener = listener;
    }

    /**
     * OnMatchItemClickListener of ScheduleMatchRcvAdapter.
     */
    public static interface OnMatchItemClickListener {
        /**
         * Only the row position is passed, so the listener has to look up the match in the
         * adapter's data itself.
         */
        void onMatchItemClick(int position);
    }
}
