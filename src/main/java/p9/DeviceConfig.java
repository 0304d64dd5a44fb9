package p9;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Facts about the device the pages adapt to.
 */
public final class DeviceConfig {

    public static final DeviceConfig INSTANCE = new DeviceConfig();

    private DeviceConfig() {
    }

    /** Whether the device is a tablet (large screen or bigger). */
    public boolean isPad() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
