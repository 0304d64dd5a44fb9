/*
 * Shows an author header with avatar, name, publish time, a follow button and, on the viewer's own
 * content, a status icon. setUserInfo fills the header from an InfoDetailUserFollowBean and
 * decides between the follow button and the status icon by comparing the bean's user id with
 * UserManager's uid. Follow taps go through ClickTracker to FollowClickListener. After the follow
 * state changes, a caller uses showFollowTip to show a "+1" popup and update the button's selected
 * state.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.FollowLayout1;
import com.valnetra.sports.dsty1.ui.home.bean.InfoDetailUserFollowBean;
import com.valnetra.sports.dsty1.widget.FollowTipPopup;

import app.callback.ClickTracker;

import listener.ClickListener;

import text.TextFormatter;
import app.imageloader.Navigator;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import util.ImageLoader;

public class InfoDetailUserFollowView extends RelativeLayout {

    private Context context;
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private FollowLayout1 followLayout;
    private ImageView statusView;
    private FollowClickListener listener;

    public InfoDetailUserFollowView(Context context) {
        this(context, null);
    }

    public InfoDetailUserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Clearing first keeps repeated calls from stacking copies of the layout; the view is
        // inflated without attaching and then added explicitly.
        removeAllViews();
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutRes.view_info_detail_user_follow, this, false);
        addView(contentView);

        avatarView = contentView.findViewById(IdRes.iv_user_avatar);
        nameView = contentView.findViewById(IdRes.tv_user_name);
        timeView = contentView.findViewById(IdRes.tv_publish_time);
        followLayout = contentView.findViewById(IdRes.layout_follow);
        statusView = contentView.findViewById(IdRes.iv_user_status);
        followLayout.setOnClickListener(view -> {
            onFollowClick(view);
        });
    }

    private void onFollowClick(View view) {
        if (listener != null) {
            // A tap is tracked and forwarded only when a listener is set; otherwise it does
            // nothing.
            ClickTracker.INSTANCE.track();
            listener.onFollowClicked(view);
        }
    }

    public void showFollowTip(View view, @NonNull InfoDetailUserFollowBean item) {
        // A new popup is created on each call; when followed it shows "+1" anchored to the follow
        // layout.
        FollowTipPopup followTipPopup = new FollowTipPopup(context);
        if (item.isHasFollow()) {
            followTipPopup.setTipText("+1");
            followTipPopup.show(followLayout);
        } else {
            followTipPopup.hide();
        }
        // The selected state mirrors hasFollow in both branches.
        followLayout.setSelected(item.isHasFollow());
    }

    public void setUserInfo(@NonNull final InfoDetailUserFollowBean item) {
        // The numeric uid is turned into a string so equals can compare it with the bean's id; a
        // null bean id never matches.
        String myUid = String.valueOf(UserManager.getUid());
        String uid = item.getUserId();

        if(myUid.equals(uid)){
            // INVISIBLE keeps the button's space, so the name and time keep their layout position.
            followLayout.setVisibility(View.INVISIBLE);
            String status = item.getStatus();
            // Only the statuses "0", "1" and "2" set an icon; any other value, or another user's
            // content, leaves statusView as it was from earlier calls.
            if("0".equals(status)){
                statusView.setImageResource(ResourceIds.ic_user_status_0);
                statusView.setVisibility(View.VISIBLE);
            } else if("1".equals(status)){
                statusView.setImageResource(ResourceIds.ic_user_status_1);
                statusView.setVisibility(View.VISIBLE);
            } else if("2".equals(status)){
                statusView.setImageResource(ResourceIds.ic_user_status_2);
                statusView.setVisibility(View.VISIBLE);
            }
        } else {
            followLayout.setVisibility(View.VISIBLE);
        }
        nameView.setText(TextFormatter.format(item.getUserName()));
        timeView.setText(TextFormatter.format(item.getTime()));
        ImageLoader.loadAvatar(context, item.getUserHeadImg(), avatarView);
        // The listener replaces any earlier one and captures this bean, so taps open the profile
        // of the most recently bound user.
        avatarView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Navigator.openUserHome(context, item.getUserId());
            }
        });
        nameView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Navigator.openUserHome(context, item.getUserId());
            }
        });
        // Sets the initial follow state; showFollowTip updates it later.
        followLayout.setSelected(item.isHasFollow());
    }

    public void setOnFollowClickListener(FollowClickListener listener) {
        this.listener = listener;
    }

    public interface FollowClickListener {
        void onFollowClicked(View view);
    }
}
