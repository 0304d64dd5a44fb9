/*
 * Renders a video news row for a zone list: an optional user header, a title, a video prepare view
 * with its thumbnail, and a function bar. setData stores the item and rebinds the children from
 * it, and click listeners go straight onto the children. Unlike InfoVideoListItemView it keeps the
 * title margin fixed and has no skin-change hook. The prepare view and player container are
 * exposed so callers can host playback here.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import skin.ResourceHelper;

import com.valnetra.sports.dsty1.data.InformationItemData;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;

import app.dialog.ColorRes;
import app.dialog.IdRes;
import app.dialog.LayoutRes;
import app.dialog.StyleRes;

import util.ImageLoader;

import u9.FunctionClickListener;
import u9.OnUserClickListener;

import y2.Strings;

public class InfoVideoListZoneItemView extends LinearLayout {

    private InformationItemData itemData;
    private UserInfoView userInfoView;
    private TextView titleView;
    private InfoFunctionView functionView;
    private FrameLayout playerContainer;
    private NewsPrepareView newsPrepareView;

    public InfoVideoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Does nothing while no item is set. Each bind resets the header, title and cover, so a reused
     * row shows only the new item.
     */
    private void bindData(){

        InformationItemData itemData = this.itemData;
        if(itemData != null){

            // The header gets data only when shown; when hidden, its old data stays but cannot be
            // seen.
            if (this.itemData.showUser) {
                userInfoView.setData(itemData.userInfoData);
                userInfoView.setVisibility(View.VISIBLE);
            } else {
                userInfoView.setVisibility(View.GONE);
            }
            functionView.setData(itemData.toInfoFunctionItemData());
            // Top items get the label span; plain titles are set as given.
            if (itemData.isTop) {
                setTopTitle(titleView, itemData.title);
            } else {
                titleView.setText(itemData.title);
            }
            // Gray items take the muted style and colour, others the normal pair.
            if(this.itemData.gray){
                ResourceHelper.applyTextStyle(titleView, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
            }else{
                ResourceHelper.applyTextStyle(titleView, StyleRes.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
            }

            ImageView videoCover = newsPrepareView.findViewById(IdRes.thumb);

            // The url goes to the prepare view with a callback that loads thumbnails through
            // ImageLoader, and the cover inside the prepare view is also loaded right away.
            newsPrepareView.setThumbURL(this.itemData.imgUrl);
            newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(ImageView imageView, String url) {
                    ImageLoader.load(getContext(), url, imageView);
                }
            });
            ImageLoader.load(getContext(), this.itemData.imgUrl, videoCover);

        }

    }

    /**
     * Inflates straight into this view after clearing it; the children are looked up once and
     * reused for every later bind.
     */
    private void initViews(){
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(LayoutRes.info_video_list_zone_item, this);
        userInfoView = view.findViewById(IdRes.user_info_view);
        titleView = view.findViewById(IdRes.title);
        playerContainer = view.findViewById(IdRes.player_container);
        newsPrepareView =  view.findViewById(IdRes.prepare_view);
        functionView = view.findViewById(IdRes.info_function_view);
    }

    /**
     * Joins the label, an ideographic space and the title, and covers the first two characters
     * with a TopTitleSpan sized to the text size minus 8; a 40 px text size gives 32. A null view
     * returns early and a null title becomes empty.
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

    /**
     * A null listener still installs a handler, which does nothing on click.
     */
    public void setOnFunctionClickListener(FunctionClickListener onFunctionClickListener) {
        if(null != functionView){
            functionView.setOnClickListeners(view -> {
                if(null != onFunctionClickListener){
                    onFunctionClickListener.onClick(view);
                }
            });
        }
    }

    public void setUserClickListener(OnUserClickListener userClickListener) {
        if(null != userInfoView){
            userInfoView.setOnClickListeners(view -> {
                if(null != userClickListener){
                    userClickListener.onClick(view);
                }
            });
        }
    }

    /**
     * These getters let callers reach the prepare view and player container to attach a player.
     */
    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

}
