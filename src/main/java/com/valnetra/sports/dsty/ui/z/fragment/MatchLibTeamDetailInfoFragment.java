package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * MatchLibTeamDetailInfoFragment: fragment.
 */
public class MatchLibTeamDetailInfoFragment extends Fragment {
    protected String updateYearValue;

    public static MatchLibTeamDetailInfoFragment newInstance(int arg0, String arg1, int arg2) {
        MatchLibTeamDetailInfoFragment fragment = new MatchLibTeamDetailInfoFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putString("arg1", arg1);
        args.putInt("arg2", arg2);
        fragment.setArguments(args);
        return fragment;
    }

    public void updateYear(String value) {
        this.updateYearValue = value;
    }
}
