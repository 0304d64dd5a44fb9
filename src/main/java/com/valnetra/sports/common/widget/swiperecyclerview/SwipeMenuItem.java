/*
 * Holds the settings of one swipe menu button; each setter returns the item so calls can be
 * chained, and SwipeRecyclerView reads the size, colours and text through the getters when it
 * builds the button views.
 */
package com.valnetra.sports.common.widget.swiperecyclerview;

import android.content.Context;
import android.graphics.Color;

/**
 * One button of a row's swipe menu: its size in pixels, background and text colours and text.
 */
public class SwipeMenuItem {

    private final Context context;
    /**
     * Passed straight to LinearLayout.LayoutParams as the button width, so the default -2 is
     * WRAP_CONTENT; a positive value gives a fixed width in pixels.
     */
    private int width = -2;
    /**
     * Only a value above zero is used as the button height; the default -1, like zero, makes the
     * button as tall as the swiped row.
     */
    private int height = -1;
    private int backgroundColor = Color.TRANSPARENT;
    private int textColor = Color.WHITE;
    private String text;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }
}
