/*
 * Shows one match on the publish form and keeps its odds picks. Each bind rewrites the header and
 * team texts and rebuilds the three odd cells with new option objects. keepPick then swaps any
 * earlier pick in the model's selectOdd list for the new option with the same title, so picks
 * survive a rebind and keep their order. A tap on a cell changes both that list and the option's
 * selected flag, so the two always agree.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty2.model.entity.MatchInfoBean;
import com.valnetra.sports.dsty2.model.entity.MaterialOddViewModel;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishMatchViewModel;
import com.valnetra.sports.dsty2.model.entity.OddInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.resources3.StringRes;
import util.DateUtils;

/**
 * A match of the tip publish form (UserSearchActivity): league, kick-off and teams (with their
 * ranks), and the win / draw / lose odds of its play odds to pick from. Picks (at most two) go to
 * the view model's selectOdd, in the order they were made, which the form sends.
 */
public class MaterialPublishMatchView extends FrameLayout {
    /**
     * Once two picks are made, a tap on an unpicked cell does nothing.
     */
    private static final int MAX_PICKS = 2;

    /**
     * Set on every bind, even to null, so getData returns whatever was bound last.
     */
    protected MaterialPublishMatchViewModel data;
    private final TextView infoText;
    private final TextView teamsText;
    private final LinearLayout oddsLayout;

    public MaterialPublishMatchView(Context context) {
        this(context, null);
    }

    public MaterialPublishMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.dsty2_material_publish_match, this, true);
        infoText = findViewById(R.id.dsty2_publish_match_info);
        teamsText = findViewById(R.id.dsty2_publish_match_teams);
        oddsLayout = findViewById(R.id.dsty2_publish_match_odds);
    }

    public MaterialPublishMatchViewModel getData() {
        return data;
    }

    /**
     * A null model only clears data; the earlier texts and odd cells stay on screen because the
     * method returns before bindOdds.
     */
    public void bindWithRank(MaterialPublishMatchViewModel model, boolean isDouble, String hostRank, String guestRank) {
        data = model;
        if (model == null) {
            return;
        }
        // Gives the model a non-null pick list, so keepPick and the click handler can use it
        // without a null check.
        if (model.getSelectOdd() == null) {
            model.setSelectOdd(new ArrayList<>());
        }
        MatchInfoBean match = model.getMatch();
        // With no match, the info and team texts keep what an earlier bind set.
        if (match != null) {
            infoText.setText(match.getLeagueName() + " | "
                    + DateUtils.format(NumberUtils.toLong(match.getMatchTime()), "MM-dd HH:mm"));
            teamsText.setText(ranked(match.getHostTeamName(), hostRank) + "  vs  " + ranked(match.getGuestTeamName(), guestRank));
        }
        bindOdds(model);
    }

    public void bind(MaterialPublishMatchViewModel model, boolean isDouble) {
        bindWithRank(model, isDouble, null, null);
    }

    private static String ranked(String team, String rank) {
        // With an empty or null rank the team name appears alone; rank "3" and team "A" give
        // "[3]A". A null team name shows as "null".
        return TextUtils.isEmpty(rank) ? String.valueOf(team) : "[" + rank + "]" + team;
    }

    private void bindOdds(MaterialPublishMatchViewModel vm) {
        // Cleared on each bind, so a reused view does not pile up cells.
        oddsLayout.removeAllViews();
        OddInfoBean odd = vm.getPlayOdd();
        // With no play odds no cells are drawn, but the model's picks stay untouched.
        if (odd == null) {
            return;
        }
        // These option objects are new on each bind; only keepPick links them to the picks made
        // before.
        List<MaterialOddViewModel> options = new ArrayList<>();
        options.add(new MaterialOddViewModel(ResourceUtils.getString(StringRes.odds_win), odd.getValueForType1(),
                ResourceUtils.getString(StringRes.odds_win)));
        options.add(new MaterialOddViewModel(ResourceUtils.getString(StringRes.odds_draw), odd.getValueForTypeX(),
                ResourceUtils.getString(StringRes.odds_draw)));
        options.add(new MaterialOddViewModel(ResourceUtils.getString(StringRes.odds_lose), odd.getValueForType2(),
                ResourceUtils.getString(StringRes.odds_lose)));
        for (MaterialOddViewModel option : options) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundResource(R.drawable.dsty2_odd_bg);
            // A null odd value shows the title followed by a trailing space.
            cell.setText(option.getTitle() + " " + (option.getValue() == null ? "" : option.getValue()));
            cell.setEnabled(option.isCanSelect());
            // This must run before setSelected, so a pick carried over from an earlier bind shows
            // as selected.
            keepPick(vm.getSelectOdd(), option);
            cell.setSelected(option.isSelected());
            cell.setOnClickListener(v -> {
                List<MaterialOddViewModel> picks = vm.getSelectOdd();
                // A selected option is removed; an unselected one is added only if there is room;
                // otherwise the tap is ignored and nothing changes.
                if (option.isSelected()) {
                    picks.remove(option);
                } else if (picks.size() < MAX_PICKS) {
                    picks.add(option);
                } else {
                    return;
                }
                // The flag is flipped only after the list has changed, keeping the two in step.
                option.setSelected(!option.isSelected());
                v.setSelected(option.isSelected());
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            // setMarginEnd takes pixels, so this margin is 8 px and not 8 dp.
            lp.setMarginEnd(8);
            oddsLayout.addView(cell, lp);
        }
    }

    /**
     * Picks are matched by title. With picks [old win, old lose], the new win option takes index 0
     * and the new lose option takes index 1, both marked selected, and draw stays as it was built.
     * Replacing in place keeps the order the picks were made in.
     */
    private static void keepPick(List<MaterialOddViewModel> picks, MaterialOddViewModel option) {
        for (int i = 0; i < picks.size(); i++) {
            if (Objects.equals(picks.get(i).getTitle(), option.getTitle())) {
                picks.set(i, option);
                option.setSelected(true);
                return;
            }
        }
    }
}
