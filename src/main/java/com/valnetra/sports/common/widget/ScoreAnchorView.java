package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The round avatar of the anchor covering a match in the score list; it can pulse to show the
 * anchor is live.
 */
public class ScoreAnchorView extends AppCompatImageView {

    public ScoreAnchorView(Context context) {
        super(context);
    }

    public ScoreAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreAnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the anchor's avatar URL, cropped to a circle. */
    public void setAnchor(String avatarUrl) {
        Glide.with(getContext()).load(avatarUrl).apply(RequestOptions.circleCropTransform()).into(this);
    }

    /** Starts or stops the pulse. */
    public void setAnimated(boolean animated) {
        clearAnimation();
        if (animated) {
            ScaleAnimation pulse = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(600);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            startAnimation(pulse);
        }
    }
}
