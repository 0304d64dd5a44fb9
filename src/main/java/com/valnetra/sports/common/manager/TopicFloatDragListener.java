/*
 * Connects drag callbacks of the floating topic window to TopicFloatManager: while dragging, the
 * window collapses into the round icon that follows the finger, and at the end it expands again,
 * docked to one side.
 */
package com.valnetra.sports.common.manager;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import floatcallback.DragListener;

class TopicFloatDragListener implements DragListener {

    final TopicFloatManager floatManager;

    TopicFloatDragListener(TopicFloatManager floatManager) {
        this.floatManager = floatManager;
    }

    @Override
    public void onDragStart(@NonNull View view) {

    }

    @Override
    public void onDrag(@NonNull View view, @NonNull MotionEvent motionEvent) {
        // The icon is centred under the touch point; with iconSize 216 px and raw x 500,
        // translationX is 500 - 108 = 392.
        floatManager.collapseToIcon();
        float halfSize = (float) floatManager.iconSize / 2;
        floatManager.collapsedIcon.setTranslationX(motionEvent.getRawX() - halfSize);
        floatManager.collapsedIcon.setTranslationY(motionEvent.getRawY() - halfSize);
    }

    @Override
    public void onDragEnd(@NonNull View view, boolean isDismiss, int touchSlop) {
        Log.e("topic", "dragEnd: " + touchSlop);
        // touchSlop above 10 docks right, and 10 or less docks left; for example, 15 gives
        // dockRight.
        if (touchSlop > 10) {
            floatManager.dockRight();
        } else {
            floatManager.dockLeft();
        }
    }

    @Override
    public void onDragCancel(@NonNull View view) {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void onTouchUp(@NonNull View view, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void onDragStateChanged(boolean isShow, @Nullable String tag, @Nullable View view) {

    }
}
