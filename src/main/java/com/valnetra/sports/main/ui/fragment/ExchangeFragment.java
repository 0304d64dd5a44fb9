package com.valnetra.sports.main.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * ExchangeFragment: fragment.
 */
public class ExchangeFragment extends Fragment {
    public static ExchangeFragment newInstance() {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
