package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * BeforePublishDetailBean: data bean (Gson) with the fields its callers read and write.
 */
public class BeforePublishDetailBean {
    private MatchInfoBean match;
    private List<OddInfoBean> ods;

    public MatchInfoBean getMatch() {
        return match;
    }

    public List<OddInfoBean> getOds() {
        return ods;
    }
}
