package com.valnetra.sports.dsty1.ui.profile.data;

/**
 * ClubDatumBean: data bean (Gson) with the fields its callers read and write.
 */
public class ClubDatumBean {
}
