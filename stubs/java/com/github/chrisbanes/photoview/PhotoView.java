// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served by any registry (Central has only the old
// uk.co.senab package). Zooming gestures are not done here; taps are reported.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for a full-screen photo; a tap goes to the photo tap listener.
 */
public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener onPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
        setClickable(listener != null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onPhotoTapListener != null) {
            float w = Math.max(1, getWidth());
            float h = Math.max(1, getHeight());
            onPhotoTapListener.onPhotoTap(this, event.getX() / w, event.getY() / h);
        }
        return super.onTouchEvent(event);
    }
}
