package utils;

import android.content.Context;
import android.widget.ImageView;

import util.ImageLoader;

/**
 * Short image loading calls for views (through {@link ImageLoader}, i.e. Glide).
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static void load(ImageView imageView, String url) {
        if (imageView != null) {
            ImageLoader.load(imageView.getContext(), url, imageView);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadImage(context, url, imageView);
    }
}
