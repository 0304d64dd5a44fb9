/*
 * A scheduled job that, each time it runs, starts LiveReplayService through BaseService unless it
 * is already running, then marks itself finished at once with no reschedule.
 */
package com.valnetra.sports1.app.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.valnetra.sports.common.service.BaseService;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScheduleService extends JobService {
    private static final String TAG = ScheduleService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        //启动服务
        BaseService.startServiceIfNotRunning(getApplicationContext(), LiveReplayService.class);
        Log.d(TAG, "ScheduleService启动了PushMessageService");
        jobFinished(params, false);
        // Returning false tells the system no work is still in progress, which matches the
        // jobFinished call above.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
