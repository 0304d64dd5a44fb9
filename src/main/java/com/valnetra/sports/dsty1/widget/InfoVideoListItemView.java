/*
 * Renders one video news row: an optional user header, a title, a video prepare view with its
 * thumbnail, a function bar, and a player container the caller can reach through a getter. setData
 * stores the item and rebinds the children, and the title's top margin shifts with whether the
 * header shows. The row also reacts to skin changes by recolouring its title from the stored item.
 * The getters expose the prepare view, the player container and the item, so outside code can host
 * playback in this row.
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

import com.valnetra.sports.dsty1.data.InformationItemData;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;

import skin.ResourceHelper;

import ii.SkinAware;

import app.dialog.ColorRes;
import app.dialog.DimenRes;
import app.dialog.IdRes;
import app.dialog.LayoutRes;
import app.dialog.StyleRes;

import util.ImageLoader;

import u9.FunctionClickListener;
import u9.OnUserClickListener;

import y2.Strings;

public class InfoVideoListItemView extends LinearLayout implements SkinAware {

    private InformationItemData itemData;
    private UserInfoView userInfoView;
    private TextView titleView;
    private InfoFunctionView functionView;
    private FrameLayout playerContainer;
    private NewsPrepareView newsPrepareView;
    /**
     * Layout params taken from the title in initViews and kept; bindData edits their top margin
     * and sets them back on the title.
     */
    private LinearLayout.LayoutParams titleLayoutParams;


    public InfoVideoListItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Does nothing until an item is set. Each bind resets visibility, margin, title text and
     * colour, so a reused row keeps nothing from its last item.
     */
    private void bindData(){

        InformationItemData itemData = this.itemData;
        if(itemData != null){

            // With the header shown the title sits 10dp below it; with the header gone the margin
            // drops to 5dp. Only a shown header is given data.
            if (this.itemData.showUser) {
                userInfoView.setData(itemData.userInfoData);
                userInfoView.setVisibility(View.VISIBLE);
                titleLayoutParams.topMargin = (int) getResources().getDimension(DimenRes.dp_10);
            } else {
                userInfoView.setVisibility(View.GONE);
                titleLayoutParams.topMargin = (int) getResources().getDimension(DimenRes.dp_5);
            }
            // Setting the params again makes the view apply the changed margin; editing the object
            // alone does not request a new layout.
            titleView.setLayoutParams(titleLayoutParams);
            functionView.setData(itemData.toInfoFunctionItemData());
            if (itemData.isTop) {
                setTopTitle(titleView, itemData.title);
            } else {
                titleView.setText(itemData.title);
            }
            if(this.itemData.gray){
                ResourceHelper.applyTextStyle(titleView, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
            }else{
                ResourceHelper.applyTextStyle(titleView, StyleRes.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
            }

            // The cover image is looked up inside the prepare view by the thumb id.
            ImageView videoCover = newsPrepareView.findViewById(IdRes.thumb);

            // The prepare view gets the url and a callback that loads any thumbnail it asks for
            // through ImageLoader. The cover found above is also loaded right away with the same
            // url.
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
     * The title's params are read right after inflation. The cast requires the title's parent in
     * this layout to be a LinearLayout.
     */
    private void initViews(){
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(LayoutRes.info_video_list_item, this);
        userInfoView = view.findViewById(IdRes.user_info_view);
        titleView = view.findViewById(IdRes.title);
        titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        playerContainer = view.findViewById(IdRes.player_container);
        newsPrepareView =  view.findViewById(IdRes.prepare_view);
        functionView = view.findViewById(IdRes.info_function_view);
    }

    /**
     * Same label-plus-title layout as the other rows, except the span also gets the skin colour
     * for top labels; a 36 px text size gives the span 28.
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
        TopTitleSpan span = new TopTitleSpan(titleLineHeight - 8, ResourceHelper.getColor(getContext(), ColorRes.color_skin_txt_top));
        spannableString.setSpan(span, 0, 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        titleView.setText(spannableString);
    }

    /**
     * Called on a skin change. Gray items get the fixed colour 0xFFAAAAAA and others the current
     * skin title colour; nothing happens before an item is bound.
     */
    @Override
    public void updateSkin() {
        if(null != titleView && null != itemData){
            titleView.setTextColor(itemData.gray ? 0xFFAAAAAA : ResourceHelper.getColor(getContext(), ColorRes.skin_comm_title_text_color_ccffffff));
        }
    }

    public void setData(InformationItemData informationItemData){
        this.itemData = informationItemData;
        bindData();

    }

    /**
     * Only the function bar forwards to this listener; this row has no content-area click.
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
     * The item, prepare view and player container are exposed so outside code can attach a player
     * to this row.
     */
    public InformationItemData getItemData() {
        return itemData;
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

}
