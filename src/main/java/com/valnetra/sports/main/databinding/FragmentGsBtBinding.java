/*
 * Binds the fragment_gs_bt layout, a LinearLayout root carrying twenty-four required child views.
 * They are the exchange button with its icon and text, two GsOptionView choices, odds texts, the
 * amount EditText, PowerTextView labels for league, teams and accepting changes, several plain
 * TextViews, the submit and max Buttons and the balance refresh ImageView. Both inflate overloads
 * pass through bind(), which resolves every view or throws, so a returned binding never holds a
 * null field.
 */
package com.valnetra.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;
import com.valnetra.sports.main.widget.GsOptionView;
import com.valnetra.sports.widget.PowerTextView;

/**
 * View binding of layout {@code fragment_gs_bt}: its root and the views callers use.
 */
public final class FragmentGsBtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * exchangeButton is typed as a LinearLayout, so click handling goes on the container rather
     * than on a Button. Its icon and label are bound separately below.
     */
    @NonNull
    public final LinearLayout exchangeButton;

    @NonNull
    public final ImageView exchangeIcon;

    @NonNull
    public final TextView exchangeText;

    /**
     * ticketOption and diamondOption share the GsOptionView type, and nothing but the id tells
     * them apart, so each must stay wired to its own resource.
     */
    @NonNull
    public final GsOptionView ticketOption;

    @NonNull
    public final GsOptionView diamondOption;

    @NonNull
    public final TextView oddsValueText;

    @NonNull
    public final TextView oddsText;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final PowerTextView leagueText;

    @NonNull
    public final PowerTextView hostTeamText;

    @NonNull
    public final PowerTextView guestTeamText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView bettingTargetText;

    @NonNull
    public final TextView currencyText;

    @NonNull
    public final TextView ticketTipText;

    @NonNull
    public final TextView expectedAmountText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView methodLabelText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView oddsTypeText;

    @NonNull
    public final TextView playTypeText;

    @NonNull
    public final Button maxButton;

    @NonNull
    public final ImageView refreshBalanceButton;

    @NonNull
    public final PowerTextView acceptChangeText;

    /**
     * The parameters arrive by position, in the same order bind() finds them. Most are TextView or
     * PowerTextView, so swapping two of the same type would still compile and silently point a
     * field at the wrong view.
     */
    private FragmentGsBtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout exchangeButton, @NonNull ImageView exchangeIcon, @NonNull TextView exchangeText, @NonNull GsOptionView ticketOption, @NonNull GsOptionView diamondOption, @NonNull TextView oddsValueText, @NonNull TextView oddsText, @NonNull EditText amountInput, @NonNull PowerTextView leagueText, @NonNull PowerTextView hostTeamText, @NonNull PowerTextView guestTeamText, @NonNull TextView scoreText, @NonNull TextView bettingTargetText, @NonNull TextView currencyText, @NonNull TextView ticketTipText, @NonNull TextView expectedAmountText, @NonNull TextView titleText, @NonNull TextView methodLabelText, @NonNull Button submitButton, @NonNull TextView oddsTypeText, @NonNull TextView playTypeText, @NonNull Button maxButton, @NonNull ImageView refreshBalanceButton, @NonNull PowerTextView acceptChangeText) {
        this.rootView = rootView;
        this.exchangeButton = exchangeButton;
        this.exchangeIcon = exchangeIcon;
        this.exchangeText = exchangeText;
        this.ticketOption = ticketOption;
        this.diamondOption = diamondOption;
        this.oddsValueText = oddsValueText;
        this.oddsText = oddsText;
        this.amountInput = amountInput;
        this.leagueText = leagueText;
        this.hostTeamText = hostTeamText;
        this.guestTeamText = guestTeamText;
        this.scoreText = scoreText;
        this.bettingTargetText = bettingTargetText;
        this.currencyText = currencyText;
        this.ticketTipText = ticketTipText;
        this.expectedAmountText = expectedAmountText;
        this.titleText = titleText;
        this.methodLabelText = methodLabelText;
        this.submitButton = submitButton;
        this.oddsTypeText = oddsTypeText;
        this.playTypeText = playTypeText;
        this.maxButton = maxButton;
        this.refreshBalanceButton = refreshBalanceButton;
        this.acceptChangeText = acceptChangeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGsBtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGsBtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the call returns the layout's root, not the
        // parent. The parent only lends layout parameters, and the view is attached by hand when
        // asked. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gs_bt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGsBtBinding bind(@NonNull View rootView) {
        // id carries the resource id of the lookup in progress. A break leaves it on the first
        // view that could not be found, so the message below names exactly that one.
        int id;
        missingId: {
            // Lookups run in field order, and the first missing view stops the chain. If
            // amount_input were absent, the seven views before it would be found and discarded.
            // The exception would then name amount_input even if later views were missing too.
            id = R.id.exchange_button;
            LinearLayout exchangeButton = ViewBindings.findChildViewById(rootView, id);
            if (exchangeButton == null) {
                break missingId;
            }
            id = R.id.exchange_icon;
            ImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (exchangeIcon == null) {
                break missingId;
            }
            id = R.id.exchange_text;
            TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeText == null) {
                break missingId;
            }
            id = R.id.ticket_option;
            GsOptionView ticketOption = ViewBindings.findChildViewById(rootView, id);
            if (ticketOption == null) {
                break missingId;
            }
            id = R.id.diamond_option;
            GsOptionView diamondOption = ViewBindings.findChildViewById(rootView, id);
            if (diamondOption == null) {
                break missingId;
            }
            id = R.id.odds_value_text;
            TextView oddsValueText = ViewBindings.findChildViewById(rootView, id);
            if (oddsValueText == null) {
                break missingId;
            }
            id = R.id.odds_text;
            TextView oddsText = ViewBindings.findChildViewById(rootView, id);
            if (oddsText == null) {
                break missingId;
            }
            id = R.id.amount_input;
            // The lookup's result is assigned as an EditText, so a view with this id but another
            // class throws ClassCastException here instead of reaching the null check.
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.league_text;
            PowerTextView leagueText = ViewBindings.findChildViewById(rootView, id);
            if (leagueText == null) {
                break missingId;
            }
            id = R.id.host_team_text;
            PowerTextView hostTeamText = ViewBindings.findChildViewById(rootView, id);
            if (hostTeamText == null) {
                break missingId;
            }
            id = R.id.guest_team_text;
            PowerTextView guestTeamText = ViewBindings.findChildViewById(rootView, id);
            if (guestTeamText == null) {
                break missingId;
            }
            id = R.id.score_text;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.betting_target_text;
            TextView bettingTargetText = ViewBindings.findChildViewById(rootView, id);
            if (bettingTargetText == null) {
                break missingId;
            }
            id = R.id.currency_text;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }
            id = R.id.ticket_tip_text;
            TextView ticketTipText = ViewBindings.findChildViewById(rootView, id);
            if (ticketTipText == null) {
                break missingId;
            }
            id = R.id.expected_amount_text;
            TextView expectedAmountText = ViewBindings.findChildViewById(rootView, id);
            if (expectedAmountText == null) {
                break missingId;
            }
            // title_text is also looked up by GsHeaderBinding. Lookups stay within the tree under
            // rootView, so each binding resolves the title inside its own root.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.method_label_text;
            TextView methodLabelText = ViewBindings.findChildViewById(rootView, id);
            if (methodLabelText == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.odds_type_text;
            TextView oddsTypeText = ViewBindings.findChildViewById(rootView, id);
            if (oddsTypeText == null) {
                break missingId;
            }
            id = R.id.play_type_text;
            TextView playTypeText = ViewBindings.findChildViewById(rootView, id);
            if (playTypeText == null) {
                break missingId;
            }
            id = R.id.max_button;
            Button maxButton = ViewBindings.findChildViewById(rootView, id);
            if (maxButton == null) {
                break missingId;
            }
            id = R.id.refresh_balance_button;
            ImageView refreshBalanceButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshBalanceButton == null) {
                break missingId;
            }
            id = R.id.accept_change_text;
            PowerTextView acceptChangeText = ViewBindings.findChildViewById(rootView, id);
            if (acceptChangeText == null) {
                break missingId;
            }
            // Reached only after all twenty-four lookups succeed. The root itself is cast, so a
            // layout whose top view is not a LinearLayout fails here with ClassCastException.
            return new FragmentGsBtBinding((LinearLayout) rootView, exchangeButton, exchangeIcon, exchangeText, ticketOption, diamondOption, oddsValueText, oddsText, amountInput, leagueText, hostTeamText, guestTeamText, scoreText, bettingTargetText, currencyText, ticketTipText, expectedAmountText, titleText, methodLabelText, submitButton, oddsTypeText, playTypeText, maxButton, refreshBalanceButton, acceptChangeText);
        }
        // getResourceName converts the failed int id into its full package:type/name string for
        // the message, for example one ending in id/max_button when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
