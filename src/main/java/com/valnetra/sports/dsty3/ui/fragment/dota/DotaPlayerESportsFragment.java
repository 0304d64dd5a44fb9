package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.common.data.bean.MatchInfo;

/**
 * DotaPlayerESportsFragment: fragment.
 */
public class DotaPlayerESportsFragment extends Fragment {
    public static DotaPlayerESportsFragment newInstance(MatchInfo value) {
        DotaPlayerESportsFragment fragment = new DotaPlayerESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
