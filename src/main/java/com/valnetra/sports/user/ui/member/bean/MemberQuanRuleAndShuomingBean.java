/*
 * A right's name and description, listed by MemberVM.loadRules and bound by
 * MemberLevelDetailRightAdapter; it can be written to a Parcel and read back.
 */
package com.valnetra.sports.user.ui.member.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member right: its name and what it gives. Parcelable so a level's rights can be handed to
 * the rights page.
 */
public class MemberQuanRuleAndShuomingBean implements Parcelable {
    private String privilegeDesc;
    private String privilegeName;

    public MemberQuanRuleAndShuomingBean() {
    }

    protected MemberQuanRuleAndShuomingBean(Parcel in) {
        // Reads in the same order writeToParcel writes, description then name; reordering one side
        // alone swaps the two fields.
        privilegeDesc = in.readString();
        privilegeName = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single instances and arrays on the receiving
     * side.
     */
    public static final Creator<MemberQuanRuleAndShuomingBean> CREATOR = new Creator<MemberQuanRuleAndShuomingBean>() {
        @Override
        public MemberQuanRuleAndShuomingBean createFromParcel(Parcel in) {
            return new MemberQuanRuleAndShuomingBean(in);
        }

        @Override
        public MemberQuanRuleAndShuomingBean[] newArray(int size) {
            return new MemberQuanRuleAndShuomingBean[size];
        }
    };

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privilegeDesc);
        dest.writeString(privilegeName);
    }
}
