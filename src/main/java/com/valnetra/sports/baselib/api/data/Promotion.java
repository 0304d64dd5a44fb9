package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class Promotion implements Serializable {
    private String promotionCnName;
    private String promotionColour;

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public String getPromotionColour() {
        return promotionColour;
    }
}
