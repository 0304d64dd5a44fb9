package com.valnetra.sports.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Small helpers of this part's tests: start a screen, let the looper and HTTP run, find views. */
final class Ui {
    private Ui() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given time while background work (HTTP) completes. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds or the time is up; returns whether it held. */
    static boolean until(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }

    /**
     * The app's start as on a later launch (consent given before): the launcher activity runs its
     * start-up (environment, router, services) and names the main screen, whose intent is returned.
     */
    static Intent startApp() throws Exception {
        freshProcess();
        storage.SpHelper.putBoolean("KEY_AGREEMENT_STATE", true);
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        launch(launcher);
        Intent main = null;
        long end = System.currentTimeMillis() + 5000;
        while (main == null && System.currentTimeMillis() < end) {
            settle(200);
            for (Intent i : started()) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith("MineFollowFeedPageActivity")) {
                    main = i;
                }
            }
        }
        if (main == null) {
            throw new AssertionError("the launcher did not go on to the main screen");
        }
        return main;
    }

    /**
     * Robolectric gives each test a new Application but keeps static state of the JVM: put the
     * process-wide holders the app and its libraries fill once per process back to a new process's
     * state (application context holder, process lifecycle counters, FileProvider path cache).
     */
    static void freshProcess() throws Exception {
        appcontext.AppContextHolder.init(app());
        // a later launch: not the app's first one
        storage.SpHelper.putBoolean("SP_FIRST_LAUNCH", false);
        java.lang.reflect.Field first = util.SharedPrefs.class.getDeclaredField("firstLaunch");
        first.setAccessible(true);
        first.set(null, null);
        Object owner = androidx.lifecycle.ProcessLifecycleOwner.get();
        for (String[] f : new String[][] {{"startedCounter", "0"}, {"resumedCounter", "0"}, {"pauseSent", "true"}, {"stopSent", "true"}}) {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(f[0]);
            field.setAccessible(true);
            if (field.getType() == int.class) {
                field.setInt(owner, Integer.parseInt(f[1]));
            } else {
                field.setBoolean(owner, Boolean.parseBoolean(f[1]));
            }
        }
        // attach the process lifecycle to this test's Application, as its start-up provider does
        java.lang.reflect.Method attach = owner.getClass().getDeclaredMethod("attach$lifecycle_process_release", android.content.Context.class);
        attach.setAccessible(true);
        attach.invoke(owner, app());
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Logs in through the app's user repository and keeps the user as the login screen does
     * (UserManager, then the login bus event). Returns the user.
     */
    static com.valnetra.sports.baselib.data.UserInfo login(String userName, String password) throws Exception {
        com.valnetra.sports.baselib.data.UserInfo[] got = new com.valnetra.sports.baselib.data.UserInfo[1];
        String[] failure = new String[1];
        new repository.UserRepository().loginWithUsername(userName, password, "android", false,
                new callback.ApiCallback<com.valnetra.sports.baselib.data.UserInfo>() {
                    @Override
                    public void onSuccess(com.valnetra.sports.baselib.data.UserInfo data) {
                        got[0] = data;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        failure[0] = code + " " + msg;
                    }
                });
        until(5000, () -> got[0] != null || failure[0] != null);
        if (got[0] == null) {
            throw new AssertionError("login failed: " + failure[0]);
        }
        com.valnetra.sports.common.manager.UserManager.saveUserInfo(got[0]);
        com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_UserLoginSuccess").post(got[0]);
        settle(100);
        return got[0];
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity an intent names (as the system would after startActivity). */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The started activities' intents, oldest first, draining the queue. */
    static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            out.add(i);
        }
        return out;
    }

    static Intent startedFor(Class<?> type) {
        for (Intent i : started()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The first visible TextView under root whose text contains the given text, or null. */
    static TextView textContaining(View root, String text) {
        for (TextView t : texts(root)) {
            if (String.valueOf(t.getText()).contains(text)) {
                return t;
            }
        }
        return null;
    }

    /** The view tree under root, one view a line (type, id name, visibility, text). */
    static String tree(View root) {
        return com.valnetra.sports.Screens.tree(root);
    }

    static String allText(View root) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : texts(root)) {
            sb.append(t.getText()).append('\n');
        }
        return sb.toString();
    }
}
