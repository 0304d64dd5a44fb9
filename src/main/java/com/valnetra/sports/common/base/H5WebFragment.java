package com.valnetra.sports.common.base;

import android.os.Bundle;

/** A tab page showing a web page (see {@link BaseWebFragment}). */
public class H5WebFragment extends BaseWebFragment {

    public static H5WebFragment newInstance(String url) {
        H5WebFragment fragment = new H5WebFragment();
        Bundle args = new Bundle();
        args.putString("KEY_WEB_URL", url);
        fragment.setArguments(args);
        return fragment;
    }
}
