/*
 * Image view that enlarges its tap area on the parent and clears its selected state when a logout
 * event arrives on the event bus. It subscribes on attach and unsubscribes on detach with one
 * observer field, so the subscription lasts only while the view is in a window.
 */
package com.valnetra.sports.dsty2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.github.skin.supportappcompat.widget.SkinCompatImageView;
import com.jeremyliao.liveeventbus.LiveEventBus;

@SuppressLint("AppCompatCustomView")
public class AttentionView extends SkinCompatImageView {
    public AttentionView(Context context) {
        super(context);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A field, so removeObserver receives the same instance that was registered.
     */
    private Observer<LogoutEvent> logoutObserver = event -> onLogout(event);

    /**
     * Grows the hit rect by half the measured size on each side, so a 40x40 view gets an 80x80
     * area; it replaces any delegate the parent already had.
     */
    private void adjustTouchArea(ViewGroup parent) {
        Rect rect = new Rect();
        getHitRect(rect);
        rect.top -= getMeasuredHeight() / 2; // increase top hit area
        rect.bottom += getMeasuredHeight() / 2; // increase bottom hit area
        rect.left -= getMeasuredWidth() / 2; // increase left hit area
        rect.right += getMeasuredWidth() / 2; // increase right hit area
        parent.setTouchDelegate(new TouchDelegate(rect, this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(logoutObserver);
        final ViewGroup parent = (ViewGroup) this.getParent();
        // Posted so it runs after layout, when the hit rect and measured sizes are filled in.
        parent.post(() -> adjustTouchArea(parent));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(logoutObserver);
    }

    private void onLogout(LogoutEvent event){
        setSelected(false);
    }
}
