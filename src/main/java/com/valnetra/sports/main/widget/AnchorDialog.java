/*
 * Shows a centered, full-width dialog card for an anchor with avatar, nickname, level, fan count
 * and a follow button, and forwards home-page and follow taps to a HomeClickListener. The view
 * fields are only assigned in initViews, which onCreate runs once the dialog is first shown and
 * its window exists, so bindContribution must come after show. The isSelf flag given at
 * construction only picks the home button's label.
 */
package com.valnetra.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valnetra.sports.baselib.data.live.data.AnchorContribution;

import app.callback.ClickTracker;

import app.resources2.ColorIds;
import app.resources2.ViewIds;
import resources.StyleIds;
import app.resources2.LayoutIds;

import util.ImageLoader;

public class AnchorDialog extends Dialog {

    public Context context;
    public TextView levelView;
    public TextView nicknameView, fansView;
    public ImageView avatarView;

    public TextView followButton, homePageButton;
    private HomeClickListener listener;
    public ImageView badgeView;
    public View headerView;
    private boolean isSelf;

    public AnchorDialog(@NonNull Context context, boolean isSelf) {
        super(context, StyleIds.common_dialog);
        this.context = context;
        this.isSelf = isSelf;
    }

    private void initViews() {
        levelView = findViewById(ViewIds.tv_level);
        fansView = findViewById(ViewIds.tv_fans);
        badgeView = findViewById(ViewIds.iv_badge);
        avatarView = findViewById(ViewIds.iv_avatar);
        nicknameView = findViewById(ViewIds.tv_nickname);
        followButton = findViewById(ViewIds.tv_follow);
        homePageButton = findViewById(ViewIds.tv_home_page);
        headerView = findViewById(ViewIds.view_header);

        homePageButton.setOnClickListener(this::onHomeClick);
        followButton.setOnClickListener(this::onFollowClick);

        // The label is fixed here at view setup, and isSelf has no setter, so it cannot change
        // afterwards.
        if (isSelf) {
            homePageButton.setText("我的主页");
        } else {
            homePageButton.setText("ta的主页");
        }
    }

    private void onHomeClick(View view) {
        if (listener != null) {
            listener.onHomeClick();
        }
    }

    /**
     * Without a listener the tap is neither tracked nor forwarded; with one, the tracker fires
     * before the listener.
     */
    private void onFollowClick(View view) {
        if (listener != null) {
            ClickTracker.TrackerHolder.onFollowClick();
            listener.onFocusClick();
        }
    }

    /**
     * A focus status of 0 shows the follow prompt in the primary dark color; every other value
     * shows the followed label in the color_FF999999 color.
     */
    public void bindContribution(@NonNull AnchorContribution contribution) {
        ImageLoader.load(context, contribution.getHeadImgUrl(), avatarView);

        nicknameView.setText(contribution.getNickname());
        levelView.setText("LV" + contribution.getLevel());
        followButton.setText(contribution.getFocusStatus() == 0 ? "+关注" : "已关注");
        followButton.setTextColor(ContextCompat.getColor(context, contribution.getFocusStatus() == 0 ? ColorIds.colorPrimaryDark : ColorIds.color_FF999999));
        fansView.setText("粉丝：" + contribution.getFansCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_anchor);
        // initViews only runs when a window exists; any exception during setup is printed rather
        // than thrown, leaving the dialog shown without wired views.
        try {
            setCanceledOnTouchOutside(true);
            Window mWindow = getWindow();
            if (null != mWindow) {
                WindowManager.LayoutParams lp = mWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                mWindow.setAttributes(lp);
                initViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * May be set before or after show, since the click handlers read the field on every tap.
     */
    public void setListener(HomeClickListener listener) {
        this.listener = listener;
    }

    public interface HomeClickListener {

        void onHomeClick();

        void onFocusClick();
    }
}
