package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class FifaRankData implements Serializable {
    public Integer rank;
    public String teamLogo;
    public String teamName;
    public Double point;
    public Double prePoint;
    public Integer rankChange;
    public Integer teamId;
}
