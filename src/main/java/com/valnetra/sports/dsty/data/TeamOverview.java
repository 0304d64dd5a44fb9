package com.valnetra.sports.dsty.data;

import com.valnetra.sports.baselib.api.data.HistoryHonor;

import java.io.Serializable;
import java.util.List;

/** Overview of a team in the match library (Gson): its league, venue, coach and honours. */
public class TeamOverview implements Serializable {
    public String cnName;
    public String leagueName;
    public String venue;
    public String country;
    public String founded;
    public String coachName;
    public List<HistoryHonor> honors;
}
