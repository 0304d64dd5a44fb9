package bannerholder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the page views of a banner (page carousel): one view per page position, then
 * bound with that page's data.
 */
public interface BannerViewHolder<T> {

    View createView(Context context, int position);

    void onBind(Context context, int position, T data, View view);
}
