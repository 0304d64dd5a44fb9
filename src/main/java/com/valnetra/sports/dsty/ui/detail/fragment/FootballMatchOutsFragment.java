package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.dsty.data.MatchItemBean;

/**
 * FootballMatchOutsFragment: fragment.
 */
public class FootballMatchOutsFragment extends Fragment {
    public static FootballMatchOutsFragment newInstance(MatchItemBean value) {
        FootballMatchOutsFragment fragment = new FootballMatchOutsFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
