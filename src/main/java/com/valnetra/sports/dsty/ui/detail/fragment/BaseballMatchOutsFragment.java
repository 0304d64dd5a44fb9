package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.dsty.data.MatchItemBean;

/**
 * BaseballMatchOutsFragment: fragment.
 */
public class BaseballMatchOutsFragment extends Fragment {
    public static BaseballMatchOutsFragment newInstance(MatchItemBean value) {
        BaseballMatchOutsFragment fragment = new BaseballMatchOutsFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
