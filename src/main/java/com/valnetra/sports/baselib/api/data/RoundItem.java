package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class RoundItem implements Serializable {
    public String round;
    /** The "BO" (best-of) choices under this round. */
    public List<String> boList;
}
