package router;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Builds ARouter route requests through the app's router ({@link ARouterHelper}).
 */
public final class RouteHelper {

    private static final RouteHelper INSTANCE = new RouteHelper();

    private RouteHelper() {
    }

    public static RouteHelper getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouterHelper.getInstance().build(path);
    }
}
