package com.valnetra.sports.common.widget.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A popup shown over the current activity's content: a full-screen layer (dimmed when
 * {@link PopupInfo#hasShadowBackground}) holding {@link #popupContainer} with the content that
 * {@link #onCreateContentView} makes. The content is made and bound
 * ({@link #bindContentView}) when the popup is constructed; the style is applied
 * ({@link #applyPopupStyle}) each time it is shown.
 */
public class BasePopupView extends FrameLayout {

    protected PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout popupContainer;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContainer = new FrameLayout(context);
        popupContainer.setClickable(true);
        addView(popupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, getContentGravity()));
        View content = onCreateContentView(LayoutInflater.from(context), popupContainer);
        if (content != null) {
            popupContainer.addView(content);
            bindContentView(content);
        }
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** Makes the popup's content; null for none. */
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    /** Binds the content's views; runs once, from the constructor. */
    protected void bindContentView(@NonNull View contentView) {
    }

    /** Where the content sits in the layer. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** The content's background, or null for none. */
    protected Drawable getPopupBackground() {
        return null;
    }

    /** Applies the settings before each show: the dim layer. */
    protected void applyPopupStyle() {
        setBackgroundColor(popupInfo.hasShadowBackground ? Color.parseColor("#80000000") : Color.TRANSPARENT);
    }

    public void setPopupInfo(PopupInfo info) {
        if (info != null) {
            popupInfo = info;
        }
    }

    public boolean isShow() {
        return showing;
    }

    /** Adds the popup over the activity's content; does nothing without an activity. */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return this;
        }
        applyPopupStyle();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
