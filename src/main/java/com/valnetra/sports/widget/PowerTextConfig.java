package com.valnetra.sports.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/**
 * A {@link PowerTextView} image loader with settings: a placeholder image shown while loading
 * and when loading fails.
 */
public class PowerTextConfig extends PowerTextImageLoader {

    private int placeholderRes;

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    @Override
    protected RequestBuilder<Drawable> decorate(RequestBuilder<Drawable> request) {
        if (placeholderRes != 0) {
            return request.placeholder(placeholderRes).error(placeholderRes);
        }
        return request;
    }
}
