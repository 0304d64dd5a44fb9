/*
 * Renders one news item as a list row with a user header, a title, a nine-image grid and a
 * function bar, all found once in a layout inflated at construction. Callers pass an
 * InformationItemData to setData, which stores it and rebinds every child from it. Click listeners
 * are wired separately, straight onto the child views. The face-click listener is only read during
 * binding, so it must be set before setData to reach the grid's adapter. Title text and colours
 * follow the item's top and gray flags.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import skin.ResourceHelper;

import com.valnetra.sports.common.widget.multiview.NineGridAdapter;
import com.valnetra.sports.common.widget.multiview.NineGridView;
import com.valnetra.sports.dsty1.data.InformationItemData;
import com.valnetra.sports.dsty1.data.UserInfoData;

import app.dialog.ColorRes;
import app.dialog.IdRes;
import app.dialog.LayoutRes;
import app.dialog.StyleRes;

import u9.FaceClickListener;
import u9.FunctionClickListener;
import u9.OnUserClickListener;

import y2.Strings;

public class InfoListZoneItemView extends LinearLayout {

    /**
     * Holds the last item passed to setData; bindData reads it and does nothing while it is null.
     */
    private InformationItemData itemData;
    private View contentView;
    private UserInfoView userInfoView;
    private TextView titleView;
    private NineGridView imageGrid;
    private InfoFunctionView functionView;
    private NineGridAdapter gridAdapter;
    private FaceClickListener faceClickListener;
    private SingleImageView singleImageView;

    public InfoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Applies the stored item to the children. The user view gets its data even when showUser
     * hides it, the grid is always shown and the single-image view is always hidden.
     */
    private void bindData(){

        InformationItemData itemData = this.itemData;
        if(itemData != null){

            UserInfoData userInfoData = itemData.userInfoData;

            userInfoView.setData(userInfoData);

            functionView.setData(this.itemData.toInfoFunctionItemData());
            if (this.itemData.showUser) {
                userInfoView.setVisibility(View.VISIBLE);
            } else {
                userInfoView.setVisibility(View.GONE);
            }
            // Top items get a label drawn before the title; other items get the plain title, with
            // null turned into an empty string.
            if (itemData.isTop) {
                setTopTitle(titleView, itemData.title);
            } else {
                titleView.setText(emptyIfNull(itemData.title));
            }
            // Gray items use the muted style and colour pair and all others use the normal one, so
            // every bind resets the title colour of a reused row.
            if(this.itemData.gray){
                ResourceHelper.applyTextStyle(titleView, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
            }else{
                ResourceHelper.applyTextStyle(titleView, StyleRes.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
            }
            imageGrid.setVisibility(View.VISIBLE);
            singleImageView.setVisibility(View.GONE);
            // A new adapter is built on each bind with whatever face listener is held at that
            // moment, so a listener set after setData only reaches the grid on the next bind.
            gridAdapter = new NineGridAdapter(getContext(), this.itemData.newsImgs);
            gridAdapter.setListener(faceClickListener);
            imageGrid.setAdapter(gridAdapter);

        }

    }

    /**
     * TextUtils.isEmpty covers both null and "", so null becomes "" and any other text is returned
     * unchanged.
     */
    private String emptyIfNull(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Inflates with this view as the root, so the layout's children attach directly;
     * removeAllViews clears anything present first. Each id must exist in the layout, or its field
     * stays null and bindData throws on it.
     */
    private void initViews(){
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(LayoutRes.info_list_zone_item, this);
        contentView = view.findViewById(IdRes.content_layout);
        userInfoView = view.findViewById(IdRes.user_info_view);
        titleView = view.findViewById(IdRes.title);
        imageGrid = view.findViewById(IdRes.nine_grid_view);
        functionView = view.findViewById(IdRes.info_function_view);
        singleImageView = view.findViewById(IdRes.single_image_view);
    }

    /**
     * Joins the label, a U+3000 ideographic space and the title into one string, then covers the
     * first two characters with a TopTitleSpan sized from the text size; for a text size of 42 px
     * the span gets 42 - 8 = 34. A null view is ignored and a null title becomes empty.
     */
    private void setTopTitle(TextView titleView, String title){
        if (titleView == null) {
            return;
        }
        if(null == title){
            title = "";
        }
        int titleLineHeight = (int)titleView.getTextSize();
        SpannableString spannableString = new SpannableString(
                Strings.TOP_LABEL + "\u3000" + title);
        // the leading label is drawn by its own span
        TopTitleSpan span = new TopTitleSpan(titleLineHeight - 8);
        spannableString.setSpan(span, 0, 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        titleView.setText(spannableString);
    }

    public void setData(InformationItemData informationItemData){
        this.itemData = informationItemData;
        bindData();

    }

    public void setOnFaceClickListener(FaceClickListener faceClickListener) {
        this.faceClickListener = faceClickListener;
    }

    /**
     * The function bar and the whole content area both forward clicks to this same listener; a
     * null listener still installs handlers, which then do nothing.
     */
    public void setOnFunctionClickListener(FunctionClickListener onFunctionClickListener) {
        if(null != functionView){
            functionView.setOnClickListeners(view -> {
                if(null != onFunctionClickListener){
                    onFunctionClickListener.onClick(view);
                }
            });
        }
        if(null != contentView){
            contentView.setOnClickListener(view -> {
                if(null != onFunctionClickListener){
                    onFunctionClickListener.onClick(view);
                }
            });
        }
    }

    /**
     * Clicks on the user header go to this listener; with a null listener the handler ignores
     * them.
     */
    public void setUserClickListener(OnUserClickListener userClickListener) {
        if(null != userInfoView){
            userInfoView.setOnClickListeners(view -> {
                if(null != userClickListener){
                    userClickListener.onClick(view);
                }
            });
        }
    }

}
