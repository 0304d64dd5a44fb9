/*
 * Holds one match: teams with names, logos, scores and ranks, the league, timing and status, live
 * stream and animation addresses, and the team and season ids. It implements Parcelable by hand.
 * writeToParcel emits every field in a fixed sequence, and the Parcel constructor reads them back
 * in that same sequence, with booleans as single bytes. Scores are stored as strings even though
 * their setters take ints. whichOneVideoSource chooses between the direct stream addresses and the
 * vid.
 */
package com.valnetra.sports.dsty.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MatchItemBean: data bean (Gson) with the fields its callers read and write.
 */
public class MatchItemBean implements Parcelable {
    /**
     * These five fields are public and can change without setters. The private fields further down
     * are assigned in this class only by their setters and the Parcel constructor.
     */
    public String guestTeamLogo;
    public String hostTeamLogo;
    public int matchStatus;
    public long matchTime;
    public String sportId;
    private String guestTeamFullName;
    private String guestTeamLogo2;
    private String guestTeamName;
    private String guestTeamName2;
    private String guestTeamScore;
    /**
     * hasLineup and hasPlayerStat are strings, not booleans, so they are parcelled with
     * writeString and readString.
     */
    private String hasLineup;
    private String hasPlayerStat;
    private String hostTeamFullName;
    private String hostTeamLogo2;
    private String hostTeamName;
    private String hostTeamName2;
    private String hostTeamScore;
    private String leagueName;
    private String liveFlvUrl;
    private String liveM3u8Url;
    private int matchId;
    private boolean matchLiving;
    private int matchStatusCode;
    private int periodType;
    private int side;
    private long timePlayed;
    /**
     * This field is public like the ids at the end and has no getter here. It still travels
     * through the parcel, in its slot right after timePlayed.
     */
    public String leagueId;
    /**
     * This is separate from liveM3u8Url, and whichOneVideoSource never looks at it.
     */
    private String M3u8Uri;
    private String animUrl;
    private int focus;
    private String guestCurrentDisk;
    private String guestGameScore;
    private String guestRank;
    private String guestRankName;
    private boolean hasAnimLive;
    private boolean hasVideoLive;
    private String hostCurrentDisk;
    private String hostGameScore;
    private String hostRank;
    private String hostRankName;
    private String leagueNick;
    private boolean matchFinished;
    private String matchStatusDesc;
    private boolean matchUnStarted;
    private String obliqueAnimUrl;
    private String vid;
    private int videoSources;
    /** The teams' and the season's ids (the analysis and lineup tabs ask by them). */
    public String hostTeamId;
    public String guestTeamId;
    public String seasonId;

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamLogo2() {
        return guestTeamLogo2;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamName2() {
        return guestTeamName2;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHasLineup() {
        return hasLineup;
    }

    public String getHasPlayerStat() {
        return hasPlayerStat;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamLogo2() {
        return hostTeamLogo2;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamName2() {
        return hostTeamName2;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLiveFlvUrl() {
        return liveFlvUrl;
    }

    public String getLiveM3u8Url() {
        return liveM3u8Url;
    }

    public int getMatchId() {
        return matchId;
    }

    public boolean isMatchLiving() {
        return matchLiving;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getPeriodType() {
        return periodType;
    }

    public int getSide() {
        return side;
    }

    public String getSportId() {
        return sportId;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public String getM3u8Uri() {
        return M3u8Uri;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public int getFocus() {
        return focus;
    }

    public String getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public void setGuestCurrentDisk(String guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public String getGuestRankName() {
        return guestRankName;
    }

    public boolean isHasAnimLive() {
        return hasAnimLive;
    }

    public boolean isHasVideoLive() {
        return hasVideoLive;
    }

    public String getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public void setHostCurrentDisk(String hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public String getHostRank() {
        return hostRank;
    }

    public String getHostRankName() {
        return hostRankName;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public boolean isMatchFinished() {
        return matchFinished;
    }

    /**
     * matchStatus is also public, so this setter and direct assignment reach the same field.
     */
    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public boolean isMatchUnStarted() {
        return matchUnStarted;
    }

    public String getObliqueAnimUrl() {
        return obliqueAnimUrl;
    }

    /**
     * side is an int here, while DispatchMatchBean carries it as a string, so a caller must parse
     * it first.
     */
    public void setSide(int side) {
        this.side = side;
    }

    public String getVid() {
        return vid;
    }

    public int getVideoSources() {
        return videoSources;
    }

    /** True when the animation address is of the 45-degree (oblique) kind. */
    public boolean is45AnimUrl() {
        return animUrl == null || animUrl.isEmpty();
    }

    /** Which video source plays: 0 the match's own stream, 1 a video looked up by vid, -1 none. */
    public int whichOneVideoSource() {
        // Direct addresses win: a FLV or M3U8 address that is non-null and non-empty gives 0, even
        // when vid is set. Otherwise a non-empty vid gives 1, and nothing gives -1. For example,
        // liveFlvUrl "" with liveM3u8Url set gives 0, while both empty with vid "abc" gives 1.
        if ((liveFlvUrl != null && !liveFlvUrl.isEmpty()) || (liveM3u8Url != null && !liveM3u8Url.isEmpty())) {
            return 0;
        }
        return vid != null && !vid.isEmpty() ? 1 : -1;
    }

    /**
     * Takes an int and stores its decimal text, so 2 becomes "2" and the getter returns a string.
     * There is no string setter for either score.
     */
    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = String.valueOf(guestTeamScore);
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = String.valueOf(hostTeamScore);
    }

    /**
     * Used by code that creates a bean and fills it afterwards. Every field starts at null, 0 or
     * false.
     */
    public MatchItemBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering, inserting or removing a field on one side without the same change on
     * the other shifts every later value into the wrong field or type.
     */
    protected MatchItemBean(Parcel in) {
        guestTeamLogo = in.readString();
        hostTeamLogo = in.readString();
        matchStatus = in.readInt();
        matchTime = in.readLong();
        sportId = in.readString();
        guestTeamFullName = in.readString();
        guestTeamLogo2 = in.readString();
        guestTeamName = in.readString();
        guestTeamName2 = in.readString();
        guestTeamScore = in.readString();
        hasLineup = in.readString();
        hasPlayerStat = in.readString();
        hostTeamFullName = in.readString();
        hostTeamLogo2 = in.readString();
        hostTeamName = in.readString();
        hostTeamName2 = in.readString();
        hostTeamScore = in.readString();
        leagueName = in.readString();
        liveFlvUrl = in.readString();
        liveM3u8Url = in.readString();
        matchId = in.readInt();
        // Booleans travel as one byte, and any non-zero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        matchLiving = in.readByte() != 0;
        matchStatusCode = in.readInt();
        periodType = in.readInt();
        side = in.readInt();
        timePlayed = in.readLong();
        leagueId = in.readString();
        M3u8Uri = in.readString();
        animUrl = in.readString();
        focus = in.readInt();
        guestCurrentDisk = in.readString();
        guestGameScore = in.readString();
        guestRank = in.readString();
        guestRankName = in.readString();
        hasAnimLive = in.readByte() != 0;
        hasVideoLive = in.readByte() != 0;
        hostCurrentDisk = in.readString();
        hostGameScore = in.readString();
        hostRank = in.readString();
        hostRankName = in.readString();
        leagueNick = in.readString();
        matchFinished = in.readByte() != 0;
        matchStatusDesc = in.readString();
        matchUnStarted = in.readByte() != 0;
        obliqueAnimUrl = in.readString();
        vid = in.readString();
        videoSources = in.readInt();
        // The ids come last in both methods, so a field added at the end of both keeps every
        // earlier slot aligned.
        hostTeamId = in.readString();
        guestTeamId = in.readString();
        seasonId = in.readString();
    }

    /**
     * Android rebuilds instances through this static CREATOR when reading a parcel. newArray only
     * allocates the array and leaves its slots null.
     */
    public static final Creator<MatchItemBean> CREATOR = new Creator<MatchItemBean>() {
        @Override
        public MatchItemBean createFromParcel(Parcel in) {
            return new MatchItemBean(in);
        }

        @Override
        public MatchItemBean[] newArray(int size) {
            return new MatchItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field, including the public ones and those without getters, in the same
        // sequence the Parcel constructor reads them. The flags argument is not consulted.
        dest.writeString(guestTeamLogo);
        dest.writeString(hostTeamLogo);
        dest.writeInt(matchStatus);
        dest.writeLong(matchTime);
        dest.writeString(sportId);
        dest.writeString(guestTeamFullName);
        dest.writeString(guestTeamLogo2);
        dest.writeString(guestTeamName);
        dest.writeString(guestTeamName2);
        dest.writeString(guestTeamScore);
        dest.writeString(hasLineup);
        dest.writeString(hasPlayerStat);
        dest.writeString(hostTeamFullName);
        dest.writeString(hostTeamLogo2);
        dest.writeString(hostTeamName);
        dest.writeString(hostTeamName2);
        dest.writeString(hostTeamScore);
        dest.writeString(leagueName);
        dest.writeString(liveFlvUrl);
        dest.writeString(liveM3u8Url);
        dest.writeInt(matchId);
        // Each boolean becomes byte 1 or 0, so it reads back through readByte() != 0.
        dest.writeByte((byte) (matchLiving ? 1 : 0));
        dest.writeInt(matchStatusCode);
        dest.writeInt(periodType);
        dest.writeInt(side);
        dest.writeLong(timePlayed);
        dest.writeString(leagueId);
        dest.writeString(M3u8Uri);
        dest.writeString(animUrl);
        // focus and videoSources are ints, written with writeInt and read with readInt. Using a
        // different width on either side would misalign everything after them.
        dest.writeInt(focus);
        dest.writeString(guestCurrentDisk);
        dest.writeString(guestGameScore);
        dest.writeString(guestRank);
        dest.writeString(guestRankName);
        dest.writeByte((byte) (hasAnimLive ? 1 : 0));
        dest.writeByte((byte) (hasVideoLive ? 1 : 0));
        dest.writeString(hostCurrentDisk);
        dest.writeString(hostGameScore);
        dest.writeString(hostRank);
        dest.writeString(hostRankName);
        dest.writeString(leagueNick);
        dest.writeByte((byte) (matchFinished ? 1 : 0));
        dest.writeString(matchStatusDesc);
        dest.writeByte((byte) (matchUnStarted ? 1 : 0));
        dest.writeString(obliqueAnimUrl);
        dest.writeString(vid);
        dest.writeInt(videoSources);
        dest.writeString(hostTeamId);
        dest.writeString(guestTeamId);
        dest.writeString(seasonId);
    }
}
