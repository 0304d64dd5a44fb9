/*
 * Describes one league or tournament in the match library, including its names, logos, seasons and
 * follow state. getMatchLib builds an entry from a MatchDataItem. Parcelable is built on Java
 * serialization: writeToParcel stores the whole object with writeSerializable, and CREATOR reads
 * it back with readSerializable.
 */
package com.valnetra.sports.baselib.entity;

import com.valnetra.sports.baselib.data.MatchDataItem;
import com.valnetra.sports.baselib.utils.NumberUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A league/tournament entry of the match library.
 */
public class MatchLib implements Serializable, Parcelable {
    /**
     * tournamentId, seasonId and sportType are separate from id, currentSeasonId and sportId, and
     * getMatchLib fills only tournamentId of these.
     */
    private int tournamentId;
    private int seasonId;
    private int sportType;
    private String cnName;
    private String cnAlias;
    private String logo;
    private String logoUrl;
    private String type;
    /**
     * Held as an int but read as a boolean, so only 1 counts as edited; 0, 2 or -1 all read as
     * false.
     */
    private int isEdit;
    private boolean follow;
    private int id;
    private int sportId;
    private int currentSeasonId;
    /** A blank cell that pads the grid, not a league. */
    private boolean isEmpty;

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Whether the entry is an edited (followed by the user) one: isEdit == 1. */
    public boolean isEdit() {
        return isEdit == 1;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getCurrentSeasonId() {
        return currentSeasonId;
    }

    public void setCurrentSeasonId(int currentSeasonId) {
        this.currentSeasonId = currentSeasonId;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    /** The library entry of an e-sports tournament (id, name, logo and followed flag). */
    public static MatchLib getMatchLib(MatchDataItem item) {
        // With a null item the result is a blank entry: ids 0, names null, follow false.
        MatchLib lib = new MatchLib();
        if (item != null) {
            // The item carries its id as text, and it is converted to an int here.
            lib.tournamentId = NumberUtils.toInt(item.id);
            lib.cnName = item.cnName;
            lib.logoUrl = item.logoUrl;
            // Only isFollow == 1 marks the entry as followed; for example, 2 gives false.
            lib.follow = item.isFollow == 1;
        }
        return lib;
    }

    /** Parcelled as its serialized form. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object goes through Java serialization, so every field added later must itself
        // be Serializable, or writing the parcel fails.
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<MatchLib> CREATOR = new Creator<MatchLib>() {
        @Override
        public MatchLib createFromParcel(Parcel in) {
            // Reads back the object that writeToParcel wrote and casts it. It only works while
            // both sides use the serializable form.
            return (MatchLib) in.readSerializable();
        }

        @Override
        public MatchLib[] newArray(int size) {
            // The new array holds nulls until the framework fills it.
            return new MatchLib[size];
        }
    };
}
