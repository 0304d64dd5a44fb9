package com.valnetra.sports.main.liveroom.fragment;

import android.os.Bundle;

/**
 * 壕气达人榜: the same page as the anchors' ranking, for the fans who gave the anchors most.
 */
public class LiveRankFansFragment extends LiveRankAnchorFragment {
    public static LiveRankFansFragment newInstance() {
        LiveRankFansFragment fragment = new LiveRankFansFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int rankType() {
        return 2;
    }
}
