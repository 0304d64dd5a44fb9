// Stand-in for Umeng analytics (com.umeng.analytics); the served jar fails JVM verification. An outside analytics
// service: events are only logged here.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Analytics event reporting.
 */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "event " + eventId);
    }
}
