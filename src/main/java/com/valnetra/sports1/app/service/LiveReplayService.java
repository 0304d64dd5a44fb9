package com.valnetra.sports1.app.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.valnetra.sports.common.service.BaseService;

/**
 * Long-running background service of the app's process (started from the splash screen). When
 * it starts it schedules {@link ScheduleService}, a periodic job that starts it again after
 * the system has stopped it.
 */
public class LiveReplayService extends BaseService {

    static final int JOB_ID = 0x2201;
    private static final long JOB_PERIOD_MS = 15 * 60 * 1000L;

    @Override
    public void initTask() {
        scheduleRestartJob(this);
    }

    static void scheduleRestartJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getId() == JOB_ID) {
                return;
            }
        }
        JobInfo info = new JobInfo.Builder(JOB_ID, new ComponentName(context, ScheduleService.class))
                .setPeriodic(JOB_PERIOD_MS)
                .build();
        scheduler.schedule(info);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
