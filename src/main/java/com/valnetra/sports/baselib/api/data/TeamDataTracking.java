package com.valnetra.sports.baselib.api.data;

import java.util.List;

/**
 * Team data-tracking answer; its first list holds the entries (see TrackingDataHelper).
 */
public class TeamDataTracking {
    private List<TeamDataTrackingV3> list;

    public List<TeamDataTrackingV3> getList() {
        return list;
    }

    /** One tracking entry (team, value and type description). */
    public static class TeamDataTrackingV3 {
        public String teamName;
        public String value;
        private String typeDes;

        public String getTypeDes() {
            return typeDes == null ? "" : typeDes;
        }
    }
}
