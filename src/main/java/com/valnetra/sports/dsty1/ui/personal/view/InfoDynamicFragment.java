package com.valnetra.sports.dsty1.ui.personal.view;

import android.os.Bundle;

import com.valnetra.sports.main.search.fragment.LiveSearchResultNewsFragment;

/**
 * "Dynamic" tab of a team or player page: the news found for the team's or player's alias.
 */
public class InfoDynamicFragment extends LiveSearchResultNewsFragment {

    public static InfoDynamicFragment newInstance(String alias) {
        Bundle args = new Bundle();
        // Same key LiveSearchResultNewsFragment reads its keyword from.
        args.putString("search", alias == null ? "" : alias);
        InfoDynamicFragment fragment = new InfoDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
