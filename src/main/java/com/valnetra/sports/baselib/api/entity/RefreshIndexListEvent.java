package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class RefreshIndexListEvent implements Serializable {
}
