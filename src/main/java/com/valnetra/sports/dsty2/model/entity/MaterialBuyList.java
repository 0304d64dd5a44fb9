package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * MaterialBuyList: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialBuyList {
    public List<MaterialBuy> list;
}
