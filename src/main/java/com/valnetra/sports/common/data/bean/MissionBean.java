/*
 * Parcels a mission's title and done flag field by field. writeToParcel writes title then
 * finished, and the Parcel constructor reads them back in that same order, so both sides must
 * change together.
 */
package com.valnetra.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One mission (task) of the check-in mission dialog: its title and whether it is done.
 */
public class MissionBean implements Serializable, Parcelable {
    private String title;
    private boolean finished;

    public MissionBean() {
    }

    protected MissionBean(Parcel in) {
        title = in.readString();
        // The flag travels as a byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        finished = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (finished ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MissionBean> CREATOR = new Creator<MissionBean>() {
        @Override
        public MissionBean createFromParcel(Parcel in) {
            return new MissionBean(in);
        }

        @Override
        public MissionBean[] newArray(int size) {
            return new MissionBean[size];
        }
    };
}
