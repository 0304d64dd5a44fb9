/*
 * Turns a model (URL string, path, File, Uri or resource id) into a Glide request for an
 * ImageView. Most public methods go to request, which adds at most one bitmap transformation, or
 * to circle, which adds a circle crop. Both get the RequestManager from manager, pass the model
 * through toModel, and hand the builder to finish, which adds the placeholder and size and then
 * calls into. The rounded-corner and loadWithOptions methods build their chain from
 * RequestOptions, and the callback load and loadGif use asBitmap and asGif directly. Each path
 * returns early on a null ImageView before any request is started.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import callback.ImageLoadCallback;

/**
 * The app's image loading helper: every call loads a model (URL, file path, File, Uri or drawable
 * resource id) into an ImageView through Glide, with the shape, size and placeholder its name says.
 */
public final class ImageLoader {

    /**
     * Has no instances and no state; each call builds and starts one Glide request and keeps
     * nothing.
     */
    private ImageLoader() {
    }

    // ---- plain loads ----

    public static void load(Context context, Object model, ImageView imageView) {
        // A zero placeholder and zero sizes mean no placeholder, no error drawable and no
        // override, so Glide sizes the image from the view's measured size.
        request(context, model, imageView, 0, 0, 0, null);
    }

    public static void load(Context context, Object model, ImageView imageView, int placeholder) {
        request(context, model, imageView, placeholder, 0, 0, null);
    }

    /** Loads the URL as a bitmap and reports the result to the callback as well. */
    public static void load(String url, ImageView imageView, ImageLoadCallback callback) {
        // There is no Context parameter here, so Glide.with needs the view's own context, and a
        // null view must stop first.
        if (imageView == null) {
            return;
        }
        // asBitmap makes the listener receive a Bitmap instead of a Drawable, which is the type
        // the callback's success method takes.
        Glide.with(imageView.getContext()).asBitmap().load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                @NonNull Target<Bitmap> target, boolean isFirstResource) {
                        if (callback != null) {
                            // Glide can report a failure with a null exception, so a fixed text is
                            // passed to the callback in that case.
                            callback.onLoadFailed(e == null ? "load failed" : e.getMessage());
                        }
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target; the callback only observes the failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model,
                                                   Target<Bitmap> target, @NonNull DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadSuccess(resource);
                        }
                        // Returning false leaves it to Glide to set the bitmap on the ImageView;
                        // the callback is told in addition, not instead.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Same request as load. The alias names that follow differ only in the placeholder, size or
     * crop arguments they pass to request or circle.
     */
    public static void displayImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void showImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadUrl(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView, int placeholder) {
        request(context, model, imageView, placeholder, 0, 0, null);
    }

    /**
     * No placeholder is set here. The override is applied only when width and height are both
     * above zero, so (300, 0) is ignored and the view decides the size.
     */
    public static void loadImage(Context context, Object model, ImageView imageView, int width, int height) {
        request(context, model, imageView, 0, width, height, null);
    }

    public static void loadImage(Context context, Object model, ImageView imageView, int placeholder,
                                 int width, int height) {
        request(context, model, imageView, placeholder, width, height, null);
    }

    public static void loadImageWithPlaceholder(Context context, Object model, ImageView imageView, int placeholder) {
        request(context, model, imageView, placeholder, 0, 0, null);
    }

    public static void loadWithPlaceholder(Context context, Object model, ImageView imageView, int placeholder) {
        request(context, model, imageView, placeholder, 0, 0, null);
    }

    public static void loadScreenshot(Context context, Object model, ImageView imageView, int placeholder) {
        request(context, model, imageView, placeholder, 0, 0, null);
    }

    public static void loadArticleImage(Context context, Object model, ImageView imageView) {
        // CenterCrop is the single transformation, so the image fills the view and the edges that
        // overflow are cut off.
        request(context, model, imageView, 0, 0, 0, new CenterCrop());
    }

    public static void loadCover(Context context, Object model, ImageView imageView) {
        request(context, model, imageView, 0, 0, 0, new CenterCrop());
    }

    public static void loadThumb(Context context, Object model, ImageView imageView) {
        request(context, model, imageView, 0, 0, 0, new CenterCrop());
    }

    public static void loadThumbnail(Context context, Object model, ImageView imageView) {
        loadThumb(context, model, imageView);
    }

