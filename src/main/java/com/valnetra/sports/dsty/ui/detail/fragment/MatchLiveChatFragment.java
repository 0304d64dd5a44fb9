package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * MatchLiveChatFragment: fragment.
 */
public class MatchLiveChatFragment extends Fragment {
    public static MatchLiveChatFragment newInstance(String arg0, java.io.Serializable arg1) {
        MatchLiveChatFragment fragment = new MatchLiveChatFragment();
        Bundle args = new Bundle();
        args.putString("arg0", arg0);
        args.putSerializable("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }
}
