/*
 * Builds a Glide request for the URL, lets a subclass add options through decorate, then loads it
 * into a square target of sizePx and forwards each drawable Glide hands that target to the
 * callback.
 */
package com.valnetra.sports.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The Glide image loader of {@link PowerTextView}: loads the URL at the requested size and hands
 * the drawable (or null on failure) to the callback.
 */
public class PowerTextImageLoader implements PowerTextView.ImageLoader {

    @Override
    public void load(@NonNull Context context, @NonNull String url, int sizePx,
                     @NonNull PowerTextView.DrawableCallback callback) {
        into(decorate(Glide.with(context).load(url)), sizePx, callback);
    }

    /** Lets a configured loader add request options (a placeholder, for example). */
    protected RequestBuilder<Drawable> decorate(RequestBuilder<Drawable> request) {
        return request;
    }

    private static void into(RequestBuilder<Drawable> request, int sizePx,
                             PowerTextView.DrawableCallback callback) {
        // CustomTarget needs a positive size; PowerTextView passes at least 1 px.
        request.into(new CustomTarget<Drawable>(sizePx, sizePx) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // A null placeholder is not forwarded, so the view keeps its current drawable
                // until the load ends.
                if (placeholder != null) {
                    callback.onDrawable(placeholder);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure passes the error drawable, or null when none is set, which removes the
                // image on that side of the view.
                callback.onDrawable(errorDrawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When Glide clears the target the callback gets the placeholder or null, so the
                // view stops showing the loaded image.
                callback.onDrawable(placeholder);
            }
        });
    }
}
