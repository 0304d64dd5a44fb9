package helper;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;

import java.util.List;

import util.ImageLoader;

/**
 * Builds the header of the hot news list: the banners, one wide image each, above the list. The
 * old header is replaced; with nothing to show the list has no header. Bullet and special blocks
 * are shown by the list rows themselves.
 */
public final class InfoHotHeaderHelper {

    private static final float BANNER_RATIO = 0.4f;

    private InfoHotHeaderHelper() {
    }

    public static void bindHeader(BaseQuickAdapter adapter, Activity activity, List<?> banners,
                                  List<?> bulletBlocks, List<?> specialBlocks) {
        if (adapter == null || activity == null) {
            return;
        }
        if (banners == null || banners.isEmpty()) {
            adapter.removeAllHeaderView();
            return;
        }
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        for (Object item : banners) {
            if (!(item instanceof CommonBannerInfo)) {
                continue;
            }
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            header.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (width * BANNER_RATIO)));
            ImageLoader.load(activity, ((CommonBannerInfo) item).getImgUrl(), image);
        }
        // The header row stays and only its view is swapped: removing the row and adding it again
        // in one pass would give the list one view for two rows.
        if (header.getChildCount() > 0) {
            adapter.setHeaderView(header);
        } else {
            adapter.removeAllHeaderView();
        }
    }
}
