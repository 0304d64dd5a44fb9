/*
 * Displays a clickable column header with a text label and a sort-order icon. Callers set the
 * text, index, state and width, then call initView, which inflates the layout and applies those
 * values once. Each click switches the state between 2 and 3 and reports the new state and the
 * index to the registered listener.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.ResourceHelper;

import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import kotlin.jvm.functions.Function2;

public class TextOrderView extends LinearLayout {
    /**
     * The header's position, passed back unchanged as the listener's second argument.
     */
    int index = 0;
    /**
     * Selects the icon: 1 shows ic_order_default, 2 ic_order_asc, 3 ic_order_desc, and any other
     * value hides the icon.
     */
    int state = 1;
    /**
     * Called as (state, index); its Integer return value is ignored.
     */
    Function2<Integer, Integer, Integer> orderChangedListener;
    String text;
    int width;
    int height;

    public TextOrderView(Context context) {
        this(context, null);
    }

    public TextOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextOrderView setOrderChangedListener(Function2<Integer, Integer, Integer> orderChangedListener) {
        this.orderChangedListener = orderChangedListener;
        return this;
    }

    /**
     * From 2 the state goes to 3; from any other value, including the initial 1, it goes to 2. The
     * click changes only the stored state and notifies the listener; the icon keeps the image
     * chosen when initView ran.
     */
    private void onItemClick(View v) {
        if (state == 2) {
            state = 3;
        } else {
            state = 2;
        }
        if (orderChangedListener != null) {
            orderChangedListener.invoke(state, index);
        }
    }

    public TextOrderView setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * All values must be set before this runs, because it reads text, state, width and height only
     * once. Attaching the inflated layout to this view makes rootView the TextOrderView itself.
     */
    public void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutRes.view_text_order, this, true);
        rootView.setOnClickListener(v -> TextOrderView.this.onItemClick(v));
        if (state == 1) {
            ((ImageView) rootView.findViewById(IdRes.iv_order)).setImageDrawable(ResourceHelper.getDrawable(rootView.getContext(), DrawableIds.ic_order_default));
        } else if (state == 2) {
            ((ImageView) rootView.findViewById(IdRes.iv_order)).setImageDrawable(ResourceHelper.getDrawable(rootView.getContext(), DrawableIds.ic_order_asc));
        } else if (state == 3) {
            ((ImageView) rootView.findViewById(IdRes.iv_order)).setImageDrawable(ResourceHelper.getDrawable(rootView.getContext(), DrawableIds.ic_order_desc));
        } else {
            ((ImageView) rootView.findViewById(IdRes.iv_order)).setVisibility(GONE);
        }
        ((TextView) rootView.findViewById(IdRes.content)).setText(text == null ? "" : text);
        // A zero value leaves that dimension of the top container at its layout size, and the
        // params are written back only when at least one dimension is non-zero.
        if (width != 0 || height != 0) {
            LinearLayout top = rootView.findViewById(IdRes.ll_top);
            ViewGroup.LayoutParams topParams = top.getLayoutParams();
            if (width != 0) {
                topParams.width = width;
            }
            if (height != 0) {
                topParams.height = height;
            }
            top.setLayoutParams(topParams);
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatue(int state) {
        this.state = state;
    }
}
