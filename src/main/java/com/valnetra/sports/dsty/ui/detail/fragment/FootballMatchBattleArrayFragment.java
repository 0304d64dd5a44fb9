package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.dsty.data.MatchItemBean;

/**
 * FootballMatchBattleArrayFragment: fragment.
 */
public class FootballMatchBattleArrayFragment extends Fragment {
    public static FootballMatchBattleArrayFragment newInstance(MatchItemBean arg0, int arg1) {
        FootballMatchBattleArrayFragment fragment = new FootballMatchBattleArrayFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) arg0);
        args.putInt("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }
}
