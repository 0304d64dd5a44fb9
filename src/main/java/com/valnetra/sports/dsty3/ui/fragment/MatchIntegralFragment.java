package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * MatchIntegralFragment: fragment.
 */
public class MatchIntegralFragment extends Fragment {
    public static MatchIntegralFragment newInstance(int arg0, String arg1, boolean arg2) {
        MatchIntegralFragment fragment = new MatchIntegralFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putString("arg1", arg1);
        args.putBoolean("arg2", arg2);
        fragment.setArguments(args);
        return fragment;
    }
}
