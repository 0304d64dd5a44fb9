/*
 * Gson bean for a system message that is also Parcelable. writeToParcel and the Parcel constructor
 * must stay in step, and CREATOR rebuilds the object on the receiving side.
 */
package com.valnetra.sports.user.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SystemMessagerBean: data bean (Gson) with the fields its callers read and write; handed to the
 * message detail screen as a Parcelable extra.
 */
public class SystemMessagerBean implements Parcelable {
    private String content;
    private String createTs;
    private String title;

    /**
     * Reads in the same order that writeToParcel writes: content, createTs, title. Changing one
     * order without the other silently swaps the strings.
     */
    protected SystemMessagerBean(Parcel in) {
        content = in.readString();
        createTs = in.readString();
        title = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createTs);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and no file descriptors.
        return 0;
    }

    /**
     * The framework looks up a public static field named CREATOR, so renaming it breaks
     * unparcelling.
     */
    public static final Creator<SystemMessagerBean> CREATOR = new Creator<SystemMessagerBean>() {
        @Override
        public SystemMessagerBean createFromParcel(Parcel in) {
            return new SystemMessagerBean(in);
        }

        @Override
        public SystemMessagerBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new SystemMessagerBean[size];
        }
    };
}
