/*
 * A main-thread Handler reposts one Runnable every second while running is set. Each run takes the
 * difference between the current received-byte total and the previous sample held in lastBytes.
 */
package com.valnetra.sports.baselib.utils;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * Samples the download speed of this app once a second from TrafficStats and reports it (bytes
 * per second) to the listener.
 */
public class NetSpeedMonitor {

    public interface OnSpeedListener {
        void onSpeed(long speed);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSpeedListener listener;
    private long lastBytes = -1;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getUidRxBytes(android.os.Process.myUid());
            // When the counter is unsupported, every sample reads 0, so each reported speed is 0
            // too.
            if (bytes == TrafficStats.UNSUPPORTED) {
                bytes = 0;
            }
            // The first sample after start has no baseline (lastBytes is -1), so it reports 0. A
            // counter that went down gives a negative difference, which is clamped to 0.
            long speed = lastBytes < 0 ? 0 : Math.max(0, bytes - lastBytes);
            lastBytes = bytes;
            if (listener != null) {
                listener.onSpeed(speed);
            }
            if (running) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void setListener(OnSpeedListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Resetting the baseline stops bytes received while the monitor was stopped from appearing
        // as one large spike.
        lastBytes = -1;
        handler.post(tick);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
