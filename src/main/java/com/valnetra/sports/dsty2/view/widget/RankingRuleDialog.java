/*
 * Displays ranking-rule text in a centred dialog. showRankingRules calls show() before it writes
 * any text. show() triggers onCreate the first time, and onCreate inflates the layout, configures
 * the window and binds the six rule TextViews and the three list titles. Only after that can the
 * rule values be written into those fields.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty2.model.entity.MaterialRankRule;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StyleRes;

/**
 * The six fields stay null until onCreate runs, so they are filled only after show().
 */
public class RankingRuleDialog extends Dialog {
    private TextView wRateLimitText;
    private TextView wRateConditionText;
    private TextView responseLimitText;
    private TextView responseConditionText;
    private TextView hitrowLimitText;
    private TextView hitrowConditionText;

    /**
     * Uses the common_dialog style by default.
     */
    public RankingRuleDialog(@NonNull Context context) {
        this(context, StyleRes.common_dialog);
    }

    public RankingRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * show() must come first. On the first call it runs onCreate, which assigns the TextView
     * fields that the setText calls below rely on. With a null rule the dialog still opens,
     * showing only the layout's own text plus the titles set in onCreate. Each list gets two
     * lines: a limit line built from the list limit, and a condition line built from the lowest
     * weekly publish count plus a rate or count threshold. Every number passes through
     * NumberUtils.formatNumber.
     */
    public void showRankingRules(MaterialRankRule materialRankRule) {
        show();
        if (materialRankRule != null) {
            String wRateListLimit = materialRankRule.getWRateListLimit();
            String wRateListLowestWeeklyPublish = materialRankRule.getWRateListLowestWeeklyPublish();
            String wRateListLowestHitrate = materialRankRule.getWRateListLowestHitrate();
            String responseListLimit = materialRankRule.getResponseListLimit();
            String responseListLowestWeeklyPublish = materialRankRule.getResponseListLowestWeeklyPublish();
            String responseListLowestResponserate = materialRankRule.getResponseListLowestResponserate();
            String hitrowListLimit = materialRankRule.getHitrowListLimit();
            String hitrowListLowestWeeklyPublish = materialRankRule.getHitrowListLowestWeeklyPublish();
            String hitrowListLowestHitrowTimes = materialRankRule.getHitrowListLowestHitrowTimes();

            wRateLimitText.setText("·有料" + ApiConstants.WIN_RATE_LABEL + "前" + NumberUtils.formatNumber(wRateListLimit) + "位的专家");
            wRateConditionText.setText("·最近7天发布有效方案≥" + NumberUtils.formatNumber(wRateListLowestWeeklyPublish) + "个，且" + ApiConstants.WIN_RATE_LABEL + "≥" + NumberUtils.formatNumber(wRateListLowestHitrate) + "%");

            responseLimitText.setText("·有料" + ApiConstants.RESPONSE_RATE_LABEL + "前" + NumberUtils.formatNumber(responseListLimit) + "位的专家");
            responseConditionText.setText("·最近7天发布有效方案≥" + NumberUtils.formatNumber(responseListLowestWeeklyPublish) + "个，且" + ApiConstants.RESPONSE_RATE_LABEL + "≥" + NumberUtils.formatNumber(responseListLowestResponserate) + "%");

            hitrowLimitText.setText("·有料" + ApiConstants.HIT_ROW_LABEL + "数前" + NumberUtils.formatNumber(hitrowListLimit) + "位专家");
            hitrowConditionText.setText("·最近7天发布有效方案≥" + NumberUtils.formatNumber(hitrowListLowestWeeklyPublish) + "个，且" + ApiConstants.HIT_ROW_LABEL + "数≥" + NumberUtils.formatNumber(hitrowListLowestHitrowTimes) + "次");

        }
    }

    /**
     * Touches outside do not cancel the dialog, so the close icon is the only dismissal wired up
     * here. The window is centred and its width wraps the content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_ranking_rule);

        Window dialogWindow = getWindow();
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        findViewById(IdRes.iv_close).setOnClickListener(this::onCloseClicked);

        wRateLimitText = findViewById(IdRes.tv_wrate_limit);
        wRateConditionText = findViewById(IdRes.tv_wrate_condition);
        responseLimitText = findViewById(IdRes.tv_response_limit);
        responseConditionText = findViewById(IdRes.tv_response_condition);
        hitrowLimitText = findViewById(IdRes.tv_hitrow_limit);
        hitrowConditionText = findViewById(IdRes.tv_hitrow_condition);

        // The three list titles are fixed text built from ApiConstants, so they are set here once
        // rather than in showRankingRules.
        TextView tvWrateRank = findViewById(IdRes.tv_wrate_rank);
        tvWrateRank.setText(ApiConstants.WIN_RATE_TITLE + "榜");
        TextView tvContinuousRank = findViewById(IdRes.tv_continuous_rank);
        tvContinuousRank.setText(ApiConstants.HIT_ROW_LABEL + "榜");
        TextView tvResponseRank = findViewById(IdRes.tv_response_rank);
        tvResponseRank.setText(ApiConstants.RESPONSE_TITLE + "榜");
    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }
}
