/*
 * Installs a Glide-backed loader into ImageLoaderRegistry: the registered lambda forwards each
 * url, view and circle flag to loadImage. Circle requests are cropped and loaded straight into the
 * view. Other requests go through ScaledBitmapTarget, which resizes the view to the bitmap's
 * aspect ratio. Both paths show ResourceIds.placeholder while loading and on error.
 */
package app.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import loader.ImageLoaderRegistry;

import app.resources3.ResourceIds;

public class GlideImageLoader {

    private static void loadImage(Context context, String url, ImageView imageView, boolean isCircle) {
        if (isCircle) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .circleCrop()
                    .placeholder(ResourceIds.placeholder)
                    .error(ResourceIds.placeholder)
                    .into(imageView);
        } else {
            // Non-circle images use the custom target instead of the view, so the view's layout
            // params are replaced after each load.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .placeholder(ResourceIds.placeholder)
                    .error(ResourceIds.placeholder)
                    .into(new ScaledBitmapTarget(imageView));
        }
    }

    /**
     * The Context given here is captured by the lambda and used as the Glide context for every
     * later load.
     */
    public static void registerImageLoader(final Context context) {
        ImageLoaderRegistry.getInstance().setImageLoader((url, imageView, isCircle) -> {
            loadImage(context, url, imageView, isCircle);
        });

    }


}
