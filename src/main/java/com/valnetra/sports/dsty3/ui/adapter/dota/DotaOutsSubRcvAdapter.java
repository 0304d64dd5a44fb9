/*
 * Fills a fixed four-slot rune strip for one player. Each slot gets a level label, and slots with
 * a rune at the same position also get its icon and name. Slots past the end of the list get only
 * the level label.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.dsty3.model.dota.PlayerRune;

import java.util.List;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

/**
 * Displays detailed rune configuration for each player, showing all 4 rune positions
 * 显示每个玩家的详细符文配置，展示全部4个符文位置
 */
public class DotaOutsSubRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read with size() and get() on every bind, so it must not be null; the caller passes an empty
     * list instead.
     */
    private final List<PlayerRune> runes;
    private final Context context;

    public DotaOutsSubRcvAdapter(Context context, List<PlayerRune> runes) {
        this.context = context;
        this.runes = runes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the layout's own root parameters
        // are kept.
        return new RuneHolder(LayoutInflater.from(context).inflate(LayoutRes.iy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RuneHolder)) {
            return;
        }
        RuneHolder rune_holder = (RuneHolder) holder;
        // The level label is set before the bounds check so every slot gets one: positions 0 to 3
        // show 10, 15, 20 and 25.
        rune_holder.levelText.setText(String.valueOf(5 * (position + 2)));

        if (position < 0 || position >= runes.size()) {
            return;
        }

        PlayerRune star = runes.get(position);
        ImageLoader.loadImageWithPlaceholder(context, star.getIconUrl(), rune_holder.icon, DrawableIds.gs9);
        // The Chinese rune name is preferred; the English name is used when it is null or empty.
        if (!TextUtils.isEmpty(star.getCnNameRune())) {
            rune_holder.nameText.setText(star.getCnNameRune());
        } else {
            rune_holder.nameText.setText(star.getEnNameRune());
        }
    }

    @Override
    public int getItemCount() {
        // Always four slots whatever the list size, so entries past the fourth are never shown.
        return 4;
    }

    private static class RuneHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView nameText;
        private final TextView levelText;

        public RuneHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes.gv3);
            nameText = itemView.findViewById(IdRes.gvq);
            levelText = itemView.findViewById(IdRes.gvy);
        }
    }
}
