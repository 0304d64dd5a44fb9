/*
 * Draws a rounded follow button whose text, text colour and background all come from one stored
 * follow status. setFollowStatus stores any status, while the setSelected override maps a boolean
 * back onto a status and keeps a non-zero one as it is. refresh applies the status to the views
 * and runs after every change.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.R;

/**
 * Follow button: shows "follow" or, when selected, "followed". Status 3 means the two users
 * follow each other. Text theme 1 is the small (list) style. Built in code; FollowLayout1 and
 * FollowLayout2 are its variants.
 */
public class FollowLayout extends LinearLayout {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_FOLLOWED = 1;
    /**
     * Every non-zero status shows as followed; only 3 changes the text to the mutual wording.
     */
    public static final int STATUS_MUTUAL = 3;

    protected final TextView textView;
    private int followStatus = STATUS_NONE;
    /**
     * White text for the not-followed state, drawn on the blue background set in refresh.
     */
    private int colorNormal = 0xFFFFFFFF;
    private int colorSelected = 0xFF8C98B4;
    /**
     * One drawable for the button's whole life; refresh only changes its colour.
     */
    private final GradientDrawable background = new GradientDrawable();

    public FollowLayout(Context context) {
        this(context, null);
    }

    public FollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padH = dp(10);
        setPadding(padH, dp(3), padH, dp(3));
        background.setCornerRadius(dp(12));
        setBackground(background);
        textView = new TextView(context);
        textView.setTextSize(13);
        addView(textView);
        // Starts in the not-followed look before any status is set.
        refresh();
    }

    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** 0 not followed, 1 followed, 3 mutual. */
    public void setFollowStatus(int status) {
        followStatus = status;
        // Goes to the superclass directly so the status stored above is kept as given and refresh
        // runs only once.
        super.setSelected(status != STATUS_NONE);
        refresh();
    }

    /** 1: small list style; anything else: normal. */
    public void setTextTheme(int theme) {
        textView.setTextSize(theme == 1 ? 12 : 13);
    }

    /** Text colour of the selected (followed) state, a colour resource. */
    public void setTextColorSelect(int colorRes) {
        // Takes a colour resource id and resolves it against the current theme; the not-followed
        // colour has no setter.
        colorSelected = getResources().getColor(colorRes, getContext().getTheme());
        refresh();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // true keeps a non-zero status (3 stays mutual) and turns 0 into 1; false always resets to
        // 0.
        followStatus = selected ? (followStatus == STATUS_NONE ? STATUS_FOLLOWED : followStatus) : STATUS_NONE;
        refresh();
    }

    /**
     * Followed states get grey background and the selected text colour; not followed gets blue
     * background and white text.
     */
    private void refresh() {
        boolean followed = followStatus != STATUS_NONE;
        if (followStatus == STATUS_MUTUAL) {
            textView.setText(R.string.projcore_follow_mutual);
        } else {
            textView.setText(followed ? R.string.projcore_followed : R.string.projcore_follow);
        }
        textView.setTextColor(followed ? colorSelected : colorNormal);
        background.setColor(followed ? 0xFFF1F3F7 : 0xFF3683FF);
    }
}
