package com.valnetra.sports.dsty3.ui.fragment.cs;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.common.data.bean.MatchInfo;

/**
 * CsPlayerESportsFragment: fragment.
 */
public class CsPlayerESportsFragment extends Fragment {
    public static CsPlayerESportsFragment newInstance(MatchInfo value) {
        CsPlayerESportsFragment fragment = new CsPlayerESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
