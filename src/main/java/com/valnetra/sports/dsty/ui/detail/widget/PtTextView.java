/*
 * Shows one prediction line for a match: a result icon, a title, a result text and an optional
 * divider. bindData uses the match scores and the type to choose a hit or miss icon. For type 0 it
 * also builds a coloured win/draw/loss label from the scores. A status other than 3 replaces the
 * icon with a waiting one, and explicit title or result strings take priority over the computed
 * label.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.PtMatchBean;
import com.github.skin.supportappcompat.widget.SkinCompatFrameLayout;

import span.SpanUtils;

public class PtTextView extends SkinCompatFrameLayout {
    private ImageView icon;
    private TextView titleText, resultText;
    private View divider;

    public PtTextView(@NonNull Context context) {
        this(context, null);
    }

    public PtTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The layout is inflated directly into this frame, so findViewById works on the frame itself.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_pt_text, this);
        icon = findViewById(IdRes.iv_icon);
        titleText = findViewById(IdRes.tv_title);
        resultText = findViewById(IdRes.tv_result);
        divider = findViewById(IdRes.v_divider);
    }

    /**
     * Example: type 0 with scores 2–1 builds the coloured home-win/away-loss text and picks hit or
     * miss from adWDLoseP. When both scores are -1, the switch is skipped and no icon or label
     * comes from the scores.
     */
    public void bindData(PtMatchBean data, String title, String result, int type) {
        SpannableStringBuilder builder = null;
        if (data.homeTeamScore != -1 || data.awayTeamScore != -1) {
            switch (type) {
                case 0:
                    // Within the label, the home part is drawn red and the away part green. A draw
                    // produces a single green label instead of two parts.
                    if (data.homeTeamScore > data.awayTeamScore) {
                        builder = new SpannableStringBuilder();
                        builder.append(SpanUtils.colorText("主胜", Color.parseColor("#E82D2D"))).append(SpanUtils.colorText(" 客负", Color.parseColor("#08B803")));
                    } else if (data.homeTeamScore < data.awayTeamScore) {
                        builder = new SpannableStringBuilder();
                        builder.append(SpanUtils.colorText("主负", Color.parseColor("#E82D2D"))).append(SpanUtils.colorText(" 客胜", Color.parseColor("#08B803")));
                    } else if (data.homeTeamScore == data.awayTeamScore) {
                        builder = new SpannableStringBuilder();
                        builder.append(SpanUtils.colorText("平局", Color.parseColor("#009900")));
                    }
                    icon.setImageResource(data.adWDLoseP ? DrawableIds.ic_pt_hit : DrawableIds.ic_pt_miss);
                    break;
                // Types 1 to 4 only set the icon from their own flag. Any other type value leaves
                // the icon as it was and builds no label.
                case 1:
                    icon.setImageResource(data.adScoreP ? DrawableIds.ic_pt_hit : DrawableIds.ic_pt_miss);
                    break;
                case 2:
                    icon.setImageResource(data.adHP ? DrawableIds.ic_pt_hit : DrawableIds.ic_pt_miss);
                    break;
                case 3:
                    icon.setImageResource(data.adCornerP ? DrawableIds.ic_pt_hit : DrawableIds.ic_pt_miss);
                    break;
                case 4:
                    icon.setImageResource(data.adTotalGoalP ? DrawableIds.ic_pt_hit : DrawableIds.ic_pt_miss);
                    break;
            }
        }
        // This runs after the switch, so for any status other than 3 the waiting icon replaces
        // whatever icon was chosen above.
        if (data.matchStatus != 3) {
            icon.setImageResource(DrawableIds.ic_pt_waiting);
        }
        divider.setVisibility(type == 0 ? GONE : VISIBLE);
        // An empty title leaves the previously shown title in place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // A non-empty result string always wins. The computed label is used only when result is
        // empty and a label was built, which happens only for type 0.
        if (!TextUtils.isEmpty(result)) {
            resultText.setText(result);
        } else {
            if (builder != null) {
                resultText.setText(builder);
            }
        }
    }

}
