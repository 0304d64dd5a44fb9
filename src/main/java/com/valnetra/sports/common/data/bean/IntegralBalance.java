package com.valnetra.sports.common.data.bean;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class IntegralBalance implements Serializable {
}
