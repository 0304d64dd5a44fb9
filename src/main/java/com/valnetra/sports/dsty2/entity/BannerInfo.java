package com.valnetra.sports.dsty2.entity;

/**
 * BannerInfo: data bean (Gson) with the fields its callers read and write.
 */
public class BannerInfo {
}
