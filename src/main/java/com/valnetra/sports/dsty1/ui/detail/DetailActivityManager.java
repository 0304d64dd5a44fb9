/*
 * Tracks the lifecycle owners this observer is registered with and keeps at most three: each
 * creation adds its owner and each destruction removes it.
 */
package com.valnetra.sports.dsty1.ui.detail;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class DetailActivityManager implements DefaultLifecycleObserver {

    List<LifecycleOwner> lifecycleOwners = new ArrayList<>();

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // At three entries the oldest owner is dropped before adding, so the list never grows past
        // three; nothing else is done with the dropped owner.
        if (lifecycleOwners.size() > 2) {
            LifecycleOwner removeOwner = lifecycleOwners.remove(0);
        }
        lifecycleOwners.add(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        lifecycleOwners.remove(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }
}
