package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * MatchLibTeamDetailDataBasketBallFragment: fragment.
 */
public class MatchLibTeamDetailDataBasketBallFragment extends Fragment {
    public static MatchLibTeamDetailDataBasketBallFragment newInstance(int arg0, String arg1, int arg2) {
        MatchLibTeamDetailDataBasketBallFragment fragment = new MatchLibTeamDetailDataBasketBallFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putString("arg1", arg1);
        args.putInt("arg2", arg2);
        fragment.setArguments(args);
        return fragment;
    }
}
