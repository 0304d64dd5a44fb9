/*
 * Supplies the common setup and teardown for the app's activities, leaving subclasses to give a
 * layout and fill the initViews, initData and initListeners steps. onCreate attempts an optional
 * inflater factory before super.onCreate, records the activity in ActivityStackManager, and
 * registers a connectivity receiver. It then runs onPreInit and setUpContent, which adjusts
 * density, starts a screen-state monitor and inflates the layout either synchronously or through
 * AsyncViewInflater. Both inflation paths end with onContentViewReady and then initPageComponents.
 * onDestroy undoes the monitor, receiver and stack registration. Along the way the class routes
 * views through a skin-aware delegate, pins font scale to 1, and hides the keyboard on touch.
 */
package com.valnetra.sports.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.view.LayoutInflaterCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.resources.IndexPageHelper;

import com.valnetra.sports.baselib.utils.ActivityStackManager;
import com.valnetra.sports.baselib.utils.Utils;
import com.valnetra.sports.baselib.utils.KeyboardUtils;
import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.dialog.LoadingDialog;
import com.valnetra.sports.common.receiver.NetWorkStateReceiver;

import toast.ToastUtils;

import app.screen.ScreenStateListener;
import app.screen.ScreenStateMonitor;

import skin.SkinManager;

import util.DensityUtils;

import display.DisplayUtils;

import lifecycle.ActivityTracker;

