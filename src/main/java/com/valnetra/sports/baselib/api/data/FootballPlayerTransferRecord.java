package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class FootballPlayerTransferRecord implements Serializable {
    public List<RecordItem> list;
    public String transferFee;
    public String transferFeeUnit;
    /** Nested part of FootballPlayerTransferRecord. */
    public static class RecordItem implements Serializable {
        public String typeReason;
        public String fromTeamLogo;
        public String startTime;
        public String teamLogo;
        public String transferFee;

        public String getTypeReason() {
            return typeReason;
        }
    }
}
