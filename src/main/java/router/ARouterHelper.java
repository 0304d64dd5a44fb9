package router;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import appcontext.AppContextHolder;

/**
 * Entry to the ARouter page router: sets it up once for the app and builds route requests
 * ({@link #build}/{@link #route}) and service look-ups ({@link #navigation(Class)}).
 */
public final class ARouterHelper {

    private static final ARouterHelper INSTANCE = new ARouterHelper();

    private static volatile boolean initialised;

    /** The route tables to load: the app's (its AROUTER_MODULE_NAME) and ARouter's own services. */
    private static final String[] ROUTE_MODULES = {"app", "arouterapi"};

    private ARouterHelper() {
    }

    public static ARouterHelper getInstance() {
        return INSTANCE;
    }

    /** Same as {@link #getInstance()}. */
    public static ARouterHelper router() {
        return INSTANCE;
    }

    /** Same as {@link #getInstance()}. */
    public static ARouterHelper getRouter() {
        return INSTANCE;
    }

    /** Sets the router up for the application (release mode). */
    public static synchronized void init() {
        if (!initialised) {
            Context ctx = AppContextHolder.getContext();
            RouteTables.load(ROUTE_MODULES);
            ARouter.init((Application) ctx.getApplicationContext());
            initialised = true;
        }
    }

    /** Sets the router up with logging and debug mode on. */
    public static synchronized void initDebug(Application application) {
        ARouter.openLog();
        ARouter.openDebug();
        RouteTables.load(ROUTE_MODULES);
        ARouter.init(application);
        initialised = true;
    }

    /** A route request to the page or provider registered under path. */
    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Same as {@link #build(String)}. */
    public Postcard route(String path) {
        return build(path);
    }

    /** The provider service registered for the given type. */
    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    /** Whether a page or provider is registered under path in the route table. */
    public static boolean hasRoute(String path) {
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(path));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
