/*
 * Subscribes to the advertising view model's banners when the activity is a LifecycleOwner, and on
 * each change shows the first banner's image in a square view added to the container. The
 * fullScreen flag is kept so that later banner updates and setFullScreen agree on visibility.
 * reload asks the model to load again. release detaches the observer and removes the view.
 */
package app.live2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.data.live.data.entity.LiveActivitiesParam;
import com.valnetra.sports.main.vm.AdvertisingVM;

import java.util.List;

import util.ImageLoader;

/**
 * Shows the live room's promotion banner (first advertising banner) in a corner of the given
 * container over the video; hidden in full screen, reloaded on request, removed on release.
 */
public class LivePresenter {

    private final Activity activity;
    private final AdvertisingVM viewModel;
    private final RelativeLayout container;
    private final LiveActivitiesParam param;
    private final Object listener;
    /**
     * Created on the first non-empty banner list; set back to null by release.
     */
    private ImageView bannerView;
    private boolean fullScreen;
    /**
     * Kept so that release removes the very instance that was registered.
     */
    private Observer<Object> observer;

    public LivePresenter(Activity activity, AdvertisingVM viewModel, RelativeLayout container,
                         LiveActivitiesParam param, Object listener) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.container = container;
        this.param = param;
        this.listener = listener;
        // Only a LifecycleOwner activity can observe. Otherwise no banner is ever shown, though
        // reload still asks the model to load.
        if (activity instanceof LifecycleOwner && viewModel != null) {
            observer = resource -> showBanner();
            // The raw Observer cast lets the Object-typed observer attach to banners whatever its
            // declared type.
            viewModel.banners.observe((LifecycleOwner) activity, (Observer) observer);
            viewModel.loadBanners();
        }
    }

    /** Loads the banners again; force also clears the one shown. */
    public void reload(boolean force) {
        // This only hides the view; the next banner update makes it visible again unless the
        // screen is full screen.
        if (force && bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
        if (viewModel != null) {
            viewModel.loadBanners();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        // Stored so that a banner arriving later stays hidden in full screen.
        this.fullScreen = fullScreen;
        if (bannerView != null) {
            bannerView.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        }
    }

    public void release() {
        if (viewModel != null && observer != null) {
            viewModel.banners.removeObserver((Observer) observer);
        }
        if (container != null && bannerView != null) {
            container.removeView(bannerView);
        }
        // After this, setFullScreen and reload find no view to change.
        bannerView = null;
    }

    private void showBanner() {
        List<?> banners = viewModel.banners.getData();
        // A missing container or a null or empty list changes nothing, and a banner already shown
        // stays as it was.
        if (container == null || banners == null || banners.isEmpty()) {
            return;
        }
        if (bannerView == null) {
            bannerView = new ImageView(activity);
            // 72 dp converted to pixels: at density 3.0 the square is 216 px.
            int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            // Anchored to the container's bottom end corner.
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.addView(bannerView, lp);
        }
        Object first = banners.get(0);
        // Only the first banner is shown, and only when it is a CommonBannerInfo; otherwise the
        // view keeps its previous image.
        if (first instanceof com.valnetra.sports.baselib.data.live.CommonBannerInfo) {
            ImageLoader.load(activity, ((com.valnetra.sports.baselib.data.live.CommonBannerInfo) first).getImgUrl(), bannerView);
        }
        bannerView.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }
}
