/*
 * Shows a row of at most six equipment slots for one player, loading each image URL into its slot
 * and blanking slots past the end of the list. The two-argument constructor keeps the layout's
 * icon size. The five-argument one caps the slot count and applies an explicit icon size with a
 * small right and bottom margin.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resource.DimenRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

public class DotaEquipmentRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> equipmentImages;
    /**
     * -1 means no cap, and getItemCount then returns 6.
     */
    private int maxCount = -1;
    /**
     * Pixel size applied to each icon only when both height and width are nonzero. The
     * two-argument constructor leaves both at 0, so the layout size is kept.
     */
    private int itemHeight;
    private int itemWidth;

    public DotaEquipmentRcvAdapter(Context context, List<String> equipmentImages) {
        this.context = context;
        this.equipmentImages = equipmentImages;
    }

    /**
     * count caps the slots but stays bounded by six: a count of 3 gives 3 slots, and a count of 9
     * gives 6.
     */
    public DotaEquipmentRcvAdapter(Context context, List<String> equipmentImages, int count, int height, int width) {
        this.context = context;
        this.maxCount = count;
        this.equipmentImages = equipmentImages;
        itemHeight = height;
        itemWidth = width;
    }

    @Override
    public int getItemCount() {
        if (maxCount != -1) {
            return Math.min(maxCount, 6);
        } else {
            return 6;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so RecyclerView supplies default layout parameters for the
        // row root.
        return new EquipmentHolder(View.inflate(context, LayoutRes.ie, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Slots beyond the image list get their icon cleared, so 4 images fill 4 of the 6 slots.
        if (position < 0 || position >= equipmentImages.size()) {
            if (holder instanceof EquipmentHolder) {
                ((EquipmentHolder) holder).icon.setImageDrawable(null);
            }
            return;
        }
        if (holder instanceof EquipmentHolder) {
            EquipmentHolder equipmentHolder = (EquipmentHolder) holder;
            // The cast requires the icon to sit directly inside a FrameLayout in the layout. The
            // 2dp margin is applied to the right and bottom edges only.
            if (itemHeight != 0 && itemWidth != 0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) equipmentHolder.icon.getLayoutParams();
                lp.height = itemHeight;
                lp.width = itemWidth;
                lp.setMargins(0, 0, context.getResources().getDimensionPixelOffset(DimenRes.dp_2),
                        context.getResources().getDimensionPixelOffset(DimenRes.dp_2));
            }
            ImageLoader.loadItemImage(context, equipmentImages.get(position), equipmentHolder.icon);
        }
    }

    /**
     * Holds the single icon view that each slot fills or clears.
     */
    private static class EquipmentHolder extends RecyclerView.ViewHolder {

        private ImageView icon;

        public EquipmentHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes.gwb);
        }
    }
}
