/*
 * Shows two string wheels side by side in a bottom, full-width dialog. The option lists and
 * starting selections travel in the arguments bundle and are read back in initData; the two
 * callbacks are plain fields. Turning the primary wheel hands its new value and the secondary
 * picker to onChange, so the caller can refill that picker. Confirm reads both wheels and passes
 * the two values to onConfirm before dismissing.
 */
package com.valnetra.sports.dsty.ui.match.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import res.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.common.base.BaseDialogFragment;
import com.valnetra.sports.common.widget.picker.OptionPickerView;

import app.callback.ClickTracker;

import options.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import skin.SkinManager;

public class RankSelectDialog extends BaseDialogFragment {
    private OptionPickerView<String> primaryPicker;
    private OptionPickerView<String> secondaryPicker;
    private TextView cancelView;
    private TextView confirmView;

    private List<String> primaryOptions;
    private List<String> secondaryOptions;

    private String primarySelected;
    private String secondarySelected;


    /**
     * Receives the newly selected primary value and the secondary picker; the Integer it returns
     * is ignored.
     */
    private Function2<String, OptionPickerView<String>, Integer> onChange;
    /**
     * Receives the primary and secondary values shown when confirm is tapped; its Integer result
     * is ignored.
     */
    private Function2<String, String, Integer> onConfirm;


    /** Used when the system recreates the dialog; the options come back from the arguments. */
    public RankSelectDialog() {
        super();
    }

    /**
     * Both option lists must be non-null, because setupPickers calls size() on them. They are kept
     * in the arguments, with the selections, so a recreated dialog has them too.
     */
    public RankSelectDialog(
            List<String> primaryOptions,
            List<String> secondaryOptions,
            String primarySelected,
            String secondarySelected,
            Function2<String, String, Integer> onConfirm,
            Function2<String, OptionPickerView<String>, Integer> onChange) {
        super();
        Bundle args = new Bundle();
        // Both lists are copied into ArrayLists because the bundle accepts only that type.
        args.putStringArrayList("primaryOptions", new ArrayList<>(primaryOptions));
        args.putStringArrayList("secondaryOptions", new ArrayList<>(secondaryOptions));
        args.putString("primarySelected", primarySelected);
        args.putString("secondarySelected", secondarySelected);
        setArguments(args);
        this.onConfirm = onConfirm;
        this.onChange  = onChange;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.gux;
    }

    @Override
    protected void initData() {
        // Reading everything from the arguments, not from the constructor fields, gives the same
        // values whether the dialog was built directly or recreated.
        primaryOptions = getArguments().getStringArrayList("primaryOptions");
        secondaryOptions = getArguments().getStringArrayList("secondaryOptions");
        primarySelected = getArguments().getString("primarySelected");
        secondarySelected = getArguments().getString("secondarySelected");
        primaryPicker = (OptionPickerView) findViewById(IdRes.qta);
        secondaryPicker = (OptionPickerView) findViewById(IdRes.qt8);
        cancelView = findViewById(IdRes.qth);
        confirmView = findViewById(IdRes.qtd);
        setBottomGravity(true);
        setFullWidth(true);
    }

    @Override
    protected void initViews() {
        setupPickers();
    }

    @Override
    protected void initListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
        // Only the primary wheel reports changes; the secondary wheel is read only when confirm is
        // tapped.
        primaryPicker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int opt1Index, @Nullable String opt1Data, int opt2Index, @Nullable String opt2Data, int opt3Index, @Nullable String opt3Data) {
                if(onChange != null) onChange.invoke(opt1Data, secondaryPicker);
            }
        });
    }

    /**
     * Both wheels get identical styling: 16 sp text, seven visible rows, a 1-pixel divider and no
     * wrap-around.
     */
    private void setupPickers() {
        primaryPicker.setData(primaryOptions);
        primaryPicker.setTextSize(16.0f, true);
        primaryPicker.setAutoFitTextSize(true);
        if (SkinManager.getInstance().isDarkMode()) {
            primaryPicker.setSelectedItemTextColorRes(ColorRes.color_ffffff);
            primaryPicker.setNormalItemTextColorRes(ColorRes.grey_99);
        } else {
            primaryPicker.setSelectedItemTextColorRes(ColorRes.color_222222);
            primaryPicker.setNormalItemTextColorRes(ColorRes.color_4a4a4a);
        }
        primaryPicker.setSelectedTextSize(16.0f, true);
        primaryPicker.setVisibleItems(7);
        primaryPicker.setShowDivider(true);
        primaryPicker.setDividerColorRes(ColorRes.color_divider);
        primaryPicker.setDividerHeight(1.0f);
        primaryPicker.getOptionsWv1().setCyclic(false);

        secondaryPicker.setData(secondaryOptions);
        secondaryPicker.setTextSize(16.0f, true);
        secondaryPicker.setAutoFitTextSize(true);
        if (SkinManager.getInstance().isDarkMode()) {
            secondaryPicker.setSelectedItemTextColorRes(ColorRes.color_ffffff);
            secondaryPicker.setNormalItemTextColorRes(ColorRes.grey_99);
        } else {
            secondaryPicker.setSelectedItemTextColorRes(ColorRes.color_222222);
            secondaryPicker.setNormalItemTextColorRes(ColorRes.color_4a4a4a);
        }
        secondaryPicker.setSelectedTextSize(16.0f, true);
        secondaryPicker.setVisibleItems(7);
        secondaryPicker.setShowDivider(true);
        secondaryPicker.setDividerColorRes(ColorRes.color_divider);
        secondaryPicker.setDividerHeight(1.0f);
        secondaryPicker.getOptionsWv1().setCyclic(false);

        // The first option equal to the stored selection becomes the starting position. For
        // example, with three options and the third one stored, position 2 is selected. A null or
        // unknown selection matches nothing and leaves the default.
        for (int i = 0; i < primaryOptions.size(); i ++) {
            if(primaryOptions.get(i).equals(primarySelected)) {
                primaryPicker.setOpt1SelectedPosition(i);
                break;
            }
        }

        for (int i = 0; i < secondaryOptions.size(); i ++) {
            if(secondaryOptions.get(i).equals(secondarySelected)) {
                secondaryPicker.setOpt1SelectedPosition(i);
                break;
            }
        }


    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The click is tracked even when there is no onConfirm. The stored selections are overwritten
     * with the wheels' current values only when onConfirm exists.
     */
    private void onConfirmClick(View view) {
        ClickTracker.INSTANCE.track();
        if (onConfirm != null) {
            primarySelected = primaryPicker.getOpt1SelectedData();
            secondarySelected = secondaryPicker.getOpt1SelectedData();
            if(onConfirm != null) onConfirm.invoke(primarySelected, secondarySelected);
        }
        dismiss();
    }
}
