/*
 * Keeps one shared instance whose build call passes the path straight to ARouterHelper's instance
 * and returns the ARouter Postcard built there.
 */
package router;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Builds route requests to pages (see {@link ARouterHelper}).
 */
public final class AppRouter {

    private static final AppRouter INSTANCE = new AppRouter();

    private AppRouter() {
    }

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouterHelper.getInstance().build(path);
    }
}
