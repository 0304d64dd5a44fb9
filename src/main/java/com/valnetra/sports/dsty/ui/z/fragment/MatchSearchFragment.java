package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * MatchSearchFragment: fragment.
 */
public class MatchSearchFragment extends Fragment {
    public static MatchSearchFragment newInstance() {
        MatchSearchFragment fragment = new MatchSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
