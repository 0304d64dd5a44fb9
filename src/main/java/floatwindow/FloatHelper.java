/*
 * Keeps small windows floating over an activity's content, each registered by tag in one static
 * map. Builder.show closes any window with the same tag, inflates the layout into the content
 * view, registers it and, when dragging is on, attaches a Dragger. The static show, hide,
 * setDismissed and close act on that entry by tag and report each change to its listener through
 * onDragStateChanged. Dragger moves the view through its translation, using the bounds and side
 * rule of its Builder.
 */
package floatwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import floatcallback.DragListener;
import floatpattern.ShowPattern;
import floatpattern.SidePattern;

/**
 * Small floating windows over an activity's content, found by tag: a layout placed at a gravity,
 * optionally draggable inside bounds and docked to the nearer side when released
 * ({@link SidePattern#RESULT_HORIZONTAL}).
 */
public final class FloatHelper {

    /** Binds the inflated float layout. */
    public interface OnInvokeView {
        void invoke(View view);
    }

    /**
     * Static, so entries outlive the Builder and the activity; only close and destroy remove them,
     * and a new show with the same tag replaces its entry.
     */
    private static final Map<String, Entry> FLOATS = new HashMap<>();

    /**
     * dismissed blocks show(tag) until setDismissed(tag, false) or a new Builder.show creates a
     * fresh entry.
     */
    private static final class Entry {
        View view;
        DragListener listener;
        boolean dismissed;
    }

    private FloatHelper() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static boolean isShowing(String tag) {
        Entry e = FLOATS.get(tag);
        return e != null && e.view != null && e.view.getParent() != null && e.view.getVisibility() == View.VISIBLE;
    }

    /** Shows a hidden window again (not a dismissed one). */
    public static void show(String tag) {
        Entry e = FLOATS.get(tag);
        if (e != null && e.view != null && !e.dismissed) {
            e.view.setVisibility(View.VISIBLE);
            notifyState(e, tag, true);
        }
    }

    public static void hide(String tag) {
        Entry e = FLOATS.get(tag);
        if (e != null && e.view != null) {
            e.view.setVisibility(View.GONE);
            notifyState(e, tag, false);
        }
    }

    /** Removes the window. */
    public static void close(String tag) {
        // Removing from the map first means a second close on the same tag does nothing and
        // notifies nobody.
        Entry e = FLOATS.remove(tag);
        if (e != null && e.view != null) {
            ViewGroup parent = (ViewGroup) e.view.getParent();
            if (parent != null) {
                parent.removeView(e.view);
            }
            notifyState(e, tag, false);
        }
    }

    /** Marks the window dismissed (hidden, and not shown again until built anew). */
    public static void setDismissed(String tag, boolean dismissed) {
        Entry e = FLOATS.get(tag);
        if (e != null) {
            e.dismissed = dismissed;
            // Only a change to dismissed hides the window and calls dismiss(); clearing the flag
            // leaves it hidden until show(tag).
            if (dismissed) {
                hide(tag);
                if (e.listener != null) {
                    e.listener.dismiss();
                }
            }
        }
    }

    /** Removes all windows. */
    public static void destroy() {
        // Keys are copied first because close removes from FLOATS, which would break an iterator
        // over the live key set.
        for (String tag : FLOATS.keySet().toArray(new String[0])) {
            close(tag);
        }
    }

    private static void notifyState(Entry e, String tag, boolean shown) {
        if (e.listener != null) {
            e.listener.onDragStateChanged(shown, tag, e.view);
        }
    }

    /** Describes a window to show. */
    public static final class Builder {
        private final Activity activity;
        private int layoutRes;
        private OnInvokeView invokeView;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private boolean dragEnabled = true;
        private String tag = "default";
        private int gravity;
        /**
         * Bounds left at zero make clamp skip limiting, and the release side is then judged
         * against the root view's width.
         */
        private int left;
        private int top;
        private int right;
        private int bottom;
        private DragListener dragListener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutRes, OnInvokeView invokeView) {
            this.layoutRes = layoutRes;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern pattern) {
            this.showPattern = pattern;
            return this;
        }

