package com.valnetra.sports.dsty.ui.f.bean;

/**
 * MatchEventListResponse: data bean (Gson) with the fields its callers read and write.
 */
public class MatchEventListResponse {
}
