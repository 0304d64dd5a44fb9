/*
 * Serializable replay item read through getters only: id, league id, title, cover image, and a
 * nested playback address that holds the playable URL.
 */
package com.valnetra.sports.anchor;

import java.io.Serializable;

/**
 * One recorded live show of an anchor (replay list item).
 */
public class AnchorRecordBean implements Serializable {
    private String id;
    private String leagueId;
    private String title;
    private String recordImg;
    /**
     * Null when no value was set, so reading getRecordAddr().getCanPlayUrl() needs a null check
     * first.
     */
    private RecordAddr recordAddr;

    public String getId() {
        return id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getTitle() {
        return title;
    }

    public String getRecordImg() {
        return recordImg;
    }

    public RecordAddr getRecordAddr() {
        return recordAddr;
    }

    /** Playback address of the recording. */
    public static class RecordAddr implements Serializable {
        private String canPlayUrl;

        public String getCanPlayUrl() {
            return canPlayUrl;
        }
    }
}
