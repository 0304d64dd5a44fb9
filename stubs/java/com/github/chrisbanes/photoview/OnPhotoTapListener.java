// Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes.photoview); not served.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Told of a tap on the photo, with the tap point as fractions (0..1) of the view's size.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
