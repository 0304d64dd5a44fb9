package com.valnetra.sports.dsty.ui.detail.fragment.basketball;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.dsty.data.MatchItemBean;

/**
 * BasketballMatchOutsLiveFragment: fragment.
 */
public class BasketballMatchOutsLiveFragment extends Fragment {
    public static BasketballMatchOutsLiveFragment newInstance(MatchItemBean value) {
        BasketballMatchOutsLiveFragment fragment = new BasketballMatchOutsLiveFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
