/*
 * Holds everything one bottom tab needs: its container, icon and title views, the Fragment it
 * shows, its title and icon resource ids, its position and whether it is selected. Gson can fill
 * titleId and drawableId from JSON keys of the same names, while the views and Fragment are
 * attached through the constructor or setters.
 */
package com.valnetra.sports1.app.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;

public class BotTab {
    /**
     * 二级Tab 容器
     */
    private LinearLayout botLl;
    /**
     * 二级Tab 图标
     */
    private ImageView iconIv;
    /**
     * 二级Tab 标题
     */
    private TextView titleTv;
    /**
     * 各个二级Tab对应的Fragment
     */
    private Fragment fragment;
    /**
     * 二级Tab title
     */
    @SerializedName("titleId")
    private  int titleId;
    @SerializedName("drawableId")
    private  int drawableId;
    /**
     * 该二级Tab所处位置
     */
    private  int position;
    /**
     * 标记二级Tab 是选中（true） / 正常（false）状态
     */
    private boolean checked;

    /**
     * Another View reference kept beside botLl, iconIv and titleTv. It is set by the constructor
     * or setView and is read only through getView.
     */
    private View view;

    /**
     * Leaves every reference null, both ids and position at 0, and checked false. Gson starts from
     * this state when it fills the annotated fields.
     */
    public BotTab() {
    }

    /**
     * Stores all nine arguments exactly as given, with no null or range checks, so the getters
     * return whatever the caller passed in.
     */
    public BotTab(@StringRes int titleId,@DrawableRes int drawableId, View view, LinearLayout botLl, ImageView iconIv, TextView titleTv, Fragment fragment, int position, boolean checked) {
        this.titleId = titleId;
        this.drawableId = drawableId;
        this.botLl = botLl;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.fragment = fragment;
        this.position = position;
        this.checked = checked;
        this.view = view;
    }

    public LinearLayout getBotLl() {
        return botLl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public ImageView getIconIv() {
        return iconIv;
    }

    public int getPosition() {
        return position;
    }

    public int getTitleId() {
        return titleId;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public View getView() {
        return view;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBotLl(LinearLayout botLl) {
        this.botLl = botLl;
    }

    /**
     * Only updates the stored flag. Nothing here restyles iconIv or titleTv, so the caller must
     * update the views to match.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setIconIv(ImageView iconIv) {
        this.iconIv = iconIv;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setTitleTv(TextView titleTv) {
        this.titleTv = titleTv;
    }

    public void setView(View view) {
        this.view = view;
    }
}
