// Stand-in for Umeng's DeviceConfig (com.umeng.commonsdk); the served jar fails JVM verification.
package com.umeng.commonsdk.statistics.common;

/**
 * Device identifiers the analytics SDK caches.
 */
public class DeviceConfig {

    private static String sAndroidID = "";

    private DeviceConfig() {
    }

    public static String getAndroidId() {
        return sAndroidID;
    }
}
