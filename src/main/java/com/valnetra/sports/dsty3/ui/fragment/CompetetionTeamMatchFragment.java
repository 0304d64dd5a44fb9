package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * CompetetionTeamMatchFragment: fragment.
 */
public class CompetetionTeamMatchFragment extends Fragment {
    public static CompetetionTeamMatchFragment newInstance(int arg0, int arg1) {
        CompetetionTeamMatchFragment fragment = new CompetetionTeamMatchFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putInt("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }
}
