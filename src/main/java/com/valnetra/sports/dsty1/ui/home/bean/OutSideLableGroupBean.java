package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * OutSideLableGroupBean: data bean (Gson) with the fields its callers read and write.
 */
public class OutSideLableGroupBean {
}
