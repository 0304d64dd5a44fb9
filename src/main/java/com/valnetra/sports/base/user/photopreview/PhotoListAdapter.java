/*
 * ViewPager adapter that keeps its own copy of the image list and builds a plain ImageView for
 * each page on demand, loads it with Glide and attaches a tap handler. Pages are added to the
 * container and removed from it directly, and the view itself serves as the page key. A tap sets
 * both bars to the same visibility, judged from the top bar alone.
 */
package com.valnetra.sports.base.user.photopreview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the photo preview: one full-screen image (URL or path, loaded with Glide) per page.
 * A tap on an image shows or hides the screen's top and bottom bars.
 */
public class PhotoListAdapter extends PagerAdapter {

    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    /**
     * A private copy: setData clears it and refills it, so later changes to the caller's list are
     * not seen.
     */
    private final List<String> images = new ArrayList<>();

    public PhotoListAdapter(LinearLayout topBar, LinearLayout bottomBar) {
        this.topBar = topBar;
        this.bottomBar = bottomBar;
    }

    /** The images; null shows none. */
    public void setData(List<String> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so comparing identity finds the page.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(container.getContext()).load(images.get(position)).into(image);
        image.setOnClickListener(v -> toggleBars());
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new data
        // replaces the shown images.
        return POSITION_NONE;
    }

    private void toggleBars() {
        // A visible top bar means hide both bars. Otherwise, with the top bar gone, invisible or
        // null, both are shown; for example, top VISIBLE sets both to GONE.
        int visibility = topBar != null && topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        if (topBar != null) {
            topBar.setVisibility(visibility);
        }
        if (bottomBar != null) {
            bottomBar.setVisibility(visibility);
        }
    }
}
