package com.valnetra.sports.baselib.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchSurvey implements Serializable {
}