import logging.Logger;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, NetWorkStateReceiver.NetworkStateListener, ScreenStateListener {

    /**
     * Set to true by onConfigurationChanged and reset to false each time setUpContent runs.
     */
    protected boolean configChanging = false;
    /**
     * Set to this activity in setUpContent; it is null before that.
     */
    protected Context hostContext;
    public static boolean sStatusFlag = false;
    private boolean trackingEnabled = true;
    private LoadingDialog loadingDialog;
    private ScreenStateMonitor pageLoader = null;
    private NetWorkStateReceiver netReceiver;
    protected float currentScale = 0;

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Returns the skin-aware delegate, so views created through the delegate go through
        // SkinAppCompatDelegateImpl.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Anything not reported as portrait, including an undefined orientation, counts as landscape.
     */
    public boolean isLandscapeMode() {
        return !isPortraitMode();
    }

    boolean isPortraitOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    boolean isPortraitMode() {
        return isPortraitOrientation();
    }

    protected Context getActivityContext() {
        return this;
    }

    protected <T extends View> T findViewCompat(@IdRes int id) {
        return super.findViewById(id);
    }

    /**
     * Async counterpart of the synchronous branch in setUpContent, keeping the same order: set the
     * view, call onContentViewReady, then run initPageComponents. The resid and parent arguments
     * are ignored.
     */
    private void applyInflatedView(@NonNull View view, int resid, @Nullable ViewGroup parent) {
        setContentView(view);
        onContentViewReady();
        initPageComponents();
    }

    public void showPlaceholderError(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(message);
        }
    }

    public void hidePlaceholder() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }

    /**
     * The onBeforeInitLoader hook runs first, even if creating or starting the monitor then fails.
     * Such a failure is printed, not thrown, and onDestroy stops the monitor only when pageLoader
     * is non-null.
     */
    protected void initLoader() {
        onBeforeInitLoader();
        try {
            pageLoader = new ScreenStateMonitor(this);
            pageLoader.setListener(this);
            pageLoader.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null here, so every placeholder helper in this class does nothing unless a subclass
     * overrides this method.
     */
    public PlaceholderView getPlaceholderView() {
        return null;
    }

    protected LayoutInflater createLayoutInflater() {
        return LayoutInflater.from(this);
    }

    protected <T extends ViewModel> T obtainViewModel(Class<T> viewModelClass) {
        // The provider is scoped to this activity, so repeated calls with the same class return
        // the same ViewModel until the activity is finished.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()));
        return viewModelProvider.get(viewModelClass);
    }

    public int getStatusBarHeight() {
        return com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * The view must exist in the current content view. A missing id makes findViewCompat return
     * null, and this call then throws.
     */
    protected void setClickListenerById(int id) {
        findViewCompat(id).setOnClickListener(this);
    }

    protected void setClickListener(View view) {
        view.setOnClickListener(this);
    }

    protected boolean shouldInflateAsync() {
        return false;
    }

    public void dismissLoadingDialog() {
        // a dialog that was never added (or is already removed) has no tag and no fragment manager to leave
        if (loadingDialog != null && loadingDialog.getTag() != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void hideLoadingView() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hideLoading();
        }
    }

    protected void onPostInit() {

    }

    public abstract int getLayoutResId();

    protected void onPreInitContent() {

    }

    public View createContentView() {
        return null;
    }

    /**
     * In this class shouldInstallFactory returns false, so no factory is installed and false is
     * returned, letting onCreate continue. A true result makes onCreate return right after
     * super.onCreate.
     */
    protected boolean tryInstallFactory(@Nullable Bundle bundle) {
        if (shouldInstallFactory()) {
            installViewFactory();
        }
        return false;
    }

    private boolean shouldInstallFactory() {
        return false;
    }

    private void installViewFactory() {
        // The factory times each view the delegate creates and logs the tag name with its cost in
        // milliseconds. The variant without a parent returns null, which leaves creation to the
        // inflater.
        LayoutInflaterCompat.setFactory2(createLayoutInflater(), new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return null;
            }

            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                long begin = System.currentTimeMillis();
                View dispatchParent = getDelegate().createView(parent, name, context, attrs);
                long totalTime = System.currentTimeMillis() - begin;
                Logger.d(BaseActivity.class.getSimpleName(), name + ", cost=" + totalTime + "");
                return dispatchParent;
            }
        });
    }

    /**
     * Enables the marquee only when the text is at least 90dp wide in the view's paint. Example:
     * if 90dp comes to 270px, text measuring 250px returns early, while text of 300px, or exactly
     * 270px, turns the marquee on.
     */
    public void marqueeIfOverflow(TextView textView, String content) {
        if (textView == null || TextUtils.isEmpty(content)) {
            return;
        }
        float tvWidth = textView.getPaint().measureText(content);
        float menuWidth = DisplayUtils.dp2px(textView.getContext(), 90f);
        if (menuWidth > tvWidth) {
            return;
        }
        enableMarquee(textView);

    }

    protected abstract void initViews();

    protected abstract void initData();

    protected void onBeforeInflate() {

    }

    /**
     * Called once from either inflation path after the content view is set, so subclass lookups in
     * initViews find their views.
     */
    public void initPageComponents() {
        initViews();
        initData();
        onPostInit();
        initListeners();
    }

    protected abstract void initListeners();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN and only when shouldHideKeyboardOnTouch
        // allows it; KeyboardUtils decides from the event whether to hide the keyboard.
        if (shouldHideKeyboardOnTouch() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.shouldHideKeyboard(ev)) {
                KeyboardUtils.hideKeyboard(this);
            }
        }
        // An exception thrown while dispatching is printed, and the event is reported as not
        // consumed instead of crashing the activity.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public Resources getResources() {
        // Forces fontScale back to 1.0 on every lookup, so a system font setting such as 1.3 never
        // enlarges text in these screens. updateConfiguration is called only when the scale
        // differs from 1.0.
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public boolean isChangingConfigurations() {
        // Queries the skin state; the results are not used here.
        SkinManager.getInstance().getSkinIndex(getActivityContext());
        SkinManager.getInstance().getDefaultSkinIndex();
        return super.isChangingConfigurations();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configChanging = true;
        // Reapplies the current skin only when the activity's skin index differs from the default
        // one.
        if (SkinManager.getInstance().getSkinIndex(getActivityContext()) != SkinManager.getInstance().getDefaultSkinIndex()) {
            SkinManager.getInstance().applySkin(getActivityContext(), SkinManager.getInstance().getCurrentSkinIndex(), false);
        }
    }

    /**
     * Density is adjusted and the monitor started before any view is inflated. In the synchronous
     * path, a layout id of 0 selects createContentView, which returns null here, so a subclass
     * returning 0 must override it.
     */
    protected void setUpContent(@Nullable Bundle savedInstanceState) {
        hostContext = this;
        configChanging = false;
        DensityUtils.adjustDensity(this);
        initLoader();
        onPreInitContent();
        if (shouldInflateAsync()) {
            onBeforeInflate();
            AsyncViewInflater inflater = new AsyncViewInflater(this);
            inflater.inflate(getLayoutResId(), null, new AsyncViewInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                    applyInflatedView(view, resid, parent);
                }
            });
        } else {
            if (getLayoutResId() != 0) {
                setContentView(getLayoutResId());
            } else {
                View contentView = createContentView();
                setContentView(contentView);
            }
            onContentViewReady();
            initPageComponents();
        }
    }

    /**
     * The factory attempt comes before super.onCreate because an inflater accepts a factory only
     * while none is set, and AppCompat installs its own during onCreate. Failures in that attempt
     * are logged and setup continues.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            boolean needStop = false;
            try {
                needStop = tryInstallFactory(savedInstanceState);
            } catch (Exception e) {
                Log.e("BaseActivity", "onCreate: ", e);
            }
            super.onCreate(savedInstanceState);
            if (needStop) {
                return;
            }
            try {
                ActivityStackManager.addActivity(this);
                // The receiver is created once, and this activity is added as its listener before
                // the receiver is registered for connectivity broadcasts. Any failure in this
                // block is logged and creation goes on.
                if (netReceiver == null) {
                    netReceiver = new NetWorkStateReceiver();
                }
                netReceiver.addListener(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                this.registerReceiver(netReceiver, filter);
            } catch (Exception e) {
                Log.e("BaseActivity", "onCreate: ", e);
            }
            onPreInit();
            setUpContent(savedInstanceState);
        } catch (Exception e) {
            Logger.e(e.toString());
            if (!EnvironmentChecker.isProd()) {
                throw e;
            }
        }
    }

    protected void onPreInit() {

    }

    @Override
    protected void onDestroy() {
        // Utils.releaseActivity runs before super.onDestroy. The remaining steps run in order
        // inside one try, so an exception is printed and stops the later steps, such as
        // unregistering the receiver or removing the activity from the stack.
        Utils.releaseActivity(this);
        super.onDestroy();
        try {
            if (pageLoader != null) {
                pageLoader.stop();
            }
            if (netReceiver != null) {
                netReceiver.removeListener(this);
                this.unregisterReceiver(netReceiver);
            }
            ActivityStackManager.removeActivity(this);
            hideLoadingView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setLandscape(boolean isLandscape) {
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page on every resume, not only the first.
        reportPageShow();
        Logger.v("" + this.getClass().getSimpleName());
    }

    protected boolean shouldHideKeyboardOnTouch() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityTracker.getInstance().onActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityTracker.getInstance().onActivityStop(this);
    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onUserPresent() {

    }

    protected void onContentViewReady() {

    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        if (getPlaceholderView() == null) {
            return;
        }
        getPlaceholderView().setPageErrorRetryListener(listener);
    }

    protected <E extends View> E findView(@IdRes int id) {
        return findViewById(id);
    }

    protected void showLoading(String message, @DrawableRes int resId) {
        // One dialog is created lazily, made non-cancelable and reused; each call updates its
        // message and icon before showing it. The default helpers pass 0 as the icon resource.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setDialogCancelable(false);
        }
        loadingDialog.setMessage(message).setIconRes(resId).showDialog(getSupportFragmentManager());
    }

    protected void onBeforeInitLoader() {

    }

    protected void onViewClicked(View view) {

    }

    protected void reportPageShow() {
        // trackingEnabled starts true and this class never changes it, so the page is reported
        // whenever the helper instance exists.
        if (null != IndexPageHelper.getInstance() && isTrackingEnabled()) {
            IndexPageHelper.getInstance().reportPage(this);
        }
    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onScreenOff() {

    }

    protected boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setVisibilitySafely(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void enableMarquee(TextView textView) {
        if (textView == null) {
            return;
        }
        // A repeat limit of -1 scrolls the text without end.
        textView.setMarqueeRepeatLimit(-1);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    @Override
    public void onNetworkStateChanged(boolean currentNetStatus) {

    }

    public void showDefaultLoading() {
        showLoading("", 0);
    }

    public void showDefaultPlaceholderEmpty() {
        showPlaceholderMessage("");
    }

    public void setTextSafely(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public void showToast(String content) {
        ToastUtils.show(content);
    }

    public void showPlaceholderMessage(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showMessage(message);
        }
    }

    public void showToastLong(String content) {
        ToastUtils.showLong(content);
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    public void showLoadingWithMessage(String message) {
        showLoading(message, 0);
    }

}
