/*
 * Maps a numeric status code to a fixed label and a display color, with DEFAULT (-1) as the
 * fallback for codes not in the table.
 */
package com.valnetra.sports.user.data;

import android.graphics.Color;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.google.gson.annotations.SerializedName;

import app.drawables.ColorIds;

public enum BallTkStatus {

    DEFAULT(-1, "支付失败", Color.parseColor("#a5a5a5")),
    START(0, "待付款", Color.parseColor("#e8546d")),
    /**
     * Its color is read from the theme through the app context while the enum class initializes,
     * so that context must be available on first use.
     */
    PROCESS(1, "处理中", ResourceHelper.getColor(ResourceUtils.getAppContext(), ColorIds.color_theme_color)),
    SUCCESS(2, "成功", Color.parseColor("#00cf79")),
    FAILURE(3, "失败", Color.parseColor("#a5a5a5")),
    CLOSED(4, "关闭", Color.parseColor("#a5a5a5")),
    ;

    @SerializedName("status")
    private int status;

    @SerializedName("text")
    private String text;

    @SerializedName("color")
    private int color;

    BallTkStatus(int status, String text, int color) {
        this.status = status;
        this.text = text;
        this.color = color;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A linear scan over values(). An unknown code such as 7 returns DEFAULT, never null.
     */
    public static BallTkStatus getStatus(int status){
        for (BallTkStatus item : BallTkStatus.values()){
            if (item.getStatus() == status){
                return item;
            }
        }
        return DEFAULT;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
