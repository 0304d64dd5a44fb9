package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.base.BaseRefreshESportsFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A tab of the e-sports match detail: a list over a placeholder, for the match passed as the
 * "MATCH_INFO" argument (and, for date-keyed lists, the optional "MATCH_DATE" argument). The
 * list and placeholder are created here when the page layout does not hold them.
 */
public abstract class BaseMatchESportsFragment extends BaseRefreshESportsFragment {
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    private MatchInfo matchInfo;

    @Override
    protected void initViews() {
        super.initViews();
        if (rootView instanceof ViewGroup && recyclerView == null) {
            FrameLayout frame = new FrameLayout(getContext());
            recyclerView = new RecyclerView(getContext());
            placeholderView = new PlaceholderView(getContext());
            frame.addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frame.addView(placeholderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ((ViewGroup) rootView).addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /** The match of this tab; an empty match when none was passed. */
    public MatchInfo getMatchInfo() {
        if (matchInfo == null) {
            Bundle args = getArguments();
            Serializable value = args == null ? null : args.getSerializable("MATCH_INFO");
            matchInfo = value instanceof MatchInfo ? (MatchInfo) value : new MatchInfo();
        }
        return matchInfo;
    }

    /** The day the lists are for (yyyy-MM-dd): the "MATCH_DATE" argument, else today. */
    public String getMatchDate() {
        Bundle args = getArguments();
        String date = args == null ? null : args.getString("MATCH_DATE");
        if (date == null || date.isEmpty()) {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        }
        return date;
    }
}
