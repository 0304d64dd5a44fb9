/*
 * Describes one row of a host-versus-guest layout, holding a name, number, picture URL and usual
 * position for each side, plus itemType for a multi-type adapter. Every field has a setter, so
 * callers build rows in code. They start from the int constructor to fix the type, then fill each
 * side's fields.
 */
package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchBattleArrayItem implements Serializable, MultiItemEntity {
    public MatchBattleArrayItem() {
    }

    /**
     * Sets only the row type. All host and guest fields stay null until their setters run, so a
     * row made this way and never filled binds null for every text.
     */
    public MatchBattleArrayItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The guest fields mirror the host fields one for one, so a new field for one side needs its
     * counterpart for the other.
     */
    private String guestName;
    private String guestNum;
    private String guestPicUrl;
    private String guestPositionOften;
    private String hostName;
    private String hostNum;
    private String hostPicUrl;
    private String hostPositionOften;
    private int itemType;

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestNum() {
        return guestNum;
    }

    public void setGuestNum(String guestNum) {
        this.guestNum = guestNum;
    }

    public String getGuestPicUrl() {
        return guestPicUrl;
    }

    public void setGuestPicUrl(String guestPicUrl) {
        this.guestPicUrl = guestPicUrl;
    }

    public String getGuestPositionOften() {
        return guestPositionOften;
    }

    public void setGuestPositionOften(String guestPositionOften) {
        this.guestPositionOften = guestPositionOften;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostNum() {
        return hostNum;
    }

    public void setHostNum(String hostNum) {
        this.hostNum = hostNum;
    }

    public String getHostPicUrl() {
        return hostPicUrl;
    }

    public void setHostPicUrl(String hostPicUrl) {
        this.hostPicUrl = hostPicUrl;
    }

    public String getHostPositionOften() {
        return hostPositionOften;
    }

    public void setHostPositionOften(String hostPositionOften) {
        this.hostPositionOften = hostPositionOften;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
