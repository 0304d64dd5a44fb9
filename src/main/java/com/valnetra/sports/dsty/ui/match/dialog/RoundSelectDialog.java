/*
 * Shows a bottom-anchored, full-width dialog with up to three cascading wheel pickers for group,
 * round and BO, built from a list of RoundInfo given before display. initData finds the views and
 * works out from the data how many levels exist. It hides the pickers that are not needed and
 * wires each picker's selection callback, and initViews then fills the visible pickers through
 * getOptions. The three index fields are the shared selection state: picking a group resets round
 * and BO to 0 and reloads the lower pickers, and picking a round resets BO. Confirm passes the
 * three indices to the listener, while cancel only dismisses.
 */
package com.valnetra.sports.dsty.ui.match.dialog;

import android.view.View;
import android.widget.TextView;

import resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.RoundInfo;
import com.valnetra.sports.baselib.api.data.RoundItem;
import com.valnetra.sports.common.base.BaseDialogFragment;
import com.valnetra.sports.common.widget.picker.OptionPickerView;

import app.callback.ClickTracker;

import java.util.LinkedList;
import java.util.List;

import skin.SkinManager;

public class RoundSelectDialog extends BaseDialogFragment {

    private TextView cancelView;
    private TextView confirmView;

    private OptionPickerView<String> groupPicker;
    private OptionPickerView<String> roundPicker;
    private OptionPickerView<String> boPicker;

    /**
     * Zero-based selection state, seeded by setSelection and changed by the wheel callbacks; the
     * indices point into roundInfos, the chosen group's round list and that round's BO list.
     */
    private int groupIndex = 0;
    private int roundIndex = 0;
    private int boIndex = 0;

    private List<RoundInfo> roundInfos;
    private OnRoundSelectListener listener;


    /**
     * Number of picker levels the data supports, 1 to 3 once initData has run and 0 before that;
     * getOptions reads it to decide whether rounds and BOs exist.
     */
    private int level;

    /**
     * Applies the data, the skin-dependent text colours and the shared styling to one picker, then
     * moves it to selectedPosition. Does nothing while roundInfos is null. The colours follow the
     * night-mode flag read at this call, so a picker changes colour only when it is set up again.
     */
    private void setupPicker(OptionPickerView<String> optionPicker, List<String> optionData, int selectedPosition) {
        if (roundInfos == null) {
            return;
        }

        optionPicker.setData(optionData);
        optionPicker.setTextSize(16.0F, true);
        optionPicker.setAutoFitTextSize(true);
        if (SkinManager.getInstance().isNightMode()) {
            optionPicker.setSelectedItemTextColorRes(ColorRes.color_e6ffffff);
            optionPicker.setNormalItemTextColorRes(ColorRes.white_99);
            optionPicker.setDividerColorRes(ColorRes.color_skin_match_line_top);
        } else {
            optionPicker.setSelectedItemTextColorRes(ColorRes.color_2c2a29);
            optionPicker.setNormalItemTextColorRes(ColorRes.grey_4a);
            optionPicker.setDividerColorRes(ColorRes.color_skin_match_line_top);
        }
        optionPicker.setLineSpacing(16.0F, true);
        optionPicker.setVisibleItems(7);
        optionPicker.setShowDivider(true);
        optionPicker.setDividerHeight(1.0F);
        optionPicker.getOptionsWv1().setCyclic(false);
        optionPicker.getOptionsWv1().setCyclic(false);
        optionPicker.setTextBoundaryMargin(20.0F, true);
        optionPicker.setResetSelectedPosition(true);
        optionPicker.setOpt1SelectedPosition(selectedPosition);
    }

    /**
     * Group wheel callback, which uses only optionIndex1. Round and BO are reset to 0 because the
     * old indices may not exist in the new group, and the lower pickers are then reloaded. Each
     * reload is skipped when getOptions returns null for a level the data lacks.
     */
    private void onGroupSelected(int optionIndex1, String data1,
                                 int optionIndex2, String data2,
                                 int optionIndex3, String data3) {
        groupIndex = optionIndex1;
        roundIndex = 0;
        boIndex = 0;
        List<String> round = getOptions(2);
        if (round != null) {
            setupPicker(roundPicker, round, roundIndex);
        }

        List<String> bos = getOptions(3);
        if (bos != null) {
            setupPicker(boPicker, bos, roundIndex);
        }
    }

    /**
     * Round wheel callback: stores the round, keeps the group, and reloads the BO picker from that
     * round's list at position 0.
     */
    private void onRoundSelected(int optionIndex1, String data1,
                                 int optionIndex2, String data2,
                                 int optionIndex3, String data3) {
        roundIndex = optionIndex1;
        boIndex = 0;
        List<String> bos = getOptions(3);
        if (bos != null) {
            setupPicker(boPicker, bos, boIndex);
        }
    }

    /**
     * BO wheel callback; no picker sits below BO, so only the index is stored.
     */
    private void onBoSelected(int optionIndex1, String data1,
                              int optionIndex2, String data2,
                              int optionIndex3, String data3) {
        boIndex = optionIndex1;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.dialog_round_select;
    }

