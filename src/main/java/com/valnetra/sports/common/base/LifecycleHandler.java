package com.valnetra.sports.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** A main-thread Handler that drops all its pending posts when its owner is destroyed. */
public class LifecycleHandler extends Handler {

    public LifecycleHandler(LifecycleOwner owner) {
        super(Looper.getMainLooper());
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                removeCallbacksAndMessages(null);
                source.getLifecycle().removeObserver(this);
            }
        });
    }
}
