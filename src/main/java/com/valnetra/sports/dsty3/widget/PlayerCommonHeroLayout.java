/*
 * Lists a player's heroes, or weapons for CS, under a title, in a vertical RecyclerView built in
 * the constructor. bindData picks the title, the adapter class and the source list by match type.
 * It sets a newly made adapter on every call, so a rebind drops the previous items.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.dsty3.model.PlayerDetailInfoData;
import com.valnetra.sports.dsty3.ui.adapter.PlayerCommonHeroAdapter;
import com.valnetra.sports.dsty3.ui.adapter.PlayerCommonWeaponAdapter;

/**
 * A player's most played heroes (CS: weapons) over the chosen tournament, under a title.
 */
public class PlayerCommonHeroLayout extends LinearLayout {
    private final TextView title;
    private final RecyclerView list;

    public PlayerCommonHeroLayout(Context context) {
        this(context, null);
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        addView(title);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list does not run its own nested scroll inside the
        // page.
        list.setNestedScrollingEnabled(false);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindData(PlayerDetailInfoData data, int matchType) {
        // Only the CS code selects weaponList and PlayerCommonWeaponAdapter; every other match
        // type uses heroList with PlayerCommonHeroAdapter.
        if (matchType == MatchEnum.CS.code) {
            title.setText("常用武器");
            PlayerCommonWeaponAdapter adapter = new PlayerCommonWeaponAdapter();
            adapter.setNewData(data.weaponList);
            list.setAdapter(adapter);
        } else {
            title.setText("常用英雄");
            PlayerCommonHeroAdapter adapter = new PlayerCommonHeroAdapter();
            adapter.setNewData(data.heroList);
            list.setAdapter(adapter);
        }
    }
}
