/*
 * Shows a bottom, full-width, single-wheel picker of CompanyWheel entries. The caller supplies the
 * list, an optional current company and a listener through the chained setters. setupPicker reads
 * all of them once when the views are built. It fills and styles the wheel, then moves it to the
 * entry whose book id matches the current company. Confirm hands the wheel's current entry to the
 * listener and dismisses; cancel only dismisses.
 */
package com.valnetra.sports.dsty.ui.match.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import commonres.CommonColorRes;

import res.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.common.base.BaseDialogFragment;
import com.valnetra.sports.common.widget.picker.OptionPickerView;
import com.valnetra.sports.dsty.data.CompanyWheel;

import java.util.List;

import skin.SkinManager;

public class IndexCompanySelectDialog extends BaseDialogFragment {

    /**
     * Receives the entry under the wheel at the moment confirm is tapped.
     */
    public interface OnCompanySelectedListener {
        void onCompanySelected(CompanyWheel company);
    }

    private OptionPickerView<CompanyWheel> companyPicker;
    private TextView cancelView;
    private TextView confirmView;

    private List<CompanyWheel> companies;
    private OnCompanySelectedListener listener;
    private CompanyWheel selectedCompany;

    @Override
    protected int getLayoutId() {
        return LayoutRes.guj;
    }

    /**
     * The setters return this for chaining. The values take effect only if they are set before
     * setupPicker runs.
     */
    public IndexCompanySelectDialog setCompanies(List<CompanyWheel> companies) {
        this.companies = companies;
        return this;
    }

    public IndexCompanySelectDialog setListener(OnCompanySelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public IndexCompanySelectDialog setSelectedCompany(CompanyWheel company) {
        this.selectedCompany = company;
        return this;
    }

    @Override
    protected void initData() {
        companyPicker = (OptionPickerView) findViewById(IdRes.ryn);
        cancelView = findViewById(IdRes.ryo);
        confirmView = findViewById(IdRes.ryg);
        setBottomGravity(true);
        setFullWidth(true);
    }

    @Override
    protected void initViews() {
        setupPicker();
    }

    @Override
    protected void initListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void setupPicker() {
        // With no list the wheel is left empty and unstyled, and no preselection is attempted.
        if (companies == null) {
            return;
        }

        companyPicker.setData(companies);
        companyPicker.setTextSize(16.0f, true);
        companyPicker.setAutoFitTextSize(true);
        // The dark skin uses translucent white text; the light skin uses fixed grey-blue tones,
        // with the selected entry darker than the others.
        if (SkinManager.getInstance().isDarkMode()) {
            companyPicker.setSelectedItemTextColorRes(CommonColorRes.color_ccffffff);
            companyPicker.setNormalItemTextColorRes(CommonColorRes.color_66ffffff);
        } else {
            companyPicker.setSelectedItemTextColorRes(CommonColorRes.color_505B71);
            companyPicker.setNormalItemTextColorRes(CommonColorRes.color_9BA7BD);
        }
        companyPicker.setSelectedTextSize(16.0f, true);
        companyPicker.setVisibleItems(7);
        companyPicker.setShowDivider(true);
        companyPicker.setDividerColorRes(ColorRes.color_skin_match_line_top);
        companyPicker.setDividerHeight(1.0f);
        companyPicker.getOptionsWv1().setCyclic(false);

        // Without a current company the wheel keeps its default position.
        if (selectedCompany == null) {
            return;
        }

        // Entries are matched on book id with TextUtils.equals, which also treats two null ids as
        // equal. Only the first match is selected.
        for (int i = 0; i < companies.size(); i ++) {
            if(TextUtils.equals(companies.get(i).getBookId(), selectedCompany.getBookId())) {
                companyPicker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Without a listener the choice is dropped, but the dialog still closes.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            CompanyWheel data = companyPicker.getOpt1SelectedData();
            listener.onCompanySelected(data);
        }
        dismiss();
    }
}
