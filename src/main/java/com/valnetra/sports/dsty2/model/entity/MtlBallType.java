package com.valnetra.sports.dsty2.model.entity;

/**
 * Codes of the material (tip) result tables, as the server sends them in text.
 */
public final class MtlBallType {

    private MtlBallType() {
    }

    /** Outcome picked or reached: win 3, draw 1, lose 0 (the usual 3/1/0 codes). */
    public static final class PreResultType {
        public static final String WIN = "3";
        public static final String DRAW = "1";
        public static final String LOSE = "0";

        private PreResultType() {
        }
    }

    /** Settled result of a tip; 6 is "stake returned" (the line landed exactly). */
    public static final class ResultType {
        public static final String RUN = "6";

        private ResultType() {
        }
    }

    /** Column heads of the over/under table. */
    public static final class HeadType {
        public static final String BIG = "大";
        public static final String SMALL = "小";

        private HeadType() {
        }
    }
}
