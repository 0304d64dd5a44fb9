package com.valnetra.sports.dsty.ui.f.bean;

import java.util.List;

/**
 * MatchListExtendsResponse: data bean (Gson) with the fields its callers read and write.
 */
public class MatchListExtendsResponse {
    public List dataList;
}
