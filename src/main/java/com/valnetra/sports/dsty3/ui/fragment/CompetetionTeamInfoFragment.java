package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.dsty3.model.CompetetionTeamInfoBean;
import java.util.List;

/**
 * CompetetionTeamInfoFragment: fragment.
 */
public class CompetetionTeamInfoFragment extends Fragment {
    public static CompetetionTeamInfoFragment newInstance(int arg0, int arg1, List<CompetetionTeamInfoBean> arg2) {
        CompetetionTeamInfoFragment fragment = new CompetetionTeamInfoFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putInt("arg1", arg1);
        args.putSerializable("arg2", (java.io.Serializable) arg2);
        fragment.setArguments(args);
        return fragment;
    }
}
