package app.callback;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter shortcuts: opening a route (optionally with extras) and injecting a page's
 * {@code @Autowired} fields.
 */
public final class RouterHelper {

    public static final RouterHelper INSTANCE = new RouterHelper();
    /** The same helper, for injection calls. */
    public static final RouterHelper Injector = INSTANCE;

    private RouterHelper() {
    }

    /** Fills the target's {@code @Autowired} fields from its intent or arguments. */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /** Same as {@link #inject(Object)}. */
    public void attach(Object target) {
        inject(target);
    }

    public static void navigate(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void navigate(Context context, Bundle extras, String path) {
        ARouter.getInstance().build(path).with(extras).navigation(context);
    }

    public static void navigateWithBundle(Context context, Bundle extras, String path) {
        navigate(context, extras, path);
    }
}
