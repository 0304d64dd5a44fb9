package com.valnetra.sports.dsty.ui.f.bean;

import java.util.List;

/**
 * MatchListOdsResponse: data bean (Gson) with the fields its callers read and write.
 */
public class MatchListOdsResponse {
    public List dataList;
}
