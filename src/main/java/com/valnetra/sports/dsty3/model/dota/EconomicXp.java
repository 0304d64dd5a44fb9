package com.valnetra.sports.dsty3.model.dota;

/**
 * EconomicXp: data bean (Gson) with the fields its callers read and write.
 */
public class EconomicXp {
}
