package com.valnetra.sports.dsty2.entity;

import android.graphics.Point;

/**
 * One row of the publish page's play-type comparison: the win side and the response side, each
 * with a name, a rate, a count and a bar length (0..1), and the row's text and bar colours
 * (the bar colour is a pair: start in x, end in y).
 */
public class MaterialPlayBar extends BarInfo {
    private String winName;
    private String wRate;
    private String winCount;
    private String responseName;
    private String responseRate;
    private String responseCount;
    private int contentColor;
    private Point contentBGColor;
    private float winPercent;
    private float responsePercent;

    public String getWinName() {
        return winName;
    }

    public void setWinName(String winName) {
        this.winName = winName;
    }

    public String getWRate() {
        return wRate;
    }

    public void setWRate(String wRate) {
        this.wRate = wRate;
    }

    public String getWinCount() {
        return winCount;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public String getResponseName() {
        return responseName;
    }

    public void setResponseName(String responseName) {
        this.responseName = responseName;
    }

    public String getResponseRate() {
        return responseRate;
    }

    public void setResponseRate(String responseRate) {
        this.responseRate = responseRate;
    }

    public String getResponseCount() {
        return responseCount;
    }

    public void setResponseCount(String responseCount) {
        this.responseCount = responseCount;
    }

    public int getContentColor() {
        return contentColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public Point getContentBGColor() {
        return contentBGColor;
    }

    public void setContentBGColor(Point contentBGColor) {
        this.contentBGColor = contentBGColor;
    }

    public float getWinPercent() {
        return winPercent;
    }

    public void setWinPercent(float winPercent) {
        this.winPercent = winPercent;
    }

    public float getResponsePercent() {
        return responsePercent;
    }

    public void setResponsePercent(float responsePercent) {
        this.responsePercent = responsePercent;
    }
}
