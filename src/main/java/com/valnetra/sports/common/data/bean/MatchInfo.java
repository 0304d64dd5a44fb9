/*
 * Holds one match's two sides (id, logo, name), its league, tournament logo, type, status and
 * battle ids. Most fields have no setter, so their values arrive only through deserialization. It
 * crosses Android component boundaries as a Parcelable by writing itself as a single Serializable,
 * so every field, battleIds included, goes through Java serialization.
 */
package com.valnetra.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchInfo implements Serializable, Parcelable {
    private String awayId;
    private String awayLogo;
    private String awayName;
    /**
     * ArrayList is Serializable, so this field can be written by writeSerializable along with the
     * rest of the object.
     */
    private ArrayList<String> battleIds;
    private String currBattleId;
    private String hostId;
    private String hostLogo;
    private String hostName;
    private String leagueName;
    private String matchId;
    private int matchType;
    private int status;
    private boolean timeRefresh;
    private String tournamentLogo;

    public String getAwayId() {
        return awayId;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public ArrayList<String> getBattleIds() {
        return battleIds;
    }

    public void setBattleIds(ArrayList<String> battleIds) {
        this.battleIds = battleIds;
    }

    public String getCurrBattleId() {
        return currBattleId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getStatus() {
        return status;
    }

    public void setTimeRefresh(boolean timeRefresh) {
        this.timeRefresh = timeRefresh;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    /** Parcelled as its serialized form. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object is written as one serialized value, and createFromParcel reads it back
        // with readSerializable, so these two must stay paired.
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field; the platform uses it to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel in) {
            // The cast holds only because writeToParcel wrote a MatchInfo into this slot.
            return (MatchInfo) in.readSerializable();
        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };
}
