package com.valnetra.sports.dsty3.model.dota;

/**
 * DotaBanPick: data bean (Gson) with the fields its callers read and write.
 */
public class DotaBanPick {
}
