/*
 * Builds an outgoing bet order through setters and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the eleven fields in one fixed order.
 * CREATOR uses that order to rebuild the object on the receiving side.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A bet order (Gson and Parcelable): match, play type, chosen item, odds and amount.
 */
public class BtingRequest implements Serializable, Parcelable {
    private int acceptOdsChange;
    private String bttingAmount;
    private String bttingItem;
    private int bttingType;
    private String clientType;
    /**
     * matchId is an int here, while the match beans elsewhere keep it as a string, so a string id
     * must be parsed before calling setMatchId.
     */
    private int matchId;
    private String od;
    private String odIndex;
    private String playType;
    private String sportId;
    private String typeId;

    public void setAcceptOdsChange(int acceptOdsChange) {
        this.acceptOdsChange = acceptOdsChange;
    }

    public void setBttingAmount(String bttingAmount) {
        this.bttingAmount = bttingAmount;
    }

    public String getBttingItem() {
        return bttingItem;
    }

    public void setBttingItem(String bttingItem) {
        this.bttingItem = bttingItem;
    }

    public void setBttingType(int bttingType) {
        this.bttingType = bttingType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getOd() {
        return od;
    }

    public void setOdIndex(String odIndex) {
        this.odIndex = odIndex;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setOd(String od) {
        this.od = od;
    }

    /**
     * Lets callers start from an empty request and fill it through the setters.
     */
    public BtingRequest() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; the int and string reads
     * must stay aligned, or later reads get the wrong values. For example, swapping the bttingType
     * and clientType reads would read a string slot as an int.
     */
    protected BtingRequest(Parcel in) {
        acceptOdsChange = in.readInt();
        bttingAmount = in.readString();
        bttingItem = in.readString();
        bttingType = in.readInt();
        clientType = in.readString();
        matchId = in.readInt();
        od = in.readString();
        odIndex = in.readString();
        playType = in.readString();
        sportId = in.readString();
        typeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read at the same position in the
        // constructor, or it is lost on the round trip. Null strings come back as null.
        dest.writeInt(acceptOdsChange);
        dest.writeString(bttingAmount);
        dest.writeString(bttingItem);
        dest.writeInt(bttingType);
        dest.writeString(clientType);
        dest.writeInt(matchId);
        dest.writeString(od);
        dest.writeString(odIndex);
        dest.writeString(playType);
        dest.writeString(sportId);
        dest.writeString(typeId);
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances, and createFromParcel delegates
     * to the protected constructor.
     */
    public static final Creator<BtingRequest> CREATOR = new Creator<BtingRequest>() {
        @Override
        public BtingRequest createFromParcel(Parcel in) {
            return new BtingRequest(in);
        }

        @Override
        public BtingRequest[] newArray(int size) {
            return new BtingRequest[size];
        }
    };
}
