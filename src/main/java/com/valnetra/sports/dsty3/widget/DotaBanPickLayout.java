/*
 * Renders a game's draft as two text lines, built from a DotaBanPick list and the match's team
 * names. Both setters store their value and then rebuild every line, so they can be called in
 * either order. Until a non-empty list arrives, the layout has no children.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.model.dota.DotaBanPick;

import java.util.List;

/**
 * The draft of a game: one line per team (host first), its picks, then its bans, in draft order.
 */
public class DotaBanPickLayout extends LinearLayout {
    protected List<DotaBanPick> banPicks;
    protected MatchInfo matchInfo;

    public DotaBanPickLayout(Context context) {
        this(context, null);
    }

    public DotaBanPickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBanPicks(List<DotaBanPick> value) {
        this.banPicks = value;
        bind();
    }

    public void setMatchInfo(MatchInfo value) {
        this.matchInfo = value;
        bind();
    }

    private void bind() {
        removeAllViews();
        if (banPicks == null || banPicks.isEmpty()) {
            return;
        }
        // Host first, then away. Each entry joins a team's line by its host flag and goes into the
        // picks or the bans text by its ban flag, in list order, with a space before each hero
        // name.
        for (boolean host : new boolean[]{true, false}) {
            StringBuilder picks = new StringBuilder();
            StringBuilder bans = new StringBuilder();
            for (DotaBanPick bp : banPicks) {
                if (bp.isHostFlag() == host) {
                    (bp.isBan() ? bans : picks).append(' ').append(bp.getHeroName());
                }
            }
            // Without MatchInfo the line starts with an empty team name instead of failing.
            String team = matchInfo == null ? "" : host ? matchInfo.getHostName() : matchInfo.getAwayName();
            TextView line = new TextView(getContext());
            line.setText(team + " 选:" + picks + "  禁:" + bans);
            addView(line);
        }
    }
}
