package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;

/**
 * Followed users of a kind that has no dedicated page (kinds 1 and 4): the plain follow list.
 */
public class AttentionNoneFragment extends AttentionListFragment {

    public static AttentionNoneFragment newInstance(int listType, String userId) {
        AttentionNoneFragment fragment = new AttentionNoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
