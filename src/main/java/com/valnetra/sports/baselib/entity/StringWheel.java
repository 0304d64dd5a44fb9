/*
 * Wheel item holding a whole number of minutes and showing it in Chinese minute, hour or day
 * units, or as permanent for Integer.MAX_VALUE.
 */
package com.valnetra.sports.baselib.entity;

import vo.WheelItem;

public class StringWheel implements WheelItem {
    private int text;

    public StringWheel(int text) {
        this.text = text;
    }

    private String format(){
        if (text < 60){
            return text+"分钟";
        }else if (text < 60*24){
            // Truncates to whole hours, so 150 gives 2.5 and shows 2; likewise 2000 over 1440
            // gives 1 day.
            int t = (int) ((text*1f) / 60 );
            return t+"小时";
        }else if (text == Integer.MAX_VALUE){
            return "永久";
        }
        else {
            int t = (int) ((text*1f) / (60*24) );
            return t+"天";
        }
    }

    @Override
    public String getShowText() {
        return format();
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

}
