package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.common.data.bean.MatchInfo;

/**
 * MatchOdsESportsFragment: fragment.
 */
public class MatchOdsESportsFragment extends Fragment {
    public static MatchOdsESportsFragment newInstance(MatchInfo value) {
        MatchOdsESportsFragment fragment = new MatchOdsESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
