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
    /** Matches played, win rate (percent) and KDA over the chosen tournament (all when none). */
    public int matchCount;
    public String winRate;
    public String kda;
    /** Most played heroes (a header row first); CS: weapons instead. */
    public java.util.List<PlayerDetailHeroData> heroList;
    public java.util.List<PlayerDetailWeaponData> weaponList;
    /** The player's matches, a tournament header row before each tournament's matches. */
    public java.util.List<PlayerDetailMatchRecord> matchRecordList;
}
