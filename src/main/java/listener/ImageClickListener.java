package listener;

import java.util.List;

/**
 * Tap on one image of an item's picture grid.
 *
 * @param <T> the item the images belong to
 */
public interface ImageClickListener<T> {

    /**
     * @param item       the item
     * @param url        the tapped image (or the click type, as the adapter passes it)
     * @param position   the item's adapter position
     * @param imageIndex index of the tapped image in images
     * @param images     all image URLs of the item
     */
    void onImageClick(T item, String url, int position, int imageIndex, List<String> images);
}
