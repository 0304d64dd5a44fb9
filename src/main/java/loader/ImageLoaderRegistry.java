package loader;

import android.widget.ImageView;

/**
 * Holds the image loader registered at start-up, for code that loads images without knowing the
 * library behind them.
 */
public final class ImageLoaderRegistry {

    /** Loads a URL into a view, optionally cropped to a circle. */
    public interface Loader {
        void load(String url, ImageView imageView, boolean isCircle);
    }

    private static final ImageLoaderRegistry INSTANCE = new ImageLoaderRegistry();

    private volatile Loader imageLoader;

    private ImageLoaderRegistry() {
    }

    public static ImageLoaderRegistry getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(Loader loader) {
        this.imageLoader = loader;
    }

    public Loader getImageLoader() {
        return imageLoader;
    }

    /** Loads through the registered loader; does nothing before one is registered. */
    public void load(String url, ImageView imageView, boolean isCircle) {
        Loader loader = imageLoader;
        if (loader != null) {
            loader.load(url, imageView, isCircle);
        }
    }
}
