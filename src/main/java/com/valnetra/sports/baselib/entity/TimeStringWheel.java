/*
 * Wheel item that shows its string as is: getShowText can return null while getText turns null
 * into an empty string, and equals keeps identity comparison.
 */
package com.valnetra.sports.baselib.entity;

import androidx.annotation.Nullable;

import vo.WheelItem;

public class TimeStringWheel implements WheelItem {
    private String text;

    public TimeStringWheel(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    @Override
    public String getShowText() {
        return text;
    }

    public String getText(){
        return text==null ? "":text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
