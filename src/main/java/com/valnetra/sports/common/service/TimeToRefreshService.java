/*
 * Posts a RefreshEvent on the LiveEventBus key for score refreshes once a minute, beginning one
 * minute after the service is created, but only while the app is in the foreground.
 * BaseService.onCreate calls initTask, which creates the Timer; onDestroy cancels it. onBind
 * returns null, so the service works only when started.
 */
package com.valnetra.sports.common.service;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.valnetra.sports.common.api.ArticleCommentApi;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.RefreshEvent;

import java.util.Timer;
import java.util.TimerTask;

import appstate.AppContextHolder;

public class TimeToRefreshService extends BaseService {

    private Timer timer;
    private ArticleCommentApi refreshApi = new ArticleCommentApi();

    /**
     * Runs on the Timer's thread, and is incremented after every tick whether or not an event was
     * posted.
     */
    private int tickCount = 0;

    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {

            try {
                switch (tickCount % 2) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Ticks while the app is in the background pass without posting anything.
            if (!AppContextHolder.isForeground()) {

            } else {
                //通知刷新比分数据
                LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class)
                        .post(new RefreshEvent());
            }

            tickCount++;
        }
    };

    @Override
    public void initTask() {
        if (timer == null) {
            timer = new Timer();
        }
        // A TimerTask can be scheduled only once, so initTask must run once per service instance,
        // which the final onCreate guarantees.
        timer.schedule(refreshTask, 1000 * 60, 1000 * 60);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            // Cancelling stops future runs; the field is cleared so a later check sees no timer.
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
