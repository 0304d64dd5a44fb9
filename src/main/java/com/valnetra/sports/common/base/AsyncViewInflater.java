package com.valnetra.sports.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Inflates a layout off the main thread and hands the view back on the main thread. When the
 * background inflation fails (views that need a Looper), it inflates on the main thread instead.
 */
public class AsyncViewInflater {

    public interface OnInflateFinishedListener {
        void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final LayoutInflater inflater;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncViewInflater(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void inflate(int resid, @Nullable ViewGroup parent, OnInflateFinishedListener listener) {
        EXECUTOR.execute(() -> {
            View view = null;
            try {
                view = inflater.inflate(resid, parent, false);
            } catch (RuntimeException e) {
                view = null;
            }
            final View result = view;
            mainHandler.post(() -> {
                View v = result != null ? result : inflater.inflate(resid, parent, false);
                listener.onInflateFinished(v, resid, parent);
            });
        });
    }
}
