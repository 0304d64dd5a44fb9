/*
 * Per-match odds and result codes attached to an author's tip, held as strings with read-only
 * access.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialDetailAuthorOdd: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialDetailAuthorOdd {
    /**
     * No code here sets any of the six fields; all come from the parsed response, and any may be
     * null.
     */
    private String bothOds;
    private String bothPtResult;
    private String ods;
    private String prophecyResult;
    private String ptResult;
    private String result;

    public String getBothOds() {
        return bothOds;
    }

    public String getBothPtResult() {
        return bothPtResult;
    }

    public String getOds() {
        return ods;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getPtResult() {
        return ptResult;
    }

    public String getResult() {
        return result;
    }
}
