package com.valnetra.sports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

/**
 * The tests' one helper: starts the app as the launcher does (splash, consent accepted, or a later
 * launch), signs a seed user in, lets the looper and HTTP run, finds views and records screens.
 */
public final class AppBoot {
    public static final long TESTER = 10001;
    static final File SCREENS = new File("target/screens");

    private AppBoot() {
    }

    /** Lets the main looper run while background work (HTTP) completes. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until the condition holds (or the time is up), running the main looper. */
    public static boolean until(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(100);
        }
        return true;
    }

    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the splash screen with consent given; returns the intent of the screen it opens next. */
    public static Intent start() throws Exception {
        // screens of earlier tests would otherwise reload on this start's bus events (login, skin, logout)
        closeScreens();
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

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity and returns the consent dialog it shows on first start. */
    public static Dialog launcherConsent() throws Exception {
        launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        settle(800);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The app's start as on a later launch (consent given before): the launcher activity runs its
     * start-up (environment, router, services) and names the main screen, whose intent is returned.
     */
    public static Intent startApp() throws Exception {
        freshProcess();
        storage.SpHelper.putBoolean("KEY_AGREEMENT_STATE", true);
        launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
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
    public static void freshProcess() throws Exception {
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
    public static UserInfo login(String userName, String password) throws Exception {
        UserInfo[] got = new UserInfo[1];
        String[] failure = new String[1];
        new repository.UserRepository().loginWithUsername(userName, password, "android", false,
                new callback.ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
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
        UserManager.saveUserInfo(got[0]);
        com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_UserLoginSuccess").post(got[0]);
        settle(100);
        return got[0];
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The started activities' intents, oldest first, draining the queue. */
    public static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        Intent i;
        while ((i = nextStarted()) != null) {
            out.add(i);
        }
        return out;
    }

    /** The first started activity of this type (draining the queue), or null. */
    public static Intent startedFor(Class<?> type) {
        for (Intent i : started()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** The main screen, started as the splash screen starts it. */
    public static Activity mainScreen() throws Exception {
        Activity main = launch(start());
        settle(1500);
        return main;
    }

    /** Signs the seed user in: a token from the backend and the user info the app keeps after login. */
    public static String signIn(StubBackend backend, long uid) {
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
    public static String signInAsModerator(StubBackend backend, long uid) {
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
    public static List<View> windowRoots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /** Clicks the newest shown TextView with exactly this text in any window; false when none shows it. */
    public static boolean clickText(CharSequence text) throws Exception {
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

    /** Taps the view as a finger does: down and up through the window at its centre. */
    public static void tap(android.app.Activity a, View v) {
        tap(a::dispatchTouchEvent, v);
    }

    /** Taps the view as a finger does through the root of its window (a dialog's). */
    public static void tap(View windowRoot, View v) {
        tap(windowRoot::dispatchTouchEvent, v);
    }

    private static void tap(java.util.function.Predicate<android.view.MotionEvent> window, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            long now = android.os.SystemClock.uptimeMillis();
            android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action,
                    at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            window.test(e);
            e.recycle();
        }
    }

    /** Drags a finger over the view from its centre by dy px (down when positive) in ten steps of 20 ms, then lifts it. */
    public static void drag(Activity a, View v, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down + i * 20L, action,
                    at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f + dy * Math.min(i, 9) / 9, 0);
            a.dispatchTouchEvent(e);
            e.recycle();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view itself or its nearest ancestor that handles clicks (a list row's item view). */
    public static View clickable(View v) {
        View t = v;
        while (t != null && !t.hasOnClickListeners()) {
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        }
        return t == null ? v : t;
    }

    /** Every window's view tree and the requests the backend saw, for failure messages. */
    public static String state(StubBackend backend) throws Exception {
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
    public static String dump(View root) {
        return "\n" + tree(root);
    }

    /** All TextViews under root showing exactly this text. */
    public static List<TextView> withText(View root, CharSequence text) {
        List<TextView> out = new ArrayList<>();
        collect(root, v -> v instanceof TextView && text.toString().equals(String.valueOf(((TextView) v).getText())), out);
        return out;
    }

    /** All views under root of the given type. */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> ofType(View root, Class<T> type) {
        List<View> out = new ArrayList<>();
        collect(root, type::isInstance, out);
        return (List<T>) (List<?>) out;
    }

    /** The first view of this type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        List<T> all = ofType(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The visible TextViews under root. */
    public static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE, out);
        return out;
    }

    /** The first visible TextView under root whose text contains the given text, or null. */
    public static TextView textContaining(View root, String text) {
        for (TextView t : texts(root)) {
            if (String.valueOf(t.getText()).contains(text)) {
                return t;
            }
        }
        return null;
    }

    public static String allText(View root) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : texts(root)) {
            sb.append(t.getText()).append('\n');
        }
        return sb.toString();
    }

    /** Records the window of an activity under target/screens: its view tree and a PNG; returns the tree. */
    public static String record(Activity activity, String name) throws IOException {
        return record(activity.getWindow().getDecorView(), name);
    }

    public static String record(View root, String name) throws IOException {
        SCREENS.mkdirs();
        String tree = tree(root);
        Files.write(new File(SCREENS, name + ".txt").toPath(), tree.getBytes(StandardCharsets.UTF_8));
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(740, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 740);
        Bitmap bitmap = Bitmap.createBitmap(360, 740, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + new File(SCREENS, name + ".png") + ")");
        System.out.println(tree);
        return tree;
    }

    /** The view tree under root, one view a line (class, id name, visibility, text). */
    public static String tree(View root) {
        StringBuilder sb = new StringBuilder();
        append(sb, root, 0);
        return sb.toString();
    }

    private static void append(StringBuilder sb, View v, int depth) {
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                append(sb, g.getChildAt(i), depth + 1);
            }
        }
    }

    /**
     * Ends every screen of the app still alive (pause, stop, destroy). Screens of earlier tests live on
     * in this JVM and keep observing the app's bus otherwise; a test whose job reacts to a bus event
     * starts with this.
     */
    public static void closeScreens() throws Exception {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity a : com.valnetra.sports.baselib.utils.ActivityStackManager.getActivities()) {
            androidx.lifecycle.Lifecycle.State state = ((androidx.lifecycle.LifecycleOwner) a).getLifecycle().getCurrentState();
            try {
                if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    in.callActivityOnPause(a);
                }
                if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    in.callActivityOnStop(a);
                }
                // a screen destroyed in a later test's environment stayed on the stack (its onDestroy's
                // unregisterReceiver threw first); destroying it again met no fragment host (mHost null)
                if (state != androidx.lifecycle.Lifecycle.State.DESTROYED) {
                    in.callActivityOnDestroy(a);
                }
                // as Android does on destroy: its window goes, so no frame of it is drawn later
                View decor = a.getWindow().peekDecorView();
                if (decor != null && decor.isAttachedToWindow()) {
                    a.getWindowManager().removeViewImmediate(decor);
                }
            } catch (RuntimeException e) {
                System.out.println("closeScreens: " + a + ": " + e);
            }
            com.valnetra.sports.baselib.utils.ActivityStackManager.removeActivity(a);
        }
        // the closed main screen's login-error handler, which a late 9527-9529 answer would reach
        rxhttp.RxHttp.D(null);
        settle(100);
    }

    /**
     * A test's end, while its environment is still up: the app's calls to the stand-in server are
     * answered (or dropped after 5 s), its screens closed, and what they queued on the main looper run,
     * so that nothing of this test draws or lands in the next one.
     */
    public static void endTest() throws Exception {
        finishCalls();
        closeScreens();
        finishCalls();
    }

    /**
     * Waits until the app has taken in the answers of its calls to the stand-in server: no call, no
     * RxJava work and no AsyncRunner background step running, and what they handed on to the main
     * looper run. False when that has not happened within the time.
     */
    public static boolean answered(long millis) throws Exception {
        okhttp3.Dispatcher calls = rxhttp.RxHttp.getOkHttpClient().dispatcher();
        java.lang.reflect.Field pool = async.AsyncRunner.class.getDeclaredField("POOL");
        pool.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor steps = (java.util.concurrent.ThreadPoolExecutor) pool.get(null);
        long end = System.currentTimeMillis() + millis;
        // the work is read before the looper: work that has ended has already posted its result there
        while (callsRunning(calls) || steps.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return true;
    }

    /** Background work of RxJava (the app's HTTP calls) running now. */
    private static final java.util.concurrent.atomic.AtomicInteger RUNNING = new java.util.concurrent.atomic.AtomicInteger();

    static {
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(run -> () -> {
            RUNNING.incrementAndGet();
            try {
                run.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
    }

    /** The app's calls to the stand-in server, or RxJava work on their answers, running now. */
    private static boolean callsRunning(okhttp3.Dispatcher calls) {
        return RUNNING.get() > 0 || calls.runningCallsCount() > 0;
    }

    private static void finishCalls() throws InterruptedException {
        okhttp3.Dispatcher calls = rxhttp.RxHttp.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (callsRunning(calls)) {
            if (System.currentTimeMillis() > end) {
                System.out.println("endTest: calls still running, dropped: " + calls.runningCalls());
                calls.cancelAll();
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
