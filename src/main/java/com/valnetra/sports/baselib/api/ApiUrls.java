package com.valnetra.sports.baselib.api;

import com.valnetra.sports.common.api.ApiConstants;

/** Paths of the match list requests (joined to the API base URL). */
public class ApiUrls {
    public static final String MATCH_LIST_URL = ApiConstants.SERVICE_PREFIX + "-score/match/list";
    public static final String MATCH_LIST_V12_URL = ApiConstants.SERVICE_PREFIX + "-score/match/list/v12";
}
