package com.valnetra.sports.dsty.ui.f.bean;

import java.util.List;

/**
 * MatchListStaticInfoResponse: data bean (Gson) with the fields its callers read and write.
 */
public class MatchListStaticInfoResponse {
    public List dataList;
}
