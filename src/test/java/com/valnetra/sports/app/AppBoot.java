package com.valnetra.sports.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

/**
 * Test helper: starts the app as the launcher does (splash, consent accepted), signs a seed user in
 * as the login screen leaves it, and finds views by text.
 */
final class AppBoot {
    static final long TESTER = 10001;

    private AppBoot() {
    }

    /** Lets the main looper run while background work (HTTP) completes. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until the condition holds (or the time is up), running the main looper. */
    static boolean until(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(100);
        }
        return true;
    }

    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the splash screen with consent given; returns the intent of the screen it opens next. */
    static Intent start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // each test runs in a new Application; the app keeps its context in a static holder
        appcontext.AppContextHolder.init(app);
        // ARouter keeps the Application of the first start and the providers made with it
        rebindRouter(app);
        // the day/night mode the screens apply, set before any screen exists (a change recreates them)
        display.NightModeManager.getInstance().apply();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher);
        settle(600);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            withText(consent.getWindow().getDecorView(), app.getString(R.string.projcore_first_info_agree))
                    .get(0).performClick();
        }
        settle(2200);
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the splash screen opened nothing");
        }
        return next;
    }

    @SuppressWarnings("unchecked")
    private static void rebindRouter(Application app) throws Exception {
        java.lang.reflect.Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse")
                .getDeclaredField("providers");
        providers.setAccessible(true);
        ((java.util.Map<Object, Object>) providers.get(null)).clear();
        for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            java.lang.reflect.Field context = Class.forName(holder).getDeclaredField("mContext");
            context.setAccessible(true);
            if (context.get(null) != null) {
                context.set(null, app);
            }
        }
    }

    /** The main screen, started as the splash screen starts it. */
    static Activity mainScreen() throws Exception {
        Activity main = launch(start());
        settle(1500);
        return main;
    }

    /** Signs the seed user in: a token from the backend and the user info the app keeps after login. */
    static String signIn(StubBackend backend, long uid) {
        String token = backend.store().issueToken(uid);
        JsonObject u = backend.store().user(uid);
        JsonObject info = new JsonObject();
        info.addProperty("uid", uid);
        info.addProperty("userName", u.get("userName").getAsString());
        info.addProperty("nickName", u.get("nickName").getAsString());
        info.addProperty("mobile", u.get("mobile").getAsString());
        info.addProperty("areaNo", u.get("areaNo").getAsString());
        info.addProperty("token", token);
        UserManager.saveUserInfo(new Gson().fromJson(info, UserInfo.class));
        return token;
    }

    /** Signs the seed user in as a community moderator (the server's flag and the app's admin flag). */
    static String signInAsModerator(StubBackend backend, long uid) {
        JsonObject flag = new JsonObject();
        flag.addProperty("moderator", true);
        backend.store().updateUser(uid, flag);
        String token = signIn(backend, uid);
        UserInfo info = UserManager.getUserInfo();
        info.setIsNewsAdmin(1);
        UserManager.saveUserInfo(info);
        return token;
    }

    /** The root views of every window shown (activities, dialogs, popups), newest last. */
    @SuppressWarnings("unchecked")
    static List<View> windowRoots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /** Clicks the newest shown TextView with exactly this text in any window; false when none shows it. */
    static boolean clickText(CharSequence text) throws Exception {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (TextView v : withText(roots.get(i), text)) {
                if (v.isShown()) {
                    clickable(v).performClick();
                    return true;
                }
            }
        }
        return false;
    }

    /** The view itself or its nearest ancestor that handles clicks (a list row's item view). */
    static View clickable(View v) {
        View t = v;
        while (t != null && !t.hasOnClickListeners()) {
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        }
        return t == null ? v : t;
    }

    /** Every window's view tree and the requests the backend saw, for failure messages. */
    static String state(StubBackend backend) throws Exception {
        StringBuilder sb = new StringBuilder("requests:");
        for (backend.RequestLog.Entry e : backend.log().all()) {
            sb.append("\n  ").append(e.method).append(' ').append(e.path).append(" -> ").append(e.code);
        }
        for (View root : windowRoots()) {
            sb.append("\nwindow:").append(dump(root));
        }
        return sb.toString();
    }

    /** The view tree under root, one view a line (class, id, text), for failure messages. */
    static String dump(View root) {
        return "\n" + com.valnetra.sports.Screens.tree(root);
    }

    /** All TextViews under root showing exactly this text. */
    static List<TextView> withText(View root, CharSequence text) {
        List<TextView> out = new ArrayList<>();
        collect(root, v -> v instanceof TextView && text.toString().equals(String.valueOf(((TextView) v).getText())), out);
        return out;
    }

    /** All views under root of the given type. */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> ofType(View root, Class<T> type) {
        List<View> out = new ArrayList<>();
        collect(root, type::isInstance, out);
        return (List<T>) (List<?>) out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View v, java.util.function.Predicate<View> test, List<T> out) {
        if (test.test(v)) {
            out.add((T) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), test, out);
            }
        }
    }
}
