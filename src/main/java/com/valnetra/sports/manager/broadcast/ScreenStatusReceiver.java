/*
 * Relays system screen broadcasts to the shared ListenerRegistry singleton after logging a tag:
 * screen on calls notifyStart, screen off calls notifyDestroy, user present calls notifyStop, and
 * other actions are ignored.
 */
package com.valnetra.sports.manager.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.callback.ListenerRegistry;

import logging.LogHelper;

/**
 * 屏幕状态监听广播
 */
public class ScreenStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the constant keeps a null action from throwing, so a null action
        // simply matches no branch.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            LogHelper.tag("ACTION_SCREEN_ON");
            ListenerRegistry.getInstance().notifyStart();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            LogHelper.tag("ACTION_SCREEN_OFF");
            ListenerRegistry.getInstance().notifyDestroy();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            LogHelper.tag("ACTION_USER_PRESENT");
            ListenerRegistry.getInstance().notifyStop();
        }
    }
}
