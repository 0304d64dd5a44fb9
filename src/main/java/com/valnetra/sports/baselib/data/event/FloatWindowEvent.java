/*
 * Mutable holder for two flags, mute and pause, both false after the no-argument constructor and
 * changeable through setters; toString prints both values.
 */
package com.valnetra.sports.baselib.data.event;

public class FloatWindowEvent {
    private boolean muteStatus;
    private boolean pauseStatus;

    /**
     * Leaves both flags at their default of false.
     */
    public FloatWindowEvent() {
    }

    public FloatWindowEvent(boolean muteStatus, boolean pauseStatus) {
        this.muteStatus = muteStatus;
        this.pauseStatus = pauseStatus;
    }

    public boolean isMuteStatus() {
        return muteStatus;
    }

    public boolean isPauseStatus() {
        return pauseStatus;
    }

    public void setMuteStatus(boolean muteStatus) {
        this.muteStatus = muteStatus;
    }

    public void setPauseStatus(boolean pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    @Override
    public String toString() {
        return "FloatWindowEvent{" +
                "muteStatus=" + muteStatus +
                ", pauseStatus=" + pauseStatus +
                '}';
    }
}
