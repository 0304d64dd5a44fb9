package router;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Builds ARouter route requests through the app's router ({@link ARouterHelper}).
 */
public final class Router {

    private static final Router INSTANCE = new Router();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouterHelper.getInstance().build(path);
    }
}
