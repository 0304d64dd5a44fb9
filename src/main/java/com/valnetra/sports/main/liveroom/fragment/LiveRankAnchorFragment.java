package com.valnetra.sports.main.liveroom.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * LiveRankAnchorFragment: fragment.
 */
public class LiveRankAnchorFragment extends Fragment {
    public static LiveRankAnchorFragment newInstance() {
        LiveRankAnchorFragment fragment = new LiveRankAnchorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
