package com.valnetra.sports.baselib.utils;

/** Device identity. */
public class DeviceUtils {

    /** The per-install device id (see {@link ResourceUtils#getDeviceId()}). */
    public static String getUuid() {
        return ResourceUtils.getDeviceId();
    }
}
