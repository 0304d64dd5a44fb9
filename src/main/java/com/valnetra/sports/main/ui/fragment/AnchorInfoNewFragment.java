package com.valnetra.sports.main.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * AnchorInfoNewFragment: fragment.
 */
public class AnchorInfoNewFragment extends Fragment {
    public static AnchorInfoNewFragment newInstance(String arg0, String arg1) {
        AnchorInfoNewFragment fragment = new AnchorInfoNewFragment();
        Bundle args = new Bundle();
        args.putString("arg0", arg0);
        args.putString("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }
}
