package com.valnetra.sports.dsty1.ui.profile.data;

/**
 * ChampionBean: data bean (Gson) with the fields its callers read and write.
 */
public class ChampionBean {
}
