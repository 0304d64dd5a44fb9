package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * CompetetionTeamDataFragment: fragment.
 */
public class CompetetionTeamDataFragment extends Fragment {
    public static CompetetionTeamDataFragment newInstance(int arg0, int arg1) {
        CompetetionTeamDataFragment fragment = new CompetetionTeamDataFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putInt("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }
}