    /**
     * Fills the pickers starting at the current indices. getOptions(2) and getOptions(3) depend on
     * the level from initData; while level is still 0 both return null and only the group picker
     * is filled.
     */
    @Override
    protected void initViews() {
        if (roundInfos == null) {
            return;
        }
        setupPicker(groupPicker, getOptions(1), groupIndex);
        List<String> round = getOptions(2);
        if (round != null) {
            setupPicker(roundPicker, round, roundIndex);
        }
        List<String> bos = getOptions(3);
        if (bos != null) {
            setupPicker(boPicker, bos, boIndex);
        }

    }

    /**
     * Binds the views, derives the level and picker visibility, and registers the wheel callbacks.
     * roundInfos must be set beforehand because it is iterated here with no null check.
     */
    @Override
    protected void initData() {
        cancelView = findViewById(IdRes.tv_round_cancel);
        confirmView = findViewById(IdRes.tv_round_confirm);

        groupPicker = findViewById(IdRes.picker_group);
        roundPicker = findViewById(IdRes.picker_round);
        boPicker = findViewById(IdRes.picker_bo);

        // 1：仅分组，2：分组+轮次，3：分组+轮次+BO
        level = 1;
        // The level is the deepest data found in any group: 2 once any group has a round, 3 once
        // any round has a non-empty boList. Example: group A with no rounds and group B with one
        // round holding two BOs give level 3.
        for (int i = 0; i < roundInfos.size(); i++) {
            for (int j = 0; j < roundInfos.get(i).getRoundList().size(); j++) {
                level = Math.max(level, 2);
                if (roundInfos.get(i).getRoundList().get(j).boList.size() > 0) {
                    level = 3;
                }
            }
        }

        // Pickers below the level are hidden. At levels 2 and 3 the group picker is also hidden
        // when there is exactly one group; at level 1 it stays visible as the only picker.
        if (level == 1) {
            roundPicker.setVisibility(View.GONE);
            boPicker.setVisibility(View.GONE);

        } else if (level == 2) {
            boPicker.setVisibility(View.GONE);
            if (roundInfos.size() == 1) {
                groupPicker.setVisibility(View.GONE);
            }
        } else if (level == 3) {
            if (roundInfos.size() == 1) {
                groupPicker.setVisibility(View.GONE);
            }

        }

        groupPicker.setOnOptionsSelectedListener((optionIndex1, data1, optionIndex2, data2, optionIndex3, data3) -> {
            onGroupSelected(optionIndex1, data1, optionIndex2, data2, optionIndex3, data3);
        });
        roundPicker.setOnOptionsSelectedListener((optionIndex1, data1, optionIndex2, data2, optionIndex3, data3) -> {
            onRoundSelected(optionIndex1, data1, optionIndex2, data2, optionIndex3, data3);
        });
        boPicker.setOnOptionsSelectedListener((optionIndex1, data1, optionIndex2, data2, optionIndex3, data3) -> {
            onBoSelected(optionIndex1, data1, optionIndex2, data2, optionIndex3, data3);

        });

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
     * Builds the labels for one picker. Type 1 gives every group name, type 2 the current group's
     * round names when the level is above 1, and any other type the current round's BO list when
     * the level is above 2. Otherwise it returns null, which callers treat as the level being
     * absent; for example, at level 2 getOptions(3) returns null. Types 2 and 3 read groupIndex
     * and roundIndex, so both must be in range for the data.
     */
    List<String> getOptions(int type) {
        if (type == 1) {
            List<String> groupList = new LinkedList<>();
            for (int i = 0; i < roundInfos.size(); i++) {
                groupList.add(roundInfos.get(i).getGroupName());
            }
            return groupList;
        }
        if (type == 2) {
            if (level > 1) {
                List<RoundItem> roundList = roundInfos.get(groupIndex).getRoundList();
                List<String> rounds = new LinkedList<>();
                for (int i = 0; i < roundList.size(); i++) {
                    rounds.add(roundList.get(i).round);
                }
                return rounds;
            }
        } else if (level > 2) {
            // Returns the round item's own boList, not a copy. A group without rounds has no BOs.
            List<RoundItem> roundList = roundInfos.get(groupIndex).getRoundList();
            return roundList.isEmpty() ? new LinkedList<>() : roundList.get(roundIndex).boList;
        }

        return null;
    }

    /**
     * 设置选中项
     */
    public RoundSelectDialog setSelection(int groupIndex, int roundIndex, int boIndex) {
        // Stored without range checks; initViews uses them as starting positions, so they take
        // effect only if set before the views are filled.
        this.groupIndex = groupIndex;
        this.roundIndex = roundIndex;
        this.boIndex = boIndex;
        return this;
    }

    /**
     * 设置数据
     */
    public RoundSelectDialog setRoundInfos(List<RoundInfo> infos) {
        // Kept by reference; it must be set before the dialog is shown, because initData iterates
        // it.
        this.roundInfos = infos;
        return this;
    }

    /**
     * Returns 0 until initData has computed the level.
     */
    public int getLevel() {
        return level;
    }

    /**
     * 设置监听
     */
    public RoundSelectDialog setListener(OnRoundSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnRoundSelectListener {
        void onSelected(int groupIndex, int roundIndex, int boIndex);
    }

    /**
     * Reports the stored indices rather than labels; they are positions in the list given to
     * setRoundInfos. The click is tracked and the dialog dismissed whether or not a listener is
     * set.
     */
    private void onConfirmClick(View view) {
        ClickTracker.holder.trackClick();

        if (listener != null) {
            listener.onSelected(groupIndex, roundIndex, boIndex);
        }
        dismiss();
    }
}
