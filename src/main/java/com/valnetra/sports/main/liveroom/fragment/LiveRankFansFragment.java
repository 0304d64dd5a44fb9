package com.valnetra.sports.main.liveroom.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * LiveRankFansFragment: fragment.
 */
public class LiveRankFansFragment extends Fragment {
    public static LiveRankFansFragment newInstance() {
        LiveRankFansFragment fragment = new LiveRankFansFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
