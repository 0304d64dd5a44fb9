/*
 * Broadcast receiver that returns from onReceive without reading the intent, with lint's
 * MissingPermission check suppressed for the class.
 */
package com.valnetra.sports.manager.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressLint("MissingPermission")
public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
