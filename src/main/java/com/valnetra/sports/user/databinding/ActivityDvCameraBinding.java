/*
 * Builds a typed holder for the activity_dv_camera layout. inflate creates the view tree, then
 * bind resolves fourteen child views by id in a fixed sequence and hands them, with the root, to
 * the private constructor. The one-argument inflate calls the three-argument form, which calls
 * bind, so every instance passes the same checks. The first id that cannot be found ends the
 * lookups and raises a NullPointerException naming that resource. The root must be a LinearLayout,
 * or the final cast fails.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.ui.member.weight.gally.MemAmountView;

/**
 * View binding of layout {@code activity_dv_camera}: its root and the views callers use.
 */
public final class ActivityDvCameraBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout, so getRoot can return it without a cast; it is the same
     * object that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEffectFlowLabel;

    @NonNull
    public final TextView tvRemainTimesTip;

    @NonNull
    public final TextView tvWalletTip;

    /**
     * Both amount views are the project's MemAmountView rather than TextView, so the view found
     * under each id must be of that class, or the assignment from the generic lookup throws
     * ClassCastException.
     */
    @NonNull
    public final MemAmountView viewDiamondAmount;

    @NonNull
    public final MemAmountView viewTicketAmount;

    @NonNull
    public final TextView tvLimitFlowTip;

    /**
     * This is the only editable view in the binding; the holder just exposes it and attaches no
     * listeners.
     */
    @NonNull
    public final EditText etTicketCount;

    @NonNull
    public final TextView tvExchangeRate;

    @NonNull
    public final TextView tvEffectFlow;

    @NonNull
    public final TextView tvRemainTimes;

    @NonNull
    public final TextView tvWalletAmount;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView tvConvertedDiamond;

    @NonNull
    public final Button btnExchange;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null; the
     * constructor itself checks nothing.
     */
    private ActivityDvCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEffectFlowLabel, @NonNull TextView tvRemainTimesTip, @NonNull TextView tvWalletTip, @NonNull MemAmountView viewDiamondAmount, @NonNull MemAmountView viewTicketAmount, @NonNull TextView tvLimitFlowTip, @NonNull EditText etTicketCount, @NonNull TextView tvExchangeRate, @NonNull TextView tvEffectFlow, @NonNull TextView tvRemainTimes, @NonNull TextView tvWalletAmount, @NonNull CommonTitleBar titleBar, @NonNull TextView tvConvertedDiamond, @NonNull Button btnExchange) {
        this.rootView = rootView;
        this.tvEffectFlowLabel = tvEffectFlowLabel;
        this.tvRemainTimesTip = tvRemainTimesTip;
        this.tvWalletTip = tvWalletTip;
        this.viewDiamondAmount = viewDiamondAmount;
        this.viewTicketAmount = viewTicketAmount;
        this.tvLimitFlowTip = tvLimitFlowTip;
        this.etTicketCount = etTicketCount;
        this.tvExchangeRate = tvExchangeRate;
        this.tvEffectFlow = tvEffectFlow;
        this.tvRemainTimes = tvRemainTimes;
        this.tvWalletAmount = tvWalletAmount;
        this.titleBar = titleBar;
        this.tvConvertedDiamond = tvConvertedDiamond;
        this.btnExchange = btnExchange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller adds getRoot() wherever it is needed.
     */
    @NonNull
    public static ActivityDvCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false; with true, parent.addView runs
     * on null and throws.
     */
    @NonNull
    public static ActivityDvCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params that match the
        // parent's type without attaching the view, so the explicit addView below is the one place
        // where attachment happens.
        View root = inflater.inflate(R.layout.activity_dv_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDvCameraBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it still names the view that failed, and
        // that is the id the error path reports.
        int id;
        // Labelled block: each failed lookup breaks out to the error code that follows it, while
        // full success returns from inside. Reaching the end of the block therefore always means a
        // view is missing.
        missingId: {
            id = R.id.tv_effect_flow_label;
            TextView tvEffectFlowLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectFlowLabel == null) {
                break missingId;
            }
            id = R.id.tv_remain_times_tip;
            TextView tvRemainTimesTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainTimesTip == null) {
                break missingId;
            }
            // Example: if the layout lacks tv_wallet_tip, id is R.id.tv_wallet_tip at this break,
            // the remaining eleven lookups are skipped, and the exception names that resource.
            id = R.id.tv_wallet_tip;
            TextView tvWalletTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletTip == null) {
                break missingId;
            }
            id = R.id.view_diamond_amount;
            MemAmountView viewDiamondAmount = ViewBindings.findChildViewById(rootView, id);
            if (viewDiamondAmount == null) {
                break missingId;
            }
            id = R.id.view_ticket_amount;
            MemAmountView viewTicketAmount = ViewBindings.findChildViewById(rootView, id);
            if (viewTicketAmount == null) {
                break missingId;
            }
            id = R.id.tv_limit_flow_tip;
            TextView tvLimitFlowTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitFlowTip == null) {
                break missingId;
            }
            id = R.id.et_ticket_count;
            EditText etTicketCount = ViewBindings.findChildViewById(rootView, id);
            if (etTicketCount == null) {
                break missingId;
            }
            id = R.id.tv_exchange_rate;
            TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeRate == null) {
                break missingId;
            }
            id = R.id.tv_effect_flow;
            TextView tvEffectFlow = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectFlow == null) {
                break missingId;
            }
            id = R.id.tv_remain_times;
            TextView tvRemainTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainTimes == null) {
                break missingId;
            }
            id = R.id.tv_wallet_amount;
            TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletAmount == null) {
                break missingId;
            }
            id = R.id.title_bar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_converted_diamond;
            TextView tvConvertedDiamond = ViewBindings.findChildViewById(rootView, id);
            if (tvConvertedDiamond == null) {
                break missingId;
            }
            id = R.id.btn_exchange;
            Button btnExchange = ViewBindings.findChildViewById(rootView, id);
            if (btnExchange == null) {
                break missingId;
            }
            // The cast is not checked at compile time. A root of any other class throws
            // ClassCastException here, even after all fourteen children were found.
            return new ActivityDvCameraBinding((LinearLayout) rootView, tvEffectFlowLabel, tvRemainTimesTip, tvWalletTip, viewDiamondAmount, viewTicketAmount, tvLimitFlowTip, etTicketCount, tvExchangeRate, tvEffectFlow, tvRemainTimes, tvWalletAmount, titleBar, tvConvertedDiamond, btnExchange);
        }
        // getResourceName turns the numeric id into its readable resource name. The local reuses
        // the label's name, which Java allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
