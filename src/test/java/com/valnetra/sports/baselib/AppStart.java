package com.valnetra.sports.baselib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: starts the app as Android does (launcher activity, consent dialog) and finds views. */
final class AppStart {
    private AppStart() {
    }

    /** Lets the main looper run for the given time while background work (HTTP, DB) completes. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Builds and shows the activity the intent names. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher activity and returns the consent dialog it shows on first start. */
    static Dialog launcherConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(800);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Starts the launcher activity and agrees to the consent dialog, as a first-time user does; the
     * app then sets up its router and services. Returns the screen the launcher opens next.
     */
    static Intent agreeToStart() throws Exception {
        Dialog consent = launcherConsent();
        String agree = RuntimeEnvironment.getApplication().getString(com.valnetra.sports.R.string.projcore_first_info_agree);
        withText(consent.getWindow().getDecorView(), agree).get(0).performClick();
        settle(2500);
        return nextStarted();
    }

    /** The next activity the app asked to start, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Views under root that are TextViews showing exactly this text. */
    static List<TextView> withText(View root, CharSequence text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text.toString(), out);
        return out;
    }

    private static void collect(View v, String text, List<TextView> out) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), text, out);
            }
        }
    }

    /** The first view of this type under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
