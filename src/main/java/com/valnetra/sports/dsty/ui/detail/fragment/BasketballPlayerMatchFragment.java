package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.baselib.api.data.MatchLibTeamSeason;

/**
 * BasketballPlayerMatchFragment: fragment.
 */
public class BasketballPlayerMatchFragment extends Fragment {
    protected MatchLibTeamSeason season;

    public static BasketballPlayerMatchFragment newInstance(String arg0, boolean arg1) {
        BasketballPlayerMatchFragment fragment = new BasketballPlayerMatchFragment();
        Bundle args = new Bundle();
        args.putString("arg0", arg0);
        args.putBoolean("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSeason(MatchLibTeamSeason value) {
        this.season = value;
    }
}
