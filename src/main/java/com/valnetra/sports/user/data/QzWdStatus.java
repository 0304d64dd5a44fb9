/*
 * Fixed set of three states, each holding a numeric code, a display text and a color resource id,
 * with a lookup from code to constant.
 */
package com.valnetra.sports.user.data;

import com.google.gson.annotations.SerializedName;

import app.drawables.ColorIds;

public enum QzWdStatus {
    PROCESS(1, "处理中", ColorIds.color_43d06b),
    SUCCESS(2, "已成功", ColorIds.color_e82d2d),
    FAILURE(3, "拒绝", ColorIds.skin_9ba7bd_66ffffff);

    @SerializedName("status")
    private int status;/*处理中:1, 已成功:2, 拒绝:3*/
    @SerializedName("text")
    private String text;
    @SerializedName("color")
    private int colorId;

    /**
     * The codes 1, 2 and 3 are distinct, so the lookup below matches at most one constant.
     */
    QzWdStatus(int status, String txt, int color) {
        this.status = status;
        this.text = txt;
        this.colorId = color;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Linear scan over the three constants by code; an unknown code such as 0 or 7 falls back to
     * PROCESS, so the result is never null.
     */
    public static QzWdStatus getStatus(int status) {
        QzWdStatus[] qzWdStatuses = QzWdStatus.values();
        for (QzWdStatus qzWdStatus : qzWdStatuses) {
            if (qzWdStatus.getStatus() == status) {
                return qzWdStatus;
            }
        }
        return PROCESS;
    }

    public int getColor() {
        return colorId;
    }

    public String getText() {
        return text;
    }
}
