package com.valnetra.sports.common.baseapp;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.baselib.base.recycler.header.CommonRefreshHeader;
import com.valnetra.sports.common.smartrefresh.CustomClassicsFooter;

/**
 * The app's Application class. It keeps the process-wide instance so that code without a
 * Context (ResourceUtils, enums built at class init) can reach the application context.
 * SDK modules (image loader, network, ...) are initialised from SplashActivity through
 * launcher.ModuleInitializer once the user has agreed to the terms, not here. The only
 * process-wide set-up here is the default header/footer of the pull-to-refresh layouts.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    static {
        // Refresh layouts declared without their own header/footer use the app's ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CommonRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CustomClassicsFooter(context));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The running Application instance (null before the process has attached it). */
    public static BaseApplication getInstance() {
        return instance;
    }

    /** The application context. */
    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }
}
