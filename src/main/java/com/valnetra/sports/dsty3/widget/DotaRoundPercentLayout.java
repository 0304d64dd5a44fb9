/*
 * Shows a header naming both teams and their sides, then four title rows, each followed by a
 * PercentLayout bar, all built once in the constructor. Each setter updates only its own part:
 * team names and sides rebuild the header, setTitle fills the four titles, and setPieChart0 to
 * setPieChart3 feed the bar with the same index.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valnetra.sports.dsty3.model.PieInfo;

/**
 * Round comparison of a Dota / LOL game: the two teams (with their side) and four items (gold
 * lead, experience, towers, barracks ...), each as a left-right bar.
 */
public class DotaRoundPercentLayout extends LinearLayout {
    private final TextView header;
    private final TextView[] titles = new TextView[4];
    private final PercentLayout[] bars = new PercentLayout[4];
    private String hostName = "";
    private String awayName = "";
    private String hostCamp = "";
    private String awayCamp = "";

    public DotaRoundPercentLayout(Context context) {
        this(context, null);
    }

    public DotaRoundPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        addView(header);
        // Children go header first, then title and bar pairs, so the rows appear in index order 0
        // to 3.
        for (int i = 0; i < 4; i++) {
            titles[i] = new TextView(context);
            titles[i].setTextSize(11);
            bars[i] = new PercentLayout(context);
            addView(titles[i]);
            addView(bars[i]);
        }
    }

    /** Sides of the two teams (radiant / dire, blue / red) for the given match type. */
    public void setCamps(int matchType, String hostCamp, String awayCamp) {
        // Null sides become empty so that updateHeader can test isEmpty and leave out the
        // parentheses.
        this.hostCamp = hostCamp == null ? "" : hostCamp;
        this.awayCamp = awayCamp == null ? "" : awayCamp;
        updateHeader();
    }

    public void setTeamNames(String hostName, String awayName) {
        this.hostName = hostName == null ? "" : hostName;
        this.awayName = awayName == null ? "" : awayName;
        updateHeader();
    }

    /** Titles of the four rows. */
    public void setTitle(String[] names) {
        for (int i = 0; i < titles.length; i++) {
            // A null or short array blanks the remaining titles. For example, two names fill rows
            // 0 and 1 and leave rows 2 and 3 empty.
            titles[i].setText(names != null && i < names.length ? names[i] : "");
        }
    }

    public void setPieChart0(PieInfo info) {
        setPie(0, info);
    }

    public void setPieChart1(PieInfo info) {
        setPie(1, info);
    }

    public void setPieChart2(PieInfo info) {
        setPie(2, info);
    }

    public void setPieChart3(PieInfo info) {
        setPie(3, info);
    }

    private void setPie(int index, PieInfo info) {
        // A null PieInfo shows 0 against 0, which PercentLayout draws as an even split.
        bars[index].setPercents(info == null ? "0" : info.getLeftValue(), info == null ? "0" : info.getRightValue());
    }

    private void updateHeader() {
        // For example, host A on side x against away B with no side reads "A(x)  vs  B".
        header.setText(hostName + (hostCamp.isEmpty() ? "" : "(" + hostCamp + ")") + "  vs  "
                + awayName + (awayCamp.isEmpty() ? "" : "(" + awayCamp + ")"));
    }
}
