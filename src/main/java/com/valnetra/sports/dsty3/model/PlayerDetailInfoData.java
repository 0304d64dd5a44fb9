package com.valnetra.sports.dsty3.model;

/**
 * PlayerDetailInfoData: data bean (Gson) with the fields its callers read and write.
 */
public class PlayerDetailInfoData {
    public String aliasTeam;
    public String countryLogo;
    public String fullNameTeam;
    public int isFollow;
    public String playerName;
    public String playerPicUrl;
    public int position;
    public String teamLogo;
}
