package com.valnetra.sports.main.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;

/**
 * Lucky packets of a live room.
 */
public class LuckyPkgVM extends BaseViewModel {
    private final ApiClient api = new ApiClient();

    public LuckyPkgVM(@NonNull Application application) {
        super(application);
    }

    /** Seconds as shown in the packet list: "45秒" or "3分05秒". Text that is not a number is shown as is. */
    public static String formatDuration(String seconds) {
        long value;
        try {
            value = Long.parseLong(seconds == null ? "" : seconds.trim());
        } catch (NumberFormatException e) {
            return seconds == null ? "" : seconds;
        }
        if (value < 60) {
            return value + "秒";
        }
        return (value / 60) + "分" + String.format(java.util.Locale.US, "%02d", value % 60) + "秒";
    }
}
