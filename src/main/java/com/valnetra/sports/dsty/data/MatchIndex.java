/*
 * Holds one bookmaker's odds for a match: current and earlier values for the 1, X and 2 outcomes,
 * line strings, the bookmaker id and name, flags, and the per-outcome movement computed by
 * doJiChange. Display state such as the flashing flags and isSelected are public fields that
 * callers write directly. The three change fields have only getters and are set in this class
 * solely by doJiChange, from a previous snapshot. getTypeId4Query builds the type id used for
 * detail requests.
 */
package com.valnetra.sports.dsty.data;

/**
 * MatchIndex: data bean (Gson) with the fields its callers read and write.
 */
public class MatchIndex {
    /**
     * These are public and have no accessors, so callers read and write them directly.
     */
    public boolean flashing1;
    public boolean flashing2;
    public boolean flashing3;
    public boolean isSelected;
    public String ovalue;
    public long startTime;
    public String value0ForType1;
    public String value0ForType2;
    public String value0ForTypeX;
    public String valueForType1;
    public String valueForType2;
    public String valueForTypeX;
    private boolean avgBookId;
    private String bookId;
    private String bookName;
    private boolean fisertJS;
    private String matchId;
    private boolean maxBookId;
    private boolean minBookId;
    private String oddTime;
    private String oddType;
    private String ovalue0;
    private String ovalue0Slash;
    private String ovalueNum;
    private String ovalueSlash;
    private boolean showIcon;
    private String typeId;
    private String vsScore;
    private String value2;
    /**
     * These start at 0 and keep their old values when doJiChange is given null, so a stale
     * movement can remain.
     */
    private int awayOdsChange;
    private int drawOdsChange;
    private int homeOdsChange;
    private String valueForType1ForEurope;
    private String valueForType2ForEurope;

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public boolean isAvgBookId() {
        return avgBookId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public boolean isFisertJS() {
        return fisertJS;
    }

    public void setFisertJS(boolean fisertJS) {
        this.fisertJS = fisertJS;
    }

    public String getMatchId() {
        return matchId;
    }

    public boolean isMaxBookId() {
        return maxBookId;
    }

    public boolean isMinBookId() {
        return minBookId;
    }

    public String getOddTime() {
        return oddTime;
    }

    public String getOddType() {
        return oddType;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public String getOvalue0Slash() {
        return ovalue0Slash;
    }

    public String getOvalueNum() {
        return ovalueNum;
    }

    public String getOvalueSlash() {
        return ovalueSlash;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public String getValue0ForTypeX() {
        return value0ForTypeX;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public String getVsScore() {
        return vsScore;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public int getAwayOdsChange() {
        return awayOdsChange;
    }

    public int getDrawOdsChange() {
        return drawOdsChange;
    }

    public int getHomeOdsChange() {
        return homeOdsChange;
    }

    public String getValue2() {
        return value2;
    }

    public String getValueForType1ForEurope() {
        return valueForType1ForEurope;
    }

    public String getValueForType2ForEurope() {
        return valueForType2ForEurope;
    }

    /** Type id sent when asking for this index's details: the half-time variant ends in "_half". */
    public String getTypeId4Query(boolean half) {
        // Builds the result by string concatenation: typeId "3" gives "3_half". A null typeId
        // gives "null_half" when half is true, and null otherwise.
        return half ? typeId + "_half" : typeId;
    }

    /**
     * Marks how each odd moved since the previous value of the same index: 1 up, -1 down,
     * 0 unchanged (home, draw and away).
     */
    public void doJiChange(MatchIndex previous) {
        // With no previous snapshot, all three changes keep their current values instead of being
        // reset.
        if (previous == null) {
            return;
        }
        // Home compares type 1, draw compares type X and away compares type 2. Each pair is
        // compared on its own, so one unreadable value zeroes only that outcome.
        homeOdsChange = compareOdds(valueForType1, previous.valueForType1);
        drawOdsChange = compareOdds(valueForTypeX, previous.valueForTypeX);
        awayOdsChange = compareOdds(valueForType2, previous.valueForType2);
    }

    private static int compareOdds(String now, String before) {
        try {
            // Compares numerically, so "2.0" against "2" counts as unchanged, and "1.85" now
            // against "1.90" before gives -1.
            return Double.compare(Double.parseDouble(now), Double.parseDouble(before));
        } catch (Exception e) {
            // Null or non-numeric text on either side, such as "-", throws and is reported as 0,
            // meaning unchanged.
            return 0;
        }
    }
}
