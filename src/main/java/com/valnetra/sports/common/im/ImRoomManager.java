/*
 * Process-wide registry of the chat rooms the app tracks, each a RoomEntry of room id and display
 * type. It also holds the active and gray IM type strings and an enabled flag. The instance is
 * created lazily with double-checked locking on a volatile field.
 */
package com.valnetra.sports.common.im;

import android.text.TextUtils;

import com.valnetra.sports.baselib.utils.ListUtils;

import java.util.HashSet;
import java.util.Set;

import logging.Logger;

public class ImRoomManager {
    private static volatile ImRoomManager instance;

    private String grayActiveType = "0";
    private String activeType = "1";
    private Set<RoomEntry> rooms = new HashSet<>();
    private boolean enabled = false;
    public static ImRoomManager getInstance() {
        if (instance == null){
            synchronized (ImRoomManager.class) {
                if (instance == null){
                    instance = new ImRoomManager();
                }
            }
        }
        return instance;
    }
    /**
     * A blank or "null" type becomes "1", and an empty room id is ignored. RoomEntry equality
     * covers both fields, so adding an id again with a different type keeps two entries.
     */
    public void addRoom(String roomId, String showImType) {
        if(TextUtils.isEmpty(showImType) || "null".equalsIgnoreCase(showImType)){
            showImType = "1";
        }
        if (!TextUtils.isEmpty(roomId)) {
            rooms.add(new RoomEntry(roomId, showImType));
        }
    }
    /**
     * Linear scan that returns the first entry whose id matches. It returns null when nothing
     * matches, including when roomId is null.
     */
    public RoomEntry findRoom(String roomId) {
        for (RoomEntry room: rooms) {
            if(room.getRoomId().equals(roomId)){
                return room;
            }
        }
        return null;
    }
    /**
     * Removes only the first matching entry per call, so an id held under two types needs two
     * calls.
     */
    public void removeRoom(String roomId) {
        if (!TextUtils.isEmpty(roomId)) {
            RoomEntry room = null;
            for (RoomEntry r : rooms) {
                if (r.getRoomId().equals(roomId)) {
                    room = r;
                    break;
                }
            }
            if (room!=null)
                rooms.remove(room);
        }
    }
    public void setActiveType(String activeType) {
        this.activeType = activeType;
        Logger.trace("聊天室/switch", "聊天室切换/activeType="+ListUtils.safeString(activeType));
    }

    public void setGrayActiveType(String grayActiveType) {
        this.grayActiveType = grayActiveType;
        Logger.trace("聊天室/switch", "聊天室切换/grayActiveType="+ListUtils.safeString(grayActiveType));
    }
    public String getActiveType() {
        return activeType == null ? "" : activeType;
    }

    public String getGrayActiveType() {
        return grayActiveType == null ? "" : grayActiveType;
    }
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
