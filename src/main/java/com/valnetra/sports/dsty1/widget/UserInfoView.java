package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.dsty1.data.UserInfoData;

import app.resources3.Ids;
import util.ImageLoader;

/**
 * Author line of a news row: avatar, nickname and post date. Taps on the avatar or the name go to
 * the listener set with setOnClickListeners. The avatar and the name carry the ids the row's
 * adapter compares: uiv_avatarId / uiv_nameId where the layout gives them, else the home rows' ids.
 */
public class UserInfoView extends LinearLayout {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView dateView;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, com.valnetra.sports.R.styleable.UserInfoView);
        avatarView = new ImageView(context);
        avatarView.setId(a.getResourceId(com.valnetra.sports.R.styleable.UserInfoView_uiv_avatarId, Ids.infoItemUserIcon));
        addView(avatarView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setId(a.getResourceId(com.valnetra.sports.R.styleable.UserInfoView_uiv_nameId, Ids.infoItemUserName));
        a.recycle();
        nameView.setPadding(size / 3, 0, 0, 0);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        dateView = new TextView(context);
        addView(dateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(UserInfoData data) {
        if (data == null) {
            return;
        }
        nameView.setText(data.getNickname());
        dateView.setText(data.getPostDate());
        ImageLoader.load(getContext(), data.getHeadImgUrl(), avatarView);
    }

    public void setOnClickListeners(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
        nameView.setOnClickListener(listener);
    }
}
