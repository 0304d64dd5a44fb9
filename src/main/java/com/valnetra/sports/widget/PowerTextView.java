package com.valnetra.sports.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with compound drawables on any side, given either as a Drawable or as an image URL.
 * URLs are loaded by the image loader that the view's {@link ImageLoaderFactory} makes (a Glide
 * loader when none is set); the loaded image is sized to the text height.
 */
public class PowerTextView extends AppCompatTextView {

    /** Receives the loaded drawable (or the placeholder while loading), possibly null. */
    public interface DrawableCallback {
        void onDrawable(@Nullable Drawable drawable);
    }

    /** Loads an image URL into a drawable of the given square size in pixels. */
    public interface ImageLoader {
        void load(@NonNull Context context, @NonNull String url, int sizePx, @NonNull DrawableCallback callback);
    }

    /** Makes the loader the view uses for its URLs. */
    public interface ImageLoaderFactory {
        ImageLoader createImageLoader();
    }

    private static final int LEFT = 0;
    private static final int TOP = 1;
    private static final int RIGHT = 2;
    private static final int BOTTOM = 3;

    private final Drawable[] drawables = new Drawable[4];
    private final String[] urls = new String[4];
    private ImageLoaderFactory imageLoaderFactory;

    public PowerTextView(@NonNull Context context) {
        this(context, null);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageLoaderFactory(ImageLoaderFactory factory) {
        this.imageLoaderFactory = factory;
    }

    public void setDrawableLeft(Drawable drawable) {
        setSide(LEFT, drawable);
    }

    public void setDrawableTop(Drawable drawable) {
        setSide(TOP, drawable);
    }

    public void setDrawableRight(Drawable drawable) {
        setSide(RIGHT, drawable);
    }

    public void setDrawableBottom(Drawable drawable) {
        setSide(BOTTOM, drawable);
    }

    public void setDrawableLeft(String url) {
        loadSide(LEFT, url);
    }

    public void setDrawableRight(String url) {
        loadSide(RIGHT, url);
    }

    private void setSide(int side, Drawable drawable) {
        urls[side] = null;
        drawables[side] = sized(drawable);
        applyDrawables();
    }

    private void loadSide(int side, String url) {
        urls[side] = url;
        if (TextUtils.isEmpty(url)) {
            drawables[side] = null;
            applyDrawables();
            return;
        }
        ImageLoader loader = imageLoaderFactory != null ? imageLoaderFactory.createImageLoader() : null;
        if (loader == null) {
            loader = new PowerTextImageLoader();
        }
        loader.load(getContext(), url, drawableSize(), drawable -> {
            // A later call for this side replaces the URL; a late answer for an old one is dropped.
            if (url.equals(urls[side])) {
                drawables[side] = sized(drawable);
                applyDrawables();
            }
        });
    }

    private int drawableSize() {
        int size = Math.round(getTextSize() * 1.2f);
        return size > 0 ? size : 1;
    }

    private Drawable sized(Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (w <= 0 || h <= 0) {
                w = h = drawableSize();
            }
            drawable.setBounds(0, 0, w, h);
        }
        return drawable;
    }

    private void applyDrawables() {
        setCompoundDrawables(drawables[LEFT], drawables[TOP], drawables[RIGHT], drawables[BOTTOM]);
    }
}
