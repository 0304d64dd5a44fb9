/*
 * Describes one nobility tier: its name, order and discount as text, an image resource id, several
 * perk texts and a horn flag. Each field has a plain getter and setter, so callers can fill or
 * change a tier locally.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * A nobility (VIP) tier with its price discount and the perk texts shown on the VIP page.
 */
public class VipData implements Serializable {
    private String name;
    /**
     * The order is held as a string, so any numeric ordering needs parsing first; compared as
     * text, "10" sorts before "9".
     */
    private String sorted;
    private String discount;
    private String validCount;
    /**
     * An int, so it stays 0 until set.
     */
    private int picResId;
    private String mount;
    private String noble;
    private String talk;
    private String seat;
    private String broadCast;
    /**
     * A primitive, so it reads false until set or filled.
     */
    private boolean horn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSorted() {
        return sorted;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getValidCount() {
        return validCount;
    }

    public void setValidCount(String validCount) {
        this.validCount = validCount;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public String getMount() {
        return mount;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getTalk() {
        return talk;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getBroadCast() {
        return broadCast;
    }

    public void setBroadCast(String broadCast) {
        this.broadCast = broadCast;
    }

    public boolean isHorn() {
        return horn;
    }

    public void setHorn(boolean horn) {
        this.horn = horn;
    }
}
