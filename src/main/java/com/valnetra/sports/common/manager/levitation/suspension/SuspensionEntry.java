/*
 * A card record for the feed: identity, image, label, type and sortOrder come from the
 * constructor, while title, scores, start time and the two status strings are filled in by
 * setters. The is-methods turn the status strings into states, and getStatusText gives the label
 * for invalid ones.
 */
package com.valnetra.sports.common.manager.levitation.suspension;

import android.text.TextUtils;

public class SuspensionEntry {
    /**
     * Package-visible so the activity's comparator can read it directly; cards show in ascending
     * order.
     */
    long sortOrder;

    String matchId;
    String imageUrl;
    private String title;
    private String subtitle;
    private String statusType;
    private String statusCode;
    private String hostScore;
    private String guestScore;
    /**
     * Milliseconds since the epoch, compared with Date().getTime(); it stays 0 until set.
     */
    private long startTime;

    String label;
    int type;

    public SuspensionEntry(String matchId, String imageUrl, String label, int type, long sortOrder) {
        this.matchId = matchId;
        this.imageUrl = imageUrl;
        this.label = label;
        this.type = type;
        this.sortOrder = sortOrder;
    }

    /**
     * Types up to 3 are invalid for codes "40" to "45", and types above 5 for codes "11" to "15".
     * Any type, including 4 and 5, is invalid when statusType is "4".
     */
    public boolean isInvalid() {
        return (type <= 3
                && (TextUtils.equals(statusCode, "40") || TextUtils.equals(statusCode, "41")
                        || TextUtils.equals(statusCode, "42") || TextUtils.equals(statusCode, "43")
                        || TextUtils.equals(statusCode, "44") || TextUtils.equals(statusCode, "45")))
                || (type > 5 && (TextUtils.equals(statusCode, "11") || TextUtils.equals(statusCode, "12")
                        || TextUtils.equals(statusCode, "13") || TextUtils.equals(statusCode, "14")
                        || TextUtils.equals(statusCode, "15")))
                || TextUtils.equals(statusType, "4");
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Codes not listed keep the default label. A Java switch on a null String throws
     * NullPointerException, so statusCode must be set before this is called.
     */
    public String getStatusText() {
        String statusText = "已取消";
        switch (statusCode) {
            case "11", "43" -> statusText = "中断";
            case "12", "40" -> statusText = "取消";
            case "13", "41" -> statusText = "延期";
            case "14" -> statusText = "腰斩";
            case "15", "45" -> statusText = "待定";
            case "42" -> statusText = "推迟";
            case "44" -> statusText = "弃赛";
        }

        return statusText;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getTitle() {
        return title;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLabel() {
        return label;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getType() {
        return type;
    }

    /**
     * Ended either by status type "3" or by code "100", whichever is present.
     */
    public boolean isEnded() {
        return TextUtils.equals(statusType, "3") || TextUtils.equals(statusCode, "100");
    }

    public boolean isInProgress() {
        return TextUtils.equals(statusType, "2");
    }

    /**
     * Status type "1" marks a match that has not started; the activity shows either a countdown or
     * the start time for it.
     */
    public boolean isCountdown() {
        return TextUtils.equals(statusType, "1");
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
