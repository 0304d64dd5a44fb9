package com.valnetra.sports.dsty.ui.detail.fragment.basketball;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.dsty.data.MatchItemBean;

/**
 * BasketballMatchBattleArrayFragment: fragment.
 */
public class BasketballMatchBattleArrayFragment extends Fragment {
    public static BasketballMatchBattleArrayFragment newInstance(MatchItemBean value) {
        BasketballMatchBattleArrayFragment fragment = new BasketballMatchBattleArrayFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
