/*
 * Base for the app's started services. onCreate is final and calls the subclass's initTask once
 * for each service creation. onStartCommand returns START_NOT_STICKY so the system does not
 * recreate the service after killing it, and onTaskRemoved stops the service when the app's task
 * is removed. Static helpers check whether a service class is running in this process and start it
 * if not. The check runs on a background task and the start happens in onResult.
 */
package com.valnetra.sports.common.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import task.BackgroundTask;

import async.AsyncRunner;

public abstract class BaseService extends Service {
    private final int processId = Process.myPid();

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY means a killed service is not restarted until something calls
        // startService again.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
    }

    public abstract void initTask();

    /**
     * Counts a match only when the service runs in the calling process and its class name equals
     * className. Only the first 60 running services are scanned. An empty or null name returns
     * false.
     */
    public static boolean isServiceRunning(Context context, String className) {
        if (TextUtils.isEmpty(className)) return false;
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = myManager
                .getRunningServices(60);

        for (int i = 0; i < runningServices.size(); i++) {
            ActivityManager.RunningServiceInfo serviceInfo = runningServices.get(i);
            if (serviceInfo == null) continue;
            if (serviceInfo.pid == Process.myPid() &&
                    runningServices.get(i).service
                            .getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void onCreate() {
        super.onCreate();

        Logger.debug("BaseService", "onCreate");

        initTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    // starts the service unless it is already running in this process
    public static void startServiceIfNotRunning(Context context, Class<?> serviceClass) {
        // isServiceRunning is called inside runInBackground, and the decision to start is made in
        // onResult with the returned value.
        BackgroundTask<String, Boolean> backgroundTask = new BackgroundTask<String, Boolean>("") {
            @Override
            public Boolean runInBackground(String ignore) {
                return isServiceRunning(context, serviceClass.getName());
            }

            @Override
            public void onResult(Boolean running) {
                if (running)return;
                // A failure from startService is caught and printed, so the caller gets no signal
                // that the start failed.
                try {
                    Intent startServiceIntent = new Intent(context, serviceClass);
                    context.startService(startServiceIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        AsyncRunner.execute(backgroundTask);
    }


}
