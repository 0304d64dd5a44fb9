/*
 * Shows a player's equipment as a caller-chosen number of slots, loading an image into each slot
 * that has a URL and leaving the rest empty.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

public class LolEquipmentRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Read with size() on every bind, so it must be non-null.
     */
    private final List<String> equipmentImages;
    private final int itemCount;

    public LolEquipmentRcvAdapter(Context context, List<String> equipmentImages, int maxCount) {
        this.context = context;
        this.equipmentImages = equipmentImages;
        this.itemCount = maxCount;
    }

    /**
     * The slot count comes from the constructor and ignores the list length, so 7 slots with 5
     * URLs leaves two slots blank.
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so RecyclerView supplies default layout parameters for the
        // row root.
        return new LolEquipmentHolder(View.inflate(context, LayoutRes.ii, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions without an image have their icon cleared, leaving those slots empty.
        if (position < 0 || position >= equipmentImages.size()) {
            if (holder instanceof LolEquipmentHolder) {
                ((LolEquipmentHolder) holder).icon.setImageDrawable(null);
            }
            return;
        }
        if (holder instanceof LolEquipmentHolder) {
            LolEquipmentHolder equipmentHolder = (LolEquipmentHolder) holder;
            // Each slot loads the URL at its own position. Unlike DotaEquipmentRcvAdapter, no
            // explicit icon size or margin is applied.
            ImageLoader.loadItemImage(context, equipmentImages.get(position), equipmentHolder.icon);
        }
    }

    private static class LolEquipmentHolder extends RecyclerView.ViewHolder {

        private ImageView icon;

        public LolEquipmentHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes.gwb);
        }
    }
}