    public static void loadMatchImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadItemImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadHeroImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadIcon(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadLevel(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadLogo(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadTeamLogo(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadPlayerLogo(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadCountryLogo(Context context, Object model, ImageView imageView, int placeholder) {
        // The placeholder is also used as the error drawable, so a flag that fails to load shows
        // the same image as while it is loading.
        request(context, model, imageView, placeholder, 0, 0, null);
    }

    public static void loadPhoto(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadBackgroundImage(Context context, Object model, ImageView imageView) {
        request(context, model, imageView, 0, 0, 0, new CenterCrop());
    }

    public static void loadBackground(Context context, Object model, ImageView imageView) {
        request(context, model, imageView, 0, 0, 0, new CenterCrop());
    }

    /** Loads the image blurred with the given radius (in pixels), as a backdrop. */
    public static void loadBackground(Context context, Object model, ImageView imageView, int blurRadius) {
        // Because BlurTransformation compares by radius, results are cached per model and radius:
        // the same URL blurred with 25 and with 10 gives two separate cache entries.
        request(context, model, imageView, 0, 0, 0, new BlurTransformation(blurRadius));
    }

    // ---- local sources ----

    public static void loadResource(Context context, int resId, ImageView imageView) {
        // The int is boxed to an Integer model, which Glide reads as a resource id. toModel
        // rewrites only strings, so the id passes through unchanged.
        request(context, resId, imageView, 0, 0, 0, null);
    }

    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        loadResource(context, resId, imageView);
    }

    public static void loadDrawable(Context context, int resId, ImageView imageView) {
        loadResource(context, resId, imageView);
    }

    public static void loadFile(Context context, Object file, ImageView imageView) {
        // A String that starts with "/" becomes a File. A File, a Uri or any other string reaches
        // Glide unchanged.
        request(context, toModel(file), imageView, 0, 0, 0, null);
    }

    public static void loadFile(Context context, Object file, ImageView imageView, int placeholder) {
        request(context, toModel(file), imageView, placeholder, 0, 0, null);
    }

    public static void loadUri(Context context, Uri uri, ImageView imageView, int placeholder) {
        request(context, uri, imageView, placeholder, 0, 0, null);
    }

    public static void loadUriImage(Context context, Uri uri, ImageView imageView, int placeholder) {
        request(context, uri, imageView, placeholder, 0, 0, null);
    }

    /** Shows the first frame of a video (URL or local path) as its cover. */
    public static void loadVideoCover(Context context, Object video, ImageView imageView) {
        // Follows the normal request path with CenterCrop, so whatever frame Glide decodes from
        // the video is cropped to fill the view.
        request(context, toModel(video), imageView, 0, 0, 0, new CenterCrop());
    }

    public static void loadVideoFrame(Context context, Object video, ImageView imageView) {
        loadVideoCover(context, video, imageView);
    }

    /** Plays an animated GIF (URL or local path). */
    public static void loadGif(Context context, Object model, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // asGif asks for a GifDrawable so the animation plays in the view. No placeholder or size
        // override is added on this path.
        manager(context, imageView).asGif().load(toModel(model)).into(imageView);
    }

    // ---- shapes ----

    public static void loadAvatar(Context context, Object model, ImageView imageView) {
        // Circle crop with no placeholder and no override, since zero arguments make finish add
        // neither.
        circle(context, model, imageView, 0, 0, 0);
    }

    public static void loadAvatar(Context context, Object model, ImageView imageView, int placeholder) {
        circle(context, model, imageView, placeholder, 0, 0);
    }

    public static void loadAvatar(Context context, Object model, ImageView imageView, int width, int height) {
        circle(context, model, imageView, 0, width, height);
    }

    public static void loadHead(Context context, Object model, ImageView imageView) {
        circle(context, model, imageView, 0, 0, 0);
    }

    public static void loadHeadImage(Context context, Object model, ImageView imageView) {
        circle(context, model, imageView, 0, 0, 0);
    }

    public static void loadHeadImage(Context context, Object model, ImageView imageView, int width, int height) {
        circle(context, model, imageView, 0, width, height);
    }

    public static void loadCircle(Context context, Object model, ImageView imageView) {
        circle(context, model, imageView, 0, 0, 0);
    }

    public static void loadRound(Context context, Object model, ImageView imageView) {
        circle(context, model, imageView, 0, 0, 0);
    }

    /** Rounded corners of the given radius in pixels; centerCrop crops to the view first. */
    public static void loadRounded(Context context, Object model, ImageView imageView, int placeholder,
                                   int radius, boolean centerCrop) {
        // For example, loadRounded(ctx, url, view, 0, 16, true) first crops to the view and then
        // rounds the corners with a 16 px radius.
        loadImageWithOptions(context, model, imageView, placeholder, radius, centerCrop);
    }

    public static void loadImageWithOptions(Context context, Object model, ImageView imageView, int placeholder,
                                            int radius, boolean centerCrop) {
        // The radius is raised to at least 1, so 0 or a negative value still builds a
        // RoundedCorners. With centerCrop, the crop comes first, so the corners are cut from the
        // cropped image.
        RequestOptions options = centerCrop
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                : RequestOptions.bitmapTransform(new RoundedCorners(Math.max(1, radius)));
        // centerCrop is passed as false because any crop is already inside the options. Passing
        // true would put a second CenterCrop in front of them.
        loadWithOptions(context, model, imageView, placeholder, options, false);
    }

    public static void loadWithOptions(Context context, Object model, ImageView imageView, int placeholder,
                                       int radius, boolean centerCrop) {
        loadImageWithOptions(context, model, imageView, placeholder, radius, centerCrop);
    }

    /** Loads with the caller's options; centerCrop adds a center crop in front of them. */
    public static void loadWithOptions(Context context, Object model, ImageView imageView, int placeholder,
                                       RequestOptions options, boolean centerCrop) {
        if (imageView == null) {
            return;
        }
        // The caller's options are applied first, so the centerCrop and placeholder calls that
        // follow are layered on top of them.
        RequestBuilder<Drawable> builder = manager(context, imageView).load(toModel(model));
        if (options != null) {
            builder = builder.apply(options);
        }
        if (centerCrop) {
            // The options hold one transformation per resource class. The Bitmap one is taken out
            // so it can run after a CenterCrop, because a bare centerCrop() call would replace it
            // instead of combining with it.
            Transformation<Bitmap> after = bitmapTransformationOf(options);
            // For example, options holding RoundedCorners(16) become CenterCrop followed by
            // RoundedCorners(16). Options without a bitmap transformation get a plain
            // centerCrop().
            builder = after != null
                    ? builder.optionalTransform(new MultiTransformation<>(new CenterCrop(), after))
                    : builder.centerCrop();
        }
        if (placeholder != 0) {
            // A zero resource id means none. Otherwise the same drawable is shown while loading
            // and after a failure.
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        builder.into(imageView);
    }

    // ---- fixed sizes ----

    public static void loadSized(Context context, Object model, ImageView imageView, int width, int height) {
        // Glide decodes to the given pixel size instead of the view's measured size. Both values
        // must be above zero for finish to apply them.
        request(context, model, imageView, 0, width, height, null);
    }

    public static void loadResized(Context context, Object model, ImageView imageView, int width, int height) {
        request(context, model, imageView, 0, width, height, null);
    }

    public static void loadResizedWithPlaceholder(Context context, Object model, ImageView imageView,
                                                  int placeholder, int width, int height) {
        request(context, model, imageView, placeholder, width, height, null);
    }

    public static void loadWithSize(Context context, Object model, ImageView imageView, int placeholder,
                                    int width, int height) {
        request(context, model, imageView, placeholder, width, height, null);
    }

    public static void loadImageWithSize(Context context, Object model, ImageView imageView, int width, int height) {
        request(context, model, imageView, 0, width, height, null);
    }

    public static void loadImageWithSize(Context context, Object model, ImageView imageView, int placeholder,
                                         int width, int height) {
        request(context, model, imageView, placeholder, width, height, null);
    }

    // ---- internals ----

    private static void circle(Context context, Object model, ImageView imageView, int placeholder,
                               int width, int height) {
        if (imageView == null) {
            return;
        }
        // The circle crop is set before finish, so the placeholder and override it adds apply to
        // the same cropped request.
        RequestBuilder<Drawable> builder = manager(context, imageView).load(toModel(model)).circleCrop();
        finish(builder, imageView, placeholder, width, height);
    }

    private static void request(Context context, Object model, ImageView imageView, int placeholder,
                                int width, int height, BitmapTransformation transformation) {
        // The view is checked before manager is called, because manager may fall back to
        // imageView.getContext().
        if (imageView == null) {
            return;
        }
        RequestBuilder<Drawable> builder = manager(context, imageView).load(toModel(model));
        if (transformation != null) {
            // Only one BitmapTransformation fits here. Combined transformations go through
            // loadWithOptions.
            builder = builder.transform(transformation);
        }
        finish(builder, imageView, placeholder, width, height);
    }

    private static void finish(RequestBuilder<Drawable> builder, ImageView imageView, int placeholder,
                               int width, int height) {
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        // Both sizes must be positive. A zero or negative width or height leaves sizing to the
        // view.
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        builder.into(imageView);
    }

    @SuppressWarnings("unchecked")
    private static Transformation<Bitmap> bitmapTransformationOf(RequestOptions options) {
        // The cast is unchecked because the options map holds wildcard-typed transformations. Only
        // the Bitmap entry is looked up, since that is the one combined with CenterCrop.
        return options == null ? null : (Transformation<Bitmap>) options.getTransformations().get(Bitmap.class);
    }

    private static RequestManager manager(Context context, ImageView imageView) {
        // A null context falls back to the view's context, so callers may pass null. Glide picks
        // the request's lifecycle from the context it is given.
        return Glide.with(context != null ? context : imageView.getContext());
    }

    /** Local paths are loaded as files; anything else goes to Glide as it is. */
    private static Object toModel(Object model) {
        if (model instanceof String) {
            String s = (String) model;
            // For example, "/storage/emulated/0/a.jpg" becomes a File, while a URL or a content
            // URI string stays a String for Glide to resolve.
            if (s.startsWith("/")) {
                return new File(s);
            }
        }
        return model;
    }

    /** Box blur of the given radius, used for blurred backdrops. */
    private static final class BlurTransformation extends BitmapTransformation {
        private static final String ID = "util.ImageLoader.BlurTransformation";
        private final int radius;

        BlurTransformation(int radius) {
            // The radius is clamped here, so radius 0 and radius 1 build equal transformations
            // with the same cache keys.
            this.radius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Blur a reduced copy: cheaper, and the scale-up softens it further.
            int scale = 4;
            // For example, a 1080 by 720 source gives a 270 by 180 working bitmap. The max(1, ...)
            // keeps a tiny source at least one pixel wide and high.
            int w = Math.max(1, toTransform.getWidth() / scale);
            int h = Math.max(1, toTransform.getHeight() / scale);
            // The working bitmap is taken from Glide's pool and returned at the reduced size, so
            // the ImageView scales it up to fit.
            Bitmap small = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            // Scaling the canvas by one quarter draws the whole source into the small bitmap.
            // FILTER_BITMAP_FLAG blends neighbouring pixels while shrinking instead of picking
            // single ones.
            canvas.scale(1f / scale, 1f / scale);
            canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            // The radius is scaled down to match the bitmap: 25 becomes 6, and anything below 8
            // ends up at 1 through the max.
            int r = Math.max(1, radius / scale);
            int[] pixels = new int[w * h];
            // The pixels are copied out as packed ARGB ints, one row of w values after another,
            // and written back in the same layout after the blur.
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            boxBlur(pixels, w, h, r);
            small.setPixels(pixels, 0, w, 0, 0, w, h);
            return small;
        }

        private static void boxBlur(int[] px, int w, int h, int r) {
            int[] tmp = new int[px.length];
            // The horizontal pass writes into tmp and the vertical pass writes back into px.
            // Together they average a (2r+1) by (2r+1) box, and the result ends up in the array
            // that setPixels reads.
            pass(px, tmp, w, h, r, true);
            pass(tmp, px, w, h, r, false);
        }

        private static void pass(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < len; i++) {
                    int a = 0, red = 0, g = 0, b = 0, n = 0;
                    // The window is clamped at the edges, and n counts only the pixels actually
                    // summed. Edges therefore average fewer pixels instead of mixing in zeros:
                    // with r of 6 at i of 0, the window is 0 to 6 and n is 7.
                    for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                        // Row pass: pixel k of row line is at line * w + k. Column pass: pixel k
                        // of column line is at k * w + line.
                        int c = horizontal ? src[line * w + k] : src[k * w + line];
                        // The unsigned shift keeps alpha in 0 to 255; a signed shift would turn
                        // alpha above 127 negative.
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    // Each channel average is at most 255, so it fits back into its 8 bits of the
                    // packed ARGB int.
                    int out = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                    if (horizontal) {
                        dst[line * w + i] = out;
                    } else {
                        dst[i * w + line] = out;
                    }
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations when it builds memory cache keys, so two blurs with
            // the same radius reuse one cached result.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            // Agrees with equals: the same radius always gives the same hash.
            return ID.hashCode() + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key holds both the class ID and the radius, so a blur stored for one
            // radius is never read back for another.
            messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
        }
    }
}
