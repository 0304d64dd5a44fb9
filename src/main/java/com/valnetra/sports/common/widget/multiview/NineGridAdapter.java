package com.valnetra.sports.common.widget.multiview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import u9.FaceClickListener;

/**
 * Images of a {@link NineGridView}: image URLs or {@link NineGridImageInfo}s. A tap on an image
 * goes to the listener with its index.
 */
public class NineGridAdapter {

    private final Context context;
    private final List<?> images;
    private FaceClickListener listener;

    public NineGridAdapter(Context context, List<?> images) {
        this.context = context;
        this.images = images == null ? new ArrayList<>() : images;
    }

    public Context getContext() {
        return context;
    }

    public void setListener(FaceClickListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return images.size();
    }

    /** URL of the image shown in the grid (the thumbnail when there is one). */
    public String getImageUrl(int position) {
        Object o = images.get(position);
        if (o instanceof NineGridImageInfo) {
            NineGridImageInfo info = (NineGridImageInfo) o;
            return info.getThumbnailUrl() != null ? info.getThumbnailUrl() : info.getImageUrl();
        }
        return o == null ? null : String.valueOf(o);
    }

    void onImageClick(int position) {
        if (listener != null) {
            listener.onFaceClick(position);
        }
    }
}