        public Builder setSidePattern(SidePattern pattern) {
            this.sidePattern = pattern;
            return this;
        }

        public Builder setDragEnabled(boolean enabled) {
            this.dragEnabled = enabled;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Area the window may be dragged in, in pixels of the screen. */
        public Builder setBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            return this;
        }

        public Builder setDragListener(DragListener listener) {
            this.dragListener = listener;
            return this;
        }

        /** Adds the window to the activity's content (replacing one with the same tag). */
        public void show() {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Closing first removes a window with the same tag and notifies its listener with
            // shown false before the new one is added.
            close(tag);
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            // Passing content with attachToRoot false inflates against the parent without adding,
            // so addView can place the view with its own gravity-based params.
            View view = LayoutInflater.from(activity).inflate(layoutRes, content, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            content.addView(view, lp);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            Entry e = new Entry();
            e.view = view;
            e.listener = dragListener;
            FLOATS.put(tag, e);
            if (dragEnabled) {
                // The Dragger keeps this Builder, so its bounds, side rule and listener are read
                // from here on every touch.
                view.setOnTouchListener(new Dragger(this));
            }
            notifyState(e, tag, true);
        }
    }

    /** Moves the window with the finger inside the bounds and docks it on release. */
    private static final class Dragger implements View.OnTouchListener {
        private final Builder b;
        private float downX;
        private float downY;
        private boolean dragging;

        Dragger(Builder b) {
            this.b = b;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            DragListener l = b.dragListener;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    // For a non-clickable view, true claims the gesture so later moves reach this
                    // listener; a clickable view takes the down in its own onTouchEvent and keeps
                    // its click.
                    return !v.isClickable();
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Movement under 8 pixels from the reference point is not a drag, e.g. dx 5,
                    // dy 6 gives about 7.8; returning false lets the view's click still work.
                    if (!dragging && Math.hypot(dx, dy) < 8) {
                        return false;
                    }
                    if (!dragging) {
                        dragging = true;
                        if (l != null) {
                            l.onDragStart(v);
                        }
                    }
                    int[] pos = new int[2];
                    v.getLocationOnScreen(pos);
                    // The new screen position is clamped into the bounds and the translation moved
                    // by the difference, e.g. left 0, right 1080, width 200, at 850 moving +50:
                    // clamp gives 880, so translation grows by 30.
                    v.setTranslationX(v.getTranslationX() + clamp(pos[0] + dx, v.getWidth(), b.left, b.right) - pos[0]);
                    v.setTranslationY(v.getTranslationY() + clamp(pos[1] + dy, v.getHeight(), b.top, b.bottom) - pos[1]);
                    // Resetting the reference makes each move's dx and dy relative to the previous
                    // event, not to the down.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    if (l != null) {
                        l.onDrag(v, event);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (l != null) {
                        l.onTouchUp(v, event);
                    }
                    // A tap without drag returns false so the view's own click handling sees the
                    // up.
                    if (!dragging) {
                        return false;
                    }
                    dragging = false;
                    int width = b.right > b.left ? b.right - b.left : v.getRootView().getWidth();
                    // The finger's raw x picks the side, not the view's centre, e.g. width 1080
                    // and release at 600 means the right side.
                    boolean rightSide = event.getRawX() - b.left > width / 2f;
                    if (b.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        int[] loc = new int[2];
                        v.getLocationOnScreen(loc);
                        // Right docking puts the view's right edge on the bounds' right edge, e.g.
                        // 0 + 1080 - 200 = 880.
                        float target = rightSide ? b.left + width - v.getWidth() : b.left;
                        v.setTranslationX(v.getTranslationX() + target - loc[0]);
                    }
                    if (l != null) {
                        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                            l.onDragCancel(v);
                        } else {
                            l.onDragEnd(v, false, rightSide ? 11 : 0);
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }

        private static float clamp(float pos, float size, int min, int max) {
            // Unset or inverted bounds leave the position unchanged; otherwise pos is kept within
            // min and max minus the view size.
            if (max <= min) {
                return pos;
            }
            return Math.max(min, Math.min(pos, max - size));
        }
    }
}
