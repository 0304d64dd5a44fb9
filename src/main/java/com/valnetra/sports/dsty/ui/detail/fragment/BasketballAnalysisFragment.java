package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.dsty.data.MatchItemBean;

/**
 * BasketballAnalysisFragment: fragment.
 */
public class BasketballAnalysisFragment extends Fragment {
    public static BasketballAnalysisFragment newInstance(MatchItemBean value) {
        BasketballAnalysisFragment fragment = new BasketballAnalysisFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
