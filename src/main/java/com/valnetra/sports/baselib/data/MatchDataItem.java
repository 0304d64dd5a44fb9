package com.valnetra.sports.baselib.data;

import java.io.Serializable;

/**
 * An e-sports tournament as the tournament page shows it (name, logo, city, dates, prize pool, followed flag).
 */
public class MatchDataItem implements Serializable {
    public String id;
    public String cnName;
    public String logoUrl;
    public String cityName;
    public String startTime;
    public String endTime;
    public String pricePool;
    public int isFollow;
}
