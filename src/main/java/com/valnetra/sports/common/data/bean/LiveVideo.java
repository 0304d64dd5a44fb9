package com.valnetra.sports.common.data.bean;

import java.io.Serializable;

/**
 * Live video playback types: the definitions (picture qualities) a stream can have and the
 * listener told when the playing definition changes.
 */
public class LiveVideo implements Serializable {

    /** Told the new definition name and stream type index when the definition changes. */
    public interface OnDefinitionChangeListener {
        void onChange(String definition, int type);
    }

    /**
     * Definition names by key. A stream JSON key "&lt;field&gt;_&lt;type&gt;" (e.g. "hd_flv")
     * names one of these fields; its value is the definition's display name.
     */
    public static class Definition implements Serializable {
        public static final String sd = "标清";
        public static final String hd = "高清";
        public static final String origin = "原画质";
    }
}
