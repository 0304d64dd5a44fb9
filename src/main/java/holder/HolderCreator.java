package holder;

import bannerholder.BannerViewHolder;

/**
 * Makes the page holder a banner uses to create and fill its pages.
 */
public interface HolderCreator {
    BannerViewHolder createViewHolder();
}
