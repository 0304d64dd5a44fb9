package com.valnetra.sports.dsty3.model;

/**
 * Status of an e-sports match with the code the server uses for it.
 */
public enum MatchStatus {
    UN_START(0),
    MATCHING(1),
    FINISH(2),
    CANCEL(3);

    public final int code;

    MatchStatus(int code) {
        this.code = code;
    }

    /** The status of a code given as text; null for an unknown code. */
    public static MatchStatus typeOfValue(String value) {
        for (MatchStatus status : values()) {
            if (String.valueOf(status.code).equals(value)) {
                return status;
            }
        }
        return null;
    }

    /** The status of a code; null for an unknown code. */
    public static MatchStatus typeOfValue(int value) {
        return typeOfValue(String.valueOf(value));
    }
}
