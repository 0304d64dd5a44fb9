/*
 * Shows a bottom-anchored, full-width dialog with one wheel of team seasons, reusing the
 * season-select layout and its view ids. setTeamSeasons and setSelectedTeamSeason supply the data
 * and the preselection. initViews fills the wheel and moves it to the first entry whose year
 * equals the preselected one. Confirm passes the item under the wheel to the listener, and cancel
 * only dismisses.
 */
package com.valnetra.sports.dsty.ui.match.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import theme.ThemeColors;

import com.valnetra.sports.baselib.api.data.MatchLibTeamSeason;
import com.valnetra.sports.common.base.BaseDialogFragment;
import com.valnetra.sports.common.widget.picker.OptionPickerView;

import app.callback.ClickTracker;

import java.util.List;

import skin.SkinManager;

/**
 * 球队赛季选择
 */
public class TeamSeasonSelectDialog extends BaseDialogFragment {

    private TextView cancelView;
    private TextView confirmView;

    private OptionPickerView<MatchLibTeamSeason> teamSeasonPicker;

    /**
     * Kept by reference; while null, setupPicker returns early and the wheel stays empty.
     */
    private List<MatchLibTeamSeason> teamSeasons;
    /**
     * Used only to choose the starting position; wheel movement does not update it.
     */
    private MatchLibTeamSeason selectedTeamSeason;

    private OnTeamSeasonSelectListener listener;

    /**
     * Styles the wheel by night-mode state, then matches the preselection by year string with
     * TextUtils.equals rather than by object. When two entries share a year, only the first of
     * them can be preselected. With no match, or no preselection, the wheel keeps its default
     * position.
     */
    private void setupPicker() {
        if (teamSeasons == null) {
            return;
        }

        teamSeasonPicker.setData(teamSeasons);
        teamSeasonPicker.setTextSize(16.0F, true);
        teamSeasonPicker.setAutoFitTextSize(true);
        if (SkinManager.getInstance().isNightMode()) {
            teamSeasonPicker.setSelectedItemTextColorRes(ThemeColors.color_ccffffff);
            teamSeasonPicker.setNormalItemTextColorRes(ThemeColors.color_66ffffff);
        } else {
            teamSeasonPicker.setSelectedItemTextColorRes(ThemeColors.color_505B71);
            teamSeasonPicker.setNormalItemTextColorRes(ThemeColors.color_9BA7BD);
        }
        teamSeasonPicker.setLineSpacing(16.0F, true);
        teamSeasonPicker.setVisibleItems(7);
        teamSeasonPicker.setShowDivider(true);
        teamSeasonPicker.setDividerColorRes(ColorRes.color_skin_match_line_top);
        teamSeasonPicker.setDividerHeight(1.0F);
        teamSeasonPicker.getOptionsWv1().setCyclic(false);


        if (selectedTeamSeason == null) {
            return;
        }

        for (int i = 0; i < teamSeasons.size(); i++) {
            if (TextUtils.equals(teamSeasons.get(i).getYear(), selectedTeamSeason.getYear())) {
                teamSeasonPicker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    /**
     * Shares the season dialog's layout, which is why initData looks up the season view ids.
     */
    @Override
    protected int getLayoutId() {
        return LayoutRes.dialog_season_select;
    }

    @Override
    protected void initViews() {
        setupPicker();
    }

    @Override
    protected void initData() {
        teamSeasonPicker = findViewById(IdRes.picker_season);
        cancelView = findViewById(IdRes.tv_season_cancel);
        confirmView = findViewById(IdRes.tv_season_confirm);

        setBottomGravity(true);
        setFullWidth(true);
    }

    @Override
    protected void initListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Dismisses without notifying the listener.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 设置数据
     */
    public TeamSeasonSelectDialog setTeamSeasons(List<MatchLibTeamSeason> teamSeasons) {
        this.teamSeasons = teamSeasons;
        return this;
    }

    /**
     * 设置选中项
     */
    public TeamSeasonSelectDialog setSelectedTeamSeason(MatchLibTeamSeason selectedTeamSeason) {
        this.selectedTeamSeason = selectedTeamSeason;
        return this;
    }

    /**
     * 设置选中监听
     */
    public TeamSeasonSelectDialog setListener(OnTeamSeasonSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnTeamSeasonSelectListener {
        void onSelected(MatchLibTeamSeason selectedTeamSeason);
    }

    /**
     * Reads the item from the picker, not from selectedTeamSeason, so the listener gets the
     * wheel's final position. The click is tracked and the dialog dismissed even when no listener
     * is set.
     */
    private void onConfirmClick(View v) {
        ClickTracker.holder.trackClick();
        if (listener != null) {
            MatchLibTeamSeason selectTeamSeason = teamSeasonPicker.getOpt1SelectedData();
            listener.onSelected(selectTeamSeason);
        }
        dismiss();
    }

}
