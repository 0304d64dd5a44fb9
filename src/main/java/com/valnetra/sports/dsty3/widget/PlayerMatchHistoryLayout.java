/*
 * Lays out a title above a vertical RecyclerView and hands a player's match records to
 * PlayerMatchRecordAdapter each time setData is called.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.valnetra.sports.dsty3.model.PlayerDetailInfoData;
import com.valnetra.sports.dsty3.ui.adapter.PlayerMatchRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's match records over the chosen tournament: a header per tournament, its matches, and
 * under a match (tapped open) the player's games.
 */
public class PlayerMatchHistoryLayout extends LinearLayout {
    protected PlayerDetailInfoData data;
    private final PlayerMatchRecordAdapter adapter = new PlayerMatchRecordAdapter();

    public PlayerMatchHistoryLayout(Context context) {
        this(context, null);
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText("比赛记录");
        addView(title);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list moves with the page's outer scroll parent instead of
        // scrolling on its own, matching its WRAP_CONTENT height.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(PlayerDetailInfoData value) {
        this.data = value;
        // A fresh list each call: null data or a null record list yields an empty list, which
        // clears the rows of an earlier player rather than keeping them.
        List<BaseNode> rows = new ArrayList<>();
        if (value != null && value.matchRecordList != null) {
            rows.addAll(value.matchRecordList);
        }
        adapter.setList(rows);
    }
}
