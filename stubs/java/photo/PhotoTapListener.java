// Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes.photoview) under the name the code uses; not served.
package photo;

import android.widget.ImageView;

/**
 * Told of a tap on the photo, with the tap point as fractions (0..1) of the view's size.
 */
public interface PhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
