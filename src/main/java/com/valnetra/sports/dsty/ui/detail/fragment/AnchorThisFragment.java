package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * AnchorThisFragment: fragment.
 */
public class AnchorThisFragment extends Fragment {
    public static AnchorThisFragment newInstance(int arg0, String arg1) {
        AnchorThisFragment fragment = new AnchorThisFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putString("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }
}
