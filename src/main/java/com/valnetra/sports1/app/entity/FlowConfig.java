/*
 * Plain holder of three public flow settings, defaulting to false and 0.
 */
package com.valnetra.sports1.app.entity;

public class FlowConfig {

    public boolean clientLiveSourceBandwidthReportOpen;

    public int clientLiveSourceBandwidthReportNaturalMinutes;

    public int anchorFansCountShow = 0;
}
