// Stand-in for the page binder of pingerx BannerView (com.pingerx.banner) under the name the code uses; not served.
package bannerholder;

import android.view.View;

/**
 * Builds one banner page: its layout and how a page's data is shown in it.
 */
public interface ItemBinder<T> {

    int layoutId();

    void bindView(View itemView, T data);

    void onItemBound(View view, int position, T data);
}
