/*
 * Same as YPanIndexStrategy, except that the YPanAdapter it creates gets type 9.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

public class YPanNineIndexStrategy extends YPanIndexStrategy {
    @Override
    public int getYPanType() {
        return 9;
    }
}
