package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * MaterialAuthorSchemeList: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialAuthorSchemeList {
    public List<MaterialData> list;
}
