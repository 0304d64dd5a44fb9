/*
 * Shows a carousel of pages on a ViewPager whose adapter asks the holder creator for a holder for
 * each page view. When looping (allowed and more than one page), the adapter reports 500 times the
 * page count and starts in the middle. realPosition then maps any pager item back to a data index
 * with a modulo, and that mapping drives the page-click callback and the indicator dots. start()
 * and pause() control a main-thread runnable that advances one item per delay; setPages builds a
 * fresh adapter and a fresh set of dots each time.
 */
package com.valnetra.sports.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import bannerholder.BannerViewHolder;
import holder.HolderCreator;

/**
 * A page carousel: pages are made and filled by the {@link BannerViewHolder} of a
 * {@link HolderCreator}; it can loop, turns pages on its own after {@link #start()} (every
 * delayed time, while looping with more than one page), and shows a row of indicator dots.
 */
public class MZBannerView extends FrameLayout {

    /** Told which page was tapped. */
    public interface BannerPageClickListener {
        /**
         * position is the data index, from 0 to the page count minus 1, not the pager item.
         */
        void onPageClick(View view, int position);
    }

    /** Page count multiplier used to let a looping banner scroll both ways. */
    private static final int LOOP_FACTOR = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * Bound to the main looper, so the page-turn runnable runs on the UI thread that owns the
     * pager.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> pages = new ArrayList<>();
    private final List<ImageView> indicators = new ArrayList<>();
    private HolderCreator holderCreator;
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    /**
     * Set by start() and cleared by pause(); the runnable checks it so that a run already in
     * progress does not reschedule itself.
     */
    private boolean running;
    private int delayedTime = 3000;
    private int indicatorNormalRes;
    private int indicatorSelectedRes;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Moves one pager item forward and posts itself again, so one start() keeps the banner
            // turning until pause(), detaching or a single page stops it.
            if (running && pages.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delayedTime);
            }
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // Together with the clip-children setting below, lets side pages drawn in the pager's
        // padding stay visible.
        viewPager.setClipToPadding(false);
        setClipChildren(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Keeps the dots in step with the pager whether a page change comes from a swipe, the
        // runnable or setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    /** The pages and the creator of their holder; rebuilds the banner at page 0. */
    public void setPages(List<?> data, HolderCreator creator) {
        // The data is copied into pages; a null list gives an empty banner with no dots.
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        holderCreator = creator;
        viewPager.setAdapter(new BannerAdapter());
        // With 3 pages and looping on, startItem(0) is 3 × 250 + 0 = 750, which maps back to page
        // 0 and leaves 750 items on either side.
        viewPager.setCurrentItem(startItem(0), false);
        buildIndicators();
    }

    private boolean looping() {
        return canLoop && pages.size() > 1;
    }

    private int startItem(int page) {
        return looping() ? pages.size() * (LOOP_FACTOR / 2) + page : page;
    }

    private int realPosition(int item) {
        // With 3 pages, item 752 gives 2; an empty banner always reports 0.
        return pages.isEmpty() ? 0 : item % pages.size();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    /** Shows the given page (0-based among the data). */
    public void setCurrentItem(int page) {
        if (pages.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Stays within the current cycle of pages. With 3 pages and current item 752, current
        // minus 2 gives 750, and page 5 is clamped to 2, so item 752 is shown; a negative page
        // becomes 0.
        viewPager.setCurrentItem(current - realPosition(current) + Math.max(0, Math.min(page, pages.size() - 1)), false);
    }

    /** Starts turning pages on their own. */
    public void start() {
        running = true;
        // Any queued run is removed first, so repeated start() calls never queue a second
        // runnable.
        handler.removeCallbacks(turnPage);
        // With a single page or looping off, running is set but nothing is queued.
        if (looping()) {
            handler.postDelayed(turnPage, delayedTime);
        }
    }

    /** Stops turning pages. */
    public void pause() {
        running = false;
        handler.removeCallbacks(turnPage);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public void setViewPagerTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(false, transformer);
    }

    /** Left and right padding of the pager (pixels), so neighbouring pages show at the sides. */
    public void setPageMargins(int left, int right) {
        viewPager.setPadding(left, viewPager.getPaddingTop(), right, viewPager.getPaddingBottom());
    }

    /** Padding of the pager (pixels). */
    public void setContentPadding(int left, int top, int right, int bottom) {
        viewPager.setPadding(left, top, right, bottom);
    }

    /** Drawables of an unselected and of the selected indicator dot. */
    public void setIndicatorRes(int normalRes, int selectedRes) {
        indicatorNormalRes = normalRes;
        indicatorSelectedRes = selectedRes;
        updateIndicators();
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicatorLayout.setPadding(left, top, right, bottom);
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        indicators.clear();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(4, 0, 4, 0);
            indicatorLayout.addView(dot);
            indicators.add(dot);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        int current = realPosition(viewPager.getCurrentItem());
        for (int i = 0; i < indicators.size(); i++) {
            int res = i == current ? indicatorSelectedRes : indicatorNormalRes;
            // A resource of 0, meaning not yet set by setIndicatorRes, leaves the dot's image
            // unchanged.
            if (res != 0) {
                indicators.get(i).setImageResource(res);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only removes the queued turn; running keeps its value, so turning resumes only after
        // another start().
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Matches startItem: looping reports 500 copies of the data, so the middle item has
            // room to scroll both ways.
            return looping() ? pages.size() * LOOP_FACTOR : pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key object, because instantiateItem returns the view
            // itself.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int item) {
            int position = realPosition(item);
            // A new holder is made for every instantiated item; with no creator an empty View is
            // used so the pager still has a page.
            BannerViewHolder<Object> holder = holderCreator == null ? null : holderCreator.createViewHolder();
            View view = holder == null ? new View(container.getContext()) : holder.createView(container.getContext(), position);
            if (holder != null) {
                holder.onBind(container.getContext(), position, pages.get(position), view);
            }
            // The click reports the data index computed for this item, not the pager item.
            view.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view added by instantiateItem; the holder is not kept.
            container.removeView((View) object);
        }
    }
}
