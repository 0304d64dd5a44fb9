package launcher;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.valnetra.sports.common.api.ApiClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.imageloader.GlideImageLoader;
import launch.LaunchStateManager;

/**
 * Starts the app's modules once the user has agreed to the privacy terms, and runs the start-up
 * work the splash screen waits for. Modules whose SDK is not part of this build (push, analytics,
 * share, pay, crash reporting, remote log, live, IM, player) are logged as skipped.
 */
public class ModuleInitializer {

    private static final String TAG = "ModuleInitializer";

    private static volatile boolean agreed;
    private static volatile Application application;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Records whether the user agreed to the privacy terms; modules start only after that. */
    public static void setAgreed(boolean value) {
        agreed = value;
    }

    public static boolean isAgreed() {
        return agreed;
    }

    public static void initPush(Application app) {
        skipped(app, "push");
    }

    public static void initAnalytics(Application app) {
        skipped(app, "analytics");
    }

    /** Registers the Glide-backed loader for code that loads images through the registry. */
    public static void initImageLoader(Application app) {
        remember(app);
        GlideImageLoader.registerImageLoader(app);
    }

    /**
     * ApiClient sets up each request; paths given without a domain go to the current API base URL
     * (rxhttp's default domain).
     */
    public static void initNetwork(Application app) {
        remember(app);
        rxhttp.RxHttp.setDefaultDomain(ApiClient::getBaseUrl);
    }

    public static void initShare(Application app) {
        skipped(app, "share");
    }

    public static void initPay(Application app) {
        skipped(app, "pay");
    }

    public static void initCrash(Application app) {
        skipped(app, "crash report");
    }

    public static void initLog(Application app) {
        skipped(app, "remote log");
    }

    public static void initLive(Application app) {
        skipped(app, "live");
    }

    public static void initIm(Application app) {
        skipped(app, "IM");
    }

    public static void initPlayer(Application app) {
        skipped(app, "player");
    }

    /** Frees the image memory the splash screen used, once the app has moved on. */
    public static void clearCache() {
        Application app = application;
        if (app != null) {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(app).clearMemory());
        }
    }

    /** Runs the start-up work off the main thread and reports the app ready when it is done. */
    public void startTasks() {
        executor.execute(() -> LaunchStateManager.getInstance().markReady());
    }

    /** Work after the splash screen, before the main screen: modules that wait for consent. */
    public void prepareSdk() {
        Application app = application;
        if (agreed && app != null) {
            initImageLoader(app);
        }
    }

    private static void remember(Application app) {
        if (app != null) {
            application = app;
        }
    }

    private static void skipped(Application app, String module) {
        remember(app);
        Log.i(TAG, module + ": SDK not part of this build, skipped");
    }
}
