package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.dsty.data.MatchItemBean;

/**
 * FootballAnalysisFragment: fragment.
 */
public class FootballAnalysisFragment extends Fragment {
    public static FootballAnalysisFragment newInstance(MatchItemBean value) {
        FootballAnalysisFragment fragment = new FootballAnalysisFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
