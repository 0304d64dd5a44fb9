/*
 * Shows a text advertisement as an overlay component of a video player. setAd reads a LiveAd and
 * styles a single text view. It hides the view for a missing or hidden ad; otherwise it places the
 * view in one of nine screen positions, applies the text and colors, and wires a tap to open the
 * ad's URL either in the app's web screen or externally. The IControlComponent player callbacks do
 * nothing, so the overlay keeps whatever state setAd last gave it.
 */
package com.valnetra.sports.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.data.live.data.entity.LiveAd;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public class AnchorAdView extends FrameLayout implements IControlComponent {

    private ControlWrapper controlWrapper;
    private TextView adTextView;

    /**
     * All three constructors inflate the same layout and look up the text view, so setAd works
     * whichever one is used.
     */
    public AnchorAdView(@NonNull Context context) {
        super(context);
        setVisibility(View.VISIBLE);
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_anchor_ad, this, true);
        adTextView = findViewById(ViewIds.tv_ad);

    }

    /**
     * Each call overwrites the previous ad's styling and click handler, so only the latest ad is
     * active.
     */
    public void setAd(LiveAd ad) {
        if (ad == null || ad.isHidden()) {
            adTextView.setVisibility(GONE);
            return;
        }
        adTextView.setVisibility(VISIBLE);


        // The cast holds because the text view is a direct child of this FrameLayout after
        // inflation with attachToRoot true.
        LayoutParams lp = (LayoutParams) adTextView.getLayoutParams();
        // A position that doesn't parse becomes -1, which maps to bottom left; for example "6"
        // gives right and vertically centered.
        lp.gravity = mapPositionToGravity(NumberUtils.parseInt(ad.getPosition(), -1));
        adTextView.setLayoutParams(lp);

        adTextView.setText(ad.getContent());


        // The second arguments are the fallbacks passed to NumberUtils.parseColor: opaque white
        // for the text here and translucent white for the background below.
        adTextView.setTextColor(NumberUtils.parseColor(ad.getFtColor(), 0xFFFFFFFF));

        final int DEFAULT_COLOR = 0x33FFFFFF;
        adTextView.setBackgroundColor(NumberUtils.parseColor(ad.getBgColor(), DEFAULT_COLOR));
        String url = ad.getUrl();
        // Only a browse type of exactly "2" opens the link inside the app; null or any other value
        // opens it externally.
        final boolean openInApp = "2".equals(ad.getBrowseType());

        adTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is captured when setAd runs, and an empty or null URL makes the tap do
                // nothing.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (openInApp) {
                    WebActivity.openWebWithBackButton(getContext(), url, "", true, false, 1);
                } else {
                    ResourceUtils.openExternal(url);
                }

            }
        });


    }

    private int mapPositionToGravity(int position) {
        int gravity = Gravity.BOTTOM | Gravity.LEFT;

        // 1-3 top row, 4-6 middle row, 7-9 bottom row, each left to right; anything else is bottom left
        if (position == 1) {
            return Gravity.LEFT | Gravity.TOP;
        }
        if (position == 2) {
            return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }
        if (position == 3) {
            return Gravity.RIGHT | Gravity.TOP;
        }
        if (position == 4) {
            return Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }
        if (position == 5) {
            return Gravity.CENTER;
        }
        if (position == 6) {
            return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        }
        if (position == 7) {
            return Gravity.BOTTOM | Gravity.LEFT;
        }
        if (position == 8) {
            return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        if (position == 9) {
            return Gravity.BOTTOM | Gravity.RIGHT;
        }
        return gravity;
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.VISIBLE);
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_anchor_ad, this, true);
        adTextView = findViewById(ViewIds.tv_ad);
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.VISIBLE);
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_anchor_ad, this, true);
        adTextView = findViewById(ViewIds.tv_ad);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // The wrapper is only stored; the callbacks below are empty, so play, lock and progress
        // changes leave the ad untouched.
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void adjustView(int vw, int vh) {

    }

    @Override
    public void show(Animation animation) {

    }

    @Override
    public void hide(Animation animation) {

    }

}
