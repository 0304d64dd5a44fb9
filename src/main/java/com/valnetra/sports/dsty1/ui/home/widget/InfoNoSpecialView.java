/*
 * Shows one ordinary news item as a row: a thumbnail that doubles as a click target, a title, a
 * pinned label, a video marker and a comment counter. Construction inflates the layout once and
 * keeps references to its child views. setDetailData then fills those views from an InfoNews and
 * may be called again to rebind the same row to another item. Clicks on the thumbnail go to an
 * optional OnFaceClickListener, and clicks on the content area open the item's detail page.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.data.InfoNewsImags;

import skin.ResourceHelper;

import listener.ClickListener;

import app.imageloader.Navigator;

import base.Resettable;

import java.util.List;

import skin.SkinManager;

import app.resources3.ColorRes;
import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StyleRes;

import util.ImageLoader;

/**
 * @Description: normal样式普通文章
 */
public class InfoNoSpecialView extends RelativeLayout implements Resettable {

    /**
     * Marker shown only for items whose media type is 1.
     */
    private View mediaTypeView;
    private TextView titleView;
    private TextView topLabel;
    private ImageView faceButton;
    private View contentView;
    private ImageView commentIcon;
    private TextView commentText;

    /**
     * Last item passed to setDetailData; a null argument leaves it unchanged.
     */
    private InfoNews news;
    /**
     * Read at click time, so it may be set before or after setDetailData.
     */
    private OnFaceClickListener faceClickListener;
    private Context context;

    public InfoNoSpecialView(Context context) {
        this(context, null);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views are bound before any caller can use the
     * view.
     */
    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The inflated layout is added with attachToRoot false and then addView, so it becomes the
        // single child of this RelativeLayout.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(LayoutRes.layout_info_no_special, this, false);
        addView(v);
        mediaTypeView = v.findViewById(IdRes.view_media_type);
        titleView = v.findViewById(IdRes.tv_info_title);
        topLabel = v.findViewById(IdRes.tv_top);
        faceButton = v.findViewById(IdRes.iv_face);
        contentView = v.findViewById(IdRes.layout_content);
        commentIcon = v.findViewById(IdRes.iv_comment);
        commentText = v.findViewById(IdRes.tv_comment);
        // The listener is checked for null on each click, so thumbnail taps do nothing until
        // setOnFaceClickListener has been called.
        faceButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (faceClickListener != null) {
                    faceClickListener.onFaceClick();
                }
            }
        });
    }

    /**
     * A null info returns at once and keeps whatever the views showed before.
     */
    public void setDetailData(final InfoNews info) {
        if (info == null) {
            return;
        }
        news = info;
        final int mediaType = info.getMediaType();
        // Media type 1 is the same test the click handler uses to open the detail page as a video.
        if (mediaType == 1) {
            mediaTypeView.setVisibility(View.VISIBLE);
        } else {
            mediaTypeView.setVisibility(View.GONE);
        }
        if (info.isTop()) {
            topLabel.setVisibility(View.VISIBLE);
        } else {
            topLabel.setVisibility(View.GONE);
        }
        // Picks the image to load. For media type 1 it is getImgUrl. Otherwise it is the first
        // thumbnail's URL, falling back to getImgUrl when the list is null or empty or that URL is
        // empty.
        String img = info.getImgUrl();
        String imgUrl = img;
        if (mediaType == 1) {
            imgUrl = info.getImgUrl();
        } else {
            List<InfoNewsImags> thumbnails = info.getThumbnails();
            if (thumbnails != null && thumbnails.size() > 0) {
                img = thumbnails.get(0).getImgUrl();
                if (TextUtils.isEmpty(img)) {
                    img = imgUrl;
                }
            } else {
                img = imgUrl;
            }
        }
        final String img2 = img;
        String title = info.getTitle();
        titleView.setText(safeText(title));
        // Gray items get a dimmer title style.
        if (info.isGray()) {
            ResourceHelper.applyTextSkin(titleView, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
        } else {
            ResourceHelper.applyTextSkin(titleView, StyleRes.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
        }
        // The target size is dp_116 by dp_65, converted to pixels, and passed to the loader with a
        // placeholder image.
        int width = (int) ResourceUtils.getDimension(DimenRes.dp_116);
        int height = (int) ResourceUtils.getDimension(DimenRes.dp_65);
        // In no-image mode nothing is loaded and the image view keeps its current drawable.
        if (!SkinManager.getInstance().isNoImageMode()) {
            ImageLoader.loadImage(context, img2, faceButton, ResourceIds.img_placeholder, width, height);
        }
        contentView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Id and media type are read from info when the click happens, not when the data
                // is bound.
                String id = info.getId();
                int mediaType = info.getMediaType();
                boolean isVideo = mediaType == 1;
                Navigator.openNewsDetail(context, id, isVideo);
            }
        });
        int commentCount = info.getCommentCount();
        // At 999 or more comments the icon and the text colour switch to the hot style; below that
        // the normal skinned style is applied.
        if (commentCount >= 999) {
            commentIcon.setImageResource(ResourceIds.ic_comment_hot);
            commentText.setTextColor(context.getResources().getColor(ColorRes.color_ef4d4d));
        } else {
            commentIcon.setImageResource(ResourceIds.ic_comment);
            ResourceHelper.applyTextSkin(commentText, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_9BA7BD_66FFFFFF);
        }
        String comment = "";
        // Label examples: 1200 gives "评论1200", and 0 or a negative count gives "评论" alone.
        if (commentCount > 0) {
            comment = "评论" + commentCount;
        } else {
            comment = "评论";
        }
        commentText.setText(comment);
    }

    /**
     * Turns null or empty text into "", so setText never receives null.
     */
    private String safeText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @Override
    public void reset() {

    }

    public interface OnFaceClickListener {
        void onFaceClick();
    }

    /**
     * Replaces any earlier listener; passing null turns thumbnail clicks into no-ops.
     */
    public void setOnFaceClickListener(OnFaceClickListener listener) {
        this.faceClickListener = listener;
    }
}
