/*
 * Shows a bottom-anchored, full-width dialog with one wheel listing the seasons given by
 * setSeasons. initData binds the picker and the two buttons. initViews fills and styles the wheel
 * and preselects the entry whose season id matches the season given by setSelectedSeason. On
 * confirm, the season currently under the wheel is read back from the picker and passed to the
 * listener, while cancel only dismisses.
 */
package com.valnetra.sports.dsty.ui.match.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import theme.ThemeColors;

import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.common.base.BaseDialogFragment;
import com.valnetra.sports.common.widget.picker.OptionPickerView;

import app.callback.ClickTracker;

import java.util.List;

import skin.SkinManager;

public class SeasonSelectDialog extends BaseDialogFragment {

    private TextView cancelView;
    private TextView confirmView;

    private OptionPickerView<MatchLibSeason> seasonPicker;

    /**
     * Kept by reference; while null, setupPicker returns early and the wheel stays empty.
     */
    private List<MatchLibSeason> seasons;
    /**
     * Used only to pick the starting position; it is not updated as the wheel moves.
     */
    private MatchLibSeason selectedSeason;

    private OnSeasonSelectListener listener;

    /**
     * Styles the wheel by night-mode state, then finds selectedSeason in the list by season id
     * using TextUtils.equals, which treats two null ids as equal. The first match wins. With no
     * match or no selectedSeason, setOpt1SelectedPosition is never called and the wheel keeps its
     * default position.
     */
    private void setupPicker() {
        if (seasons == null) {
            return;
        }

        seasonPicker.setData(seasons);
        seasonPicker.setTextSize(16.0F, true);
        seasonPicker.setAutoFitTextSize(true);
        if (SkinManager.getInstance().isNightMode()) {
            seasonPicker.setSelectedItemTextColorRes(ThemeColors.color_ccffffff);
            seasonPicker.setNormalItemTextColorRes(ThemeColors.color_66ffffff);
        } else {
            seasonPicker.setSelectedItemTextColorRes(ThemeColors.color_505B71);
            seasonPicker.setNormalItemTextColorRes(ThemeColors.color_9BA7BD);
        }
        seasonPicker.setLineSpacing(16.0F, true);
        seasonPicker.setVisibleItems(7);
        seasonPicker.setShowDivider(true);
        seasonPicker.setDividerColorRes(ColorRes.color_skin_match_line_top);
        seasonPicker.setDividerHeight(1.0F);
        seasonPicker.getOptionsWv1().setCyclic(false);


        if (selectedSeason == null) {
            return;
        }

        for (int i = 0; i < seasons.size(); i++) {
            if (TextUtils.equals(seasons.get(i).getSeasonId(), selectedSeason.getSeasonId())) {
                seasonPicker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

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
        seasonPicker = findViewById(IdRes.picker_season);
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
    public SeasonSelectDialog setSeasons(List<MatchLibSeason> seasons) {
        this.seasons = seasons;
        return this;
    }

    /**
     * 设置选中项
     */
    public SeasonSelectDialog setSelectedSeason(MatchLibSeason selectedSeason) {
        this.selectedSeason = selectedSeason;
        return this;
    }

    /**
     * 设置选中监听
     */
    public SeasonSelectDialog setListener(OnSeasonSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSeasonSelectListener {
        void onSelected(MatchLibSeason season);
    }

    /**
     * The result comes from the picker, not from selectedSeason, so it reflects where the wheel
     * was left. Tracking and dismissal happen whether or not a listener is set.
     */
    private void onConfirmClick(View view) {
        ClickTracker.holder.trackClick();
        if (listener != null) {
            MatchLibSeason selectSeason = seasonPicker.getOpt1SelectedData();
            listener.onSelected(selectSeason);
        }
        dismiss();
    }
}
