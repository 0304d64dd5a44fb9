/*
 * Shows a fixed number of hero icons, each loaded from a URL list with a placeholder chosen by
 * slot. The gray flag is fixed at construction. It picks the gray placeholder set and desaturates
 * each loaded image, so the whole row appears in grayscale.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

/**
 * ban/pick数据图标
 */
public class DotaBanPickRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Comes from the caller, not from imageUrls.size(); slots beyond the list get an empty URL and
     * show only their placeholder.
     */
    private int itemCount;
    private List<String> imageUrls;
    private boolean grayscale;
    /**
     * Built on first use, then shared by every icon this adapter tints.
     */
    private ColorMatrixColorFilter grayFilter;

    public DotaBanPickRcvAdapter(Context ctx, List<String> pics, boolean gray, int rows) {
        this.context = ctx;
        this.imageUrls = pics;
        this.grayscale = gray;
        this.itemCount = rows;
    }


    private void applyGrayFilter(ImageView iv) {
        if (iv == null) return;

        if (grayFilter == null) {
            ColorMatrix cm = new ColorMatrix();

            // Saturation 0 maps each color to a gray of the same brightness.
            cm.setSaturation(0f);

            grayFilter = new ColorMatrixColorFilter(cm);
        }
        iv.setColorFilter(grayFilter);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int placeHolderId = 0;
        // Slots 0 to 6 each have a color and a gray placeholder; positions 0, 5 and 6 share the
        // same color placeholder. Any later slot uses gcn whatever the gray flag.
        switch (position) {
            case 0:
                placeHolderId = grayscale ? DrawableIds.gcn : DrawableIds.gz5;
                break;
            case 1:
                placeHolderId = grayscale ? DrawableIds.gc1 : DrawableIds.gz3;
                break;
            case 2:
                placeHolderId = grayscale ? DrawableIds.gci : DrawableIds.gzq;
                break;
            case 3:
                placeHolderId = grayscale ? DrawableIds.gc7 : DrawableIds.gzy;
                break;
            case 4:
                placeHolderId = grayscale ? DrawableIds.gc2 : DrawableIds.gzu;
                break;
            case 5:
                placeHolderId = grayscale ? DrawableIds.gcx : DrawableIds.gz5;
                break;
            case 6:
                placeHolderId = grayscale ? DrawableIds.gcf : DrawableIds.gz5;
                break;
            default:
                placeHolderId = DrawableIds.gcn;
                break;
        }

        // Stays empty when the list is shorter than the row count; for example, 3 URLs with 5 rows
        // leave positions 3 and 4 empty.
        String url = "";
        if (imageUrls.size() > position) {
            url = imageUrls.get(position);
        }

        if (holder instanceof ImageViewHolder) {
            ImageViewHolder ivh = (ImageViewHolder) holder;
            ImageLoader.loadWithPlaceholder(context, url, ivh.iconView, placeHolderId);
            // Empty URLs skip the filter and show only the placeholder picked above.
            if (!TextUtils.isEmpty(url) && grayscale) {
                applyGrayFilter(ivh.iconView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder is an ImageViewHolder, so the instanceof check in onBindViewHolder always
        // passes.
        return new ImageViewHolder(View.inflate(context, LayoutRes.uc, null));
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(IdRes.gz7);
        }
    }



}
