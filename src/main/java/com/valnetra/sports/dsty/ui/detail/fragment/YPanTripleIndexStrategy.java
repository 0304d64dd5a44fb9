/*
 * Same as YPanIndexStrategy, except that the YPanAdapter it creates gets type 3.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

public class YPanTripleIndexStrategy extends YPanIndexStrategy {
    @Override
    public int getYPanType() {
        return 3;
    }
}
