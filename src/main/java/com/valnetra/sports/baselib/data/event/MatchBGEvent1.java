/*
 * Wraps one mutable corner flag; getCorner and toBoolean return the same value.
 */
package com.valnetra.sports.baselib.data.event;

public final class MatchBGEvent1 {

    private boolean corner;

    public MatchBGEvent1(boolean corner) {
        this.corner = corner;
    }

    public final boolean getCorner() {
        return corner;
    }

    public final boolean toBoolean() {
        return corner;
    }

    public final void setCorner(boolean corner) {
        this.corner = corner;
    }
}
