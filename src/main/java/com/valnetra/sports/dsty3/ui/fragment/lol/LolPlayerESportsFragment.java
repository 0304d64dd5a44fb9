package com.valnetra.sports.dsty3.ui.fragment.lol;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.common.data.bean.MatchInfo;

/**
 * LolPlayerESportsFragment: fragment.
 */
public class LolPlayerESportsFragment extends Fragment {
    public static LolPlayerESportsFragment newInstance(MatchInfo value) {
        LolPlayerESportsFragment fragment = new LolPlayerESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
