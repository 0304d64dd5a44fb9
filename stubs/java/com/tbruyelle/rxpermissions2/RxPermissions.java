// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served by any registry.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

/**
 * Runtime-permission requests for an activity as RxJava streams.
 */
public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }
}
