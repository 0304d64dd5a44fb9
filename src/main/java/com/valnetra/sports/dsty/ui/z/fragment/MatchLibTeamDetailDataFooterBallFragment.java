package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * MatchLibTeamDetailDataFooterBallFragment: fragment.
 */
public class MatchLibTeamDetailDataFooterBallFragment extends Fragment {
    public static MatchLibTeamDetailDataFooterBallFragment newInstance(int arg0, String arg1, int arg2) {
        MatchLibTeamDetailDataFooterBallFragment fragment = new MatchLibTeamDetailDataFooterBallFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putString("arg1", arg1);
        args.putInt("arg2", arg2);
        fragment.setArguments(args);
        return fragment;
    }
}
