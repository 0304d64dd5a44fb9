/*
 * Shows a bottom-anchored, full-width dialog in which the user picks one string from a wheel
 * picker and gets the choice reported back. The caller fills it through the chained setters
 * (items, title, listener) before the views are built, because setupPicker reads those fields only
 * once, from initViews. initData must run first, since it looks up the picker, title and button
 * views that both setupPicker and initListeners use. Confirm passes the picked string and its
 * index to the listener and then dismisses; cancel only dismisses.
 */
package com.valnetra.sports.dsty1.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.callback.ClickTracker;

import res.Colors;
import res.Ids;
import res.Layouts;

import com.valnetra.sports.common.base.BaseDialogFragment;
import com.valnetra.sports.common.widget.picker.OptionPickerView;

import java.util.List;

import skin.SkinManager;

import util.StringUtils;

public class StringSelectDialog extends BaseDialogFragment {
    /**
     * Options shown in the wheel. When null, setupPicker returns at once and the picker stays
     * unconfigured and empty.
     */
    private List<String> items;
    private OnSelectListener selectListener;
    private String title;
    /**
     * Value to preselect, compared by TextUtils.equals against each item. When null, the loop at
     * the end of setupPicker is skipped and the picker keeps its default position.
     */
    private String selectedValue;
    private OptionPickerView<String> picker;
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;

    /**
     * Copies the title and items into the looked-up views and applies text size, skin-dependent
     * colours, divider and preselection. It returns early when items is null, and the title view
     * keeps its layout text when title is null or empty.
     */
    private void setupPicker() {
        if (items == null) {
            return;
        }

        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        picker.setData(items);

        picker.setSelectedTextSize(16, true);

        // shrink the text when it does not fit the text field
        picker.setAutoFitTextSize(true);

        // item text colors follow the current skin
        if (SkinManager.getInstance().isDarkSkin()) {
            picker.setSelectedItemTextColorRes(Colors.color_ccffffff);
            picker.setNormalItemTextColorRes(Colors.color_66ffffff);
        } else {
            // selectedItemTextColor
            picker.setSelectedItemTextColorRes(Colors.color_505B71);
            // normalItemTextColor
            picker.setNormalItemTextColorRes(Colors.color_9BA7BD);
        }

        picker.setNormalTextSize(16, true);

        // The wheel shows seven rows at once, with the selected row in the middle.
        picker.setVisibleItems(7);

        // dividerVisibility
        picker.setShowDivider(true);
        picker.setDividerColorRes(Colors.color_skin_match_line_top);
        picker.setDividerHeight(1);

        // Non-cyclic, so scrolling stops at the first and last item instead of wrapping around.
        picker.getOptionsWv1().setCyclic(false);

        if (selectedValue == null) return;

        // preselect the current value
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i), selectedValue)) {
                picker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    /**
     * The reported index comes from indexOf, so duplicates map to their first occurrence: picking
     * the third row of [a, b, a] reports ("a", 0). With no listener set, the dialog only
     * dismisses.
     */
    private void onConfirm(View view) {
        ClickTracker.INSTANCE.track();
        if (selectListener != null) {
            String selected = picker.getOpt1SelectedData();
            selectListener.onSelected(selected, items.indexOf(selected));
        }
        dismiss();
    }

    private void onCancel(View view) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return Layouts.dialog_string_select;
    }

    @Override
    protected void initData() {
        picker = findViewById(Ids.pickerView);
        cancelView = findViewById(Ids.cancelView);
        confirmView = findViewById(Ids.confirmView);
        titleView = findViewById(Ids.titleView);

        setBottomGravity(true);
        setFullWidth(true);
    }

    @Override
    protected void initViews() {
        setupPicker();
    }

    @Override
    protected void initListeners() {
        cancelView.setOnClickListener(this::onCancel);
        confirmView.setOnClickListener(this::onConfirm);

    }

    /**
     * Keeps the caller's list reference, which both setupPicker and onConfirm read later.
     */
    public StringSelectDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public StringSelectDialog setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public StringSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Receives the chosen string and its index in the items list.
     */
    public interface OnSelectListener {
        void onSelected(String value, int index);
    }
}
