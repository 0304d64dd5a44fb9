package com.valnetra.sports.dsty.data;

/**
 * HotMatchScoreBean: data bean (Gson) with the fields its callers read and write.
 */
public class HotMatchScoreBean {
}
