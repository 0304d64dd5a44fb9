/*
 * Room id and IM display type pair, mapped by Gson and kept by ImRoomManager in a HashSet that
 * compares both fields.
 */
package com.valnetra.sports.common.im;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RoomEntry {

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("showImType")
    private String showImType;

    public RoomEntry(String roomId, String showImType) {
        this.roomId = roomId;
        this.showImType = showImType;
    }

    /**
     * A blank or "null" id is written back into the field as "" before returning, so equals and
     * hashCode see the normalised value afterwards.
     */
    public String getRoomId() {
        if(TextUtils.isEmpty(roomId) || "null".equalsIgnoreCase(roomId)){
            roomId = "";
        }
        return roomId;
    }

    /**
     * Same write-back rule, with "1" as the fallback type.
     */
    public String getShowImType() {
        if(TextUtils.isEmpty(showImType) || "null".equalsIgnoreCase(showImType)){
            showImType = "1";
        }
        return showImType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoomEntry that = (RoomEntry) o;
        return Objects.equals(roomId, that.roomId)
                && Objects.equals(showImType, that.showImType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId, showImType);
    }
}
