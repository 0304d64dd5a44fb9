package com.valnetra.sports.dsty2.model.entity;

/**
 * MultStateTabBean: data bean (Gson) with the fields its callers read and write.
 */
public class MultStateTabBean {
    private ProphecyOdsVOBean prophecyOdsVOBean;
    private String prophecyResult;
    private String ptResult;
    private String result;

    public ProphecyOdsVOBean getProphecyOdsVOBean() {
        return prophecyOdsVOBean;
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
