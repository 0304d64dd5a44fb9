/*
 * Reduces the readings from NetSpeedMonitor to one sample every 60th callback. It collects five
 * positive samples and reports their integer mean to a weakly held listener, then starts a new
 * batch. reset stops the monitor and discards the count and any partial batch; start restarts
 * monitoring.
 */
package com.valnetra.sports.common.manager;

import com.valnetra.sports.baselib.utils.NetSpeedMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NetSpeedSampler {

	private long sampleCount;
	private List<Long> speeds = new ArrayList<>();
	/**
	 * Held weakly so the sampler does not keep its listener alive; a listener that has been
	 * collected simply misses the result.
	 */
	private WeakReference<SpeedListener> listener;

	private NetSpeedMonitor.OnSpeedListener speedListener = new NetSpeedMonitor.OnSpeedListener() {
		@Override
		public void onSpeed(long speed) {
			++sampleCount;
			logging.Logger.logTagged("0xAuto/Net", "count=" + sampleCount + "/speed=" + speed);
			// Callbacks are counted from 1, so readings 60, 120, 180 and so on are candidates. A
			// zero or negative reading at those points is dropped, and the batch waits longer.
			if (sampleCount % 60 == 0) {
				if (speeds.size() < 5) {
					// 采样数量不足
					if (speed > 0) {
						speeds.add(speed);
					}
				}

				// Samples 100, 200, 300, 400 and 500 give 1500 / 5 = 300; long division truncates
				// any remainder.
				if (speeds.size() == 5) {
					long avgSpeed = average(speeds);
					logging.Logger.logTagged("0xAuto/Net", "avgSpeed=" + avgSpeed);
					speeds.clear();
					if (listener != null && listener.get() != null) {
						listener.get().onAverageSpeed(avgSpeed);
					}
				}
			}
		}
	};

	private long average(List<Long> speeds) {
		long total = 0;
		if (speeds == null || speeds.isEmpty()) {
			return 0;
		}
		for (Long speed : speeds) {
			total += speed;
		}
		return total / speeds.size();
	}

	private NetSpeedMonitor netSpeedMonitor;

	public NetSpeedSampler() {
		netSpeedMonitor = new NetSpeedMonitor();
		netSpeedMonitor.setListener(speedListener);
	}

	public void setListener(SpeedListener listener) {
		if (listener == null) {
			this.listener = null;
		} else {
			this.listener = new WeakReference<>(listener);
		}
	}

	public void reset() {
		netSpeedMonitor.stop();
		sampleCount = 0;
		speeds.clear();
	}

	public void start() {
		netSpeedMonitor.start();
	}

	public interface SpeedListener {
		void onAverageSpeed(long speed);
	}

}
