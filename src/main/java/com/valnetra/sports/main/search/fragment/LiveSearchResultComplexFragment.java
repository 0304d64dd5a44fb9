package com.valnetra.sports.main.search.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * LiveSearchResultComplexFragment: fragment.
 */
public class LiveSearchResultComplexFragment extends Fragment {
    protected String searchValue;

    public static LiveSearchResultComplexFragment newInstance(String value) {
        LiveSearchResultComplexFragment fragment = new LiveSearchResultComplexFragment();
        Bundle args = new Bundle();
        args.putString("arg0", value);
        fragment.setArguments(args);
        return fragment;
    }

    public void search(String value) {
        this.searchValue = value;
    }
}
