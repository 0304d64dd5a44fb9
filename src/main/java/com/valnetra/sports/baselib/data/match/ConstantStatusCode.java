package com.valnetra.sports.baselib.data.match;

import android.text.TextUtils;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.utils.ResourceUtils;

/**
 * Match status helpers. Status codes: 0 not started, 100 finished, anything else in play.
 * Statuses: 1 not started, 2 live, 3 finished.
 */
public final class ConstantStatusCode {

    public static final int CODE_NOT_STARTED = 0;
    public static final int CODE_FINISHED = 100;

    private ConstantStatusCode() {
    }

    /** The match status (1, 2 or 3) of a status code. */
    public static int getMatchStatus(int statusCode) {
        if (statusCode == CODE_NOT_STARTED) {
            return 1;
        }
        return statusCode == CODE_FINISHED ? 3 : 2;
    }

    /**
     * The status text shown for a match: "not started" or "finished" texts, or while live the
     * minutes played (timePlayed in seconds) followed by "'", or the "live" text without a time.
     */
    public static String getSCString(long matchTime, int matchStatus, int statusCode, int timePlayed, int sportType) {
        if (matchStatus <= 1 && statusCode == CODE_NOT_STARTED) {
            return ResourceUtils.getString(R.string.core2_status_not_started);
        }
        if (matchStatus >= 3 || statusCode == CODE_FINISHED) {
            return ResourceUtils.getString(R.string.core2_status_finished);
        }
        return timePlayed > 0 ? (timePlayed / 60) + "'" : ResourceUtils.getString(R.string.core2_status_live);
    }

    /** Whether the match video can play for this status text: only while the match is live. */
    public static boolean isCanPlayVideo(String statusText) {
        return !TextUtils.isEmpty(statusText)
                && !statusText.equals(ResourceUtils.getString(R.string.core2_status_not_started))
                && !statusText.equals(ResourceUtils.getString(R.string.core2_status_finished));
    }
}
