package com.valnetra.sports.dsty3.ui.fragment.cs;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.common.data.bean.MatchInfo;

/**
 * CsOutsSubESportsFragment: fragment.
 */
public class CsOutsSubESportsFragment extends Fragment {
    public static CsOutsSubESportsFragment newInstance(MatchInfo arg0, int arg1) {
        CsOutsSubESportsFragment fragment = new CsOutsSubESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) arg0);
        args.putInt("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }
}
