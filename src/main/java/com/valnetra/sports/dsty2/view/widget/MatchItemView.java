/*
 * Binds one match row: a header line with two times and a match name, two team names with logos, a
 * centre score or "VS" label, an optional read-time label and an optional right arrow. The
 * constructor inflates the layout and caches each child view, and setMatchItemDetail then pushes
 * one MatchItemBean into those cached views, so it must only be called after construction. Clicks
 * on the arrow and on the jump button are forwarded to the two listener fields, which are read at
 * click time. The view also exposes its own LifecycleRegistry so it can be passed wherever a
 * LifecycleOwner is expected.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.valnetra.sports.dsty2.model.entity.MatchItemBean;

import listener.ClickListener;

import util.DensityUtils;

import odds.OddsFormatter;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import util.ImageLoader;

public class MatchItemView extends RelativeLayout implements LifecycleOwner {

    private Context context;

    private View jumpButton;
    private TextView leftTimeText;
    private TextView rightTimeText;
    private TextView matchNameText;
    private TextView hostNameText;
    private TextView guestNameText;
    private ImageView hostLogoImage;
    private ImageView guestLogoImage;
    private TextView scoreText;

    /**
     * Created in the constructor and returned unchanged by getLifecycle for the life of the view.
     */
    private LifecycleRegistry lifecycleRegistry;

    public MatchItemView(Context context) {
        this(context, null);
    }

    public MatchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        lifecycleRegistry = new LifecycleRegistry(this);

        initViews();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    private TextView readTimeText;
    private View rightArrowView;

    private void initViews() {
        // Clears existing children first, so running this again replaces the inflated row instead
        // of stacking a second copy.
        removeAllViews();

        LayoutInflater infalter = LayoutInflater.from(getContext());
        // Inflating against this parent with attachToRoot false lets the row's root layout params
        // be built as RelativeLayout params before addView attaches it.
        View contentView = infalter.inflate(LayoutRes.layout_match_item, this, false);
        addView(contentView);

        jumpButton = contentView.findViewById(IdRes.button_jump);
        leftTimeText = contentView.findViewById(IdRes.text_left_time);
        rightTimeText = contentView.findViewById(IdRes.text_right_time);
        matchNameText = contentView.findViewById(IdRes.text_match_name);
        hostNameText = contentView.findViewById(IdRes.text_host_name);
        guestNameText = contentView.findViewById(IdRes.text_guest_name);
        hostLogoImage = contentView.findViewById(IdRes.image_host_logo);
        guestLogoImage = contentView.findViewById(IdRes.image_guest_logo);
        scoreText = contentView.findViewById(IdRes.text_score);
        readTimeText = contentView.findViewById(IdRes.text_read_time);
        rightArrowView = contentView.findViewById(IdRes.image_right_arrow);

        // The listener field is checked on each click rather than captured here, so
        // setOnClickOpenListener may be called before or after this runs, and a null listener
        // turns the click into a no-op.
        rightArrowView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (openListener != null) {
                    openListener.onOpenClick();
                }
            }
        });

        jumpButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (jumpListener != null) {
                    jumpListener.onJumpClick();
                }
            }
        });
    }

    /**
     * Only states 2 and 3 change the label's text and color; any other value leaves both
     * untouched, which is harmless because setMatchItemDetail hides the label for those states.
     */
    private void setReadTimeText(int state) {
        if (null != readTimeText) {
            if (2 == state) {
                readTimeText.setText(context.getResources().getString(StringRes.dsty_game_run));
                readTimeText.setTextColor(context.getResources().getColor(ColorRes.color_ff6b00));
            } else if (3 == state) {
                readTimeText.setText(context.getResources().getString(StringRes.dsty_game_run_finish));
                readTimeText.setTextColor(context.getResources().getColor(ColorRes.color_999999));
            }
        }
    }

    /**
     * The bean must not be null, since its getters are called without a check. Each call sets
     * text, visibility or color on the cached children, so a reused row does not keep values left
     * from an earlier bean.
     */
    public void setMatchItemDetail(MatchItemBean matchItemBean) {
        leftTimeText.setText(OddsFormatter.format(matchItemBean.getLeftTime()));
        String rTime = matchItemBean.getRightTime();
        // A null or empty right time hides the label with GONE, so it takes no space in the
        // layout.
        if (!TextUtils.isEmpty(rTime)) {
            rightTimeText.setVisibility(VISIBLE);
            rightTimeText.setText(rTime);
        } else {
            rightTimeText.setVisibility(GONE);
        }

        matchNameText.setText(OddsFormatter.format(matchItemBean.getMatchName()));
        hostNameText.setText(OddsFormatter.format(matchItemBean.getHostTeamName()));
        guestNameText.setText(OddsFormatter.format(matchItemBean.getGuestTeamName()));

        ImageLoader.load(context, matchItemBean.getHostTeamLogoUrl(), hostLogoImage);
        ImageLoader.load(context, matchItemBean.getGuestTeamLogoUrl(), guestLogoImage);

        //比分
        String hostScore = matchItemBean.getHostScore();
        String guestScore = matchItemBean.getGuestScore();

        // A score is shown only when both sides are non-empty and the match is finished; for
        // example host "2" and guest "1" give "2-1" in the highlight color, while a missing side
        // or an unfinished match falls back to "VS".
        if (!TextUtils.isEmpty(hostScore) &&
                !TextUtils.isEmpty(guestScore) &&
                matchItemBean.isFinishMatch()) {
            scoreText.setText(hostScore + "-" + guestScore);
            scoreText.setTextColor(context.getResources().getColor(ColorRes.color_f76e00));
        } else {
            scoreText.setText("VS");
            scoreText.setTextColor(context.getResources().getColor(ColorRes.color_1e1e1e));
        }

        // The cast assumes the right-time label sits directly in a RelativeLayout in the inflated
        // layout; any other parent type would throw ClassCastException here.
        RelativeLayout.LayoutParams params = (LayoutParams) rightTimeText.getLayoutParams();
        boolean isShowRightSmall = matchItemBean.isShowRightSmall();


        // The right margin is 45dp whenever the arrow is shown, and also when it is hidden but the
        // item is a detail row. It drops to 8dp only when there is neither an arrow nor a detail
        // flag.
        if (isShowRightSmall) {
            rightArrowView.setVisibility(VISIBLE);
            params.rightMargin = DensityUtils.dp2px(45);
        } else {
            rightArrowView.setVisibility(GONE);
            if (matchItemBean.isDetail()) {
                params.rightMargin = DensityUtils.dp2px(45);
            } else {
                params.rightMargin = DensityUtils.dp2px(8);
            }
        }

        // The background depends only on the detail flag and is independent of the arrow decision
        // above.
        if (matchItemBean.isDetail()) {
            rightTimeText.setBackgroundResource(ResourceIds.green_btn);
        } else {
            rightTimeText.setBackgroundResource(ResourceIds.blue_btn);
        }

        // The read-time label is visible only for states 2 and 3; setReadTimeText then picks its
        // text and color.
        int state = matchItemBean.getState();
        if (2 == state
                || 3 == state) {
            readTimeText.setVisibility(VISIBLE);
            setReadTimeText(state);
        } else {
            readTimeText.setVisibility(GONE);
        }
    }

    /**
     * Both stay null until their setters run; each click handler checks for null before calling.
     */
    private OnOpenClickListener openListener;
    private OnJumpClickListener jumpListener;

    public interface OnOpenClickListener {
        void onOpenClick();
    }

    public interface OnJumpClickListener {
        void onJumpClick();
    }

    public void setOnClickOpenListener(OnOpenClickListener listener) {
        this.openListener = listener;
    }

    public void setOnJumpClickListener(OnJumpClickListener listener) {
        this.jumpListener = listener;
    }
}
