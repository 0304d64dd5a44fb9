package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * MatchSearchHistoryFragment: fragment.
 */
public class MatchSearchHistoryFragment extends Fragment {
    public static MatchSearchHistoryFragment newInstance() {
        MatchSearchHistoryFragment fragment = new MatchSearchHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
