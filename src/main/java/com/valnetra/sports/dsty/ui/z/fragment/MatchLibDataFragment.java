package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * MatchLibDataFragment: fragment.
 */
public class MatchLibDataFragment extends Fragment {
    public static MatchLibDataFragment newInstance(int value) {
        MatchLibDataFragment fragment = new MatchLibDataFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", value);
        fragment.setArguments(args);
        return fragment;
    }
}
