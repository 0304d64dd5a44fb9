/*
 * Base activity that sets up a screen's window and system bars and then runs a long, fixed chain
 * of overridable hooks. onCreate records the context aliases and the saved bundle before handing
 * control to the superclass; initPageComponents then calls the hooks for intent, view model,
 * window, views, data, listeners and observers, then the first refreshData. Title-bar back
 * presses, placeholder retries and clicks each fan out to several hooks in a set order. Many
 * methods are plain aliases that forward to one shared method, so overriding an alias changes only
 * callers of that alias.
 */
package com.valnetra.sports.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.gyf.immersionbar.ImmersionBar;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.widget.CommonTitleBar;

import toast.ToastUtils;

/**
 * Base of the app's ordinary screens. On top of BaseActivity it sets up the system bars
 * (ImmersionBar), wires the title bar's back button, the placeholder's retry action and the
 * click dispatch, and runs the page hooks in this order: intent hooks, view models, system bar
 * hooks, view hooks, data hooks, listener hooks (as BaseActivity: views, data, listeners), then
 * the page's first refreshData.
 * Every hook is empty here; a screen overrides the ones it needs.
 */
public abstract class SystemBarActivity extends BaseActivity {

    /**
     * activity/mActivity and context/mContext all point to this screen. They are set at the very
     * start of onCreate, so they already hold it while super.onCreate runs.
     */
    protected Activity activity;
    protected Activity mActivity;
    protected Context context;
    protected Context mContext;
    protected Resources resources;

    /**
     * The bundle onCreate received, kept even when isCacheEnabled hides it from the superclass;
     * beforeInitData is handed this value.
     */
    private Bundle savedState;
    /**
     * Views found by getCachedView, keyed by id. A lookup that finds nothing is not stored, so the
     * next call searches again.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        activity = this;
        mActivity = this;
        context = this;
        mContext = this;
        resources = getResources();
        savedState = savedInstanceState;
        // Runs before super.onCreate, so the orientation is fixed before any layout or hook of the
        // page runs.
        lockPortrait();
        // When isCacheEnabled returns false the superclass gets null and restores nothing.
        // savedState still holds the real bundle.
        super.onCreate(isCacheEnabled(savedInstanceState) ? savedInstanceState : null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hook runs after super.onResume has finished its own work.
        onResumeHook();
    }

    /** Runs before the page is created; a screen fixes its orientation here. */
    protected void lockPortrait() {
    }

    /** Runs on every resume, after the base class's own work. */
    protected void onResumeHook() {
    }

    /** Whether saved state (e.g. restored fragments) is handed to the page; false drops it. */
    protected boolean isCacheEnabled(@Nullable Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected boolean tryInstallFactory(@Nullable Bundle bundle) {
        // The superclass result is computed first, so beforeSetContentView still runs when the
        // superclass already asks to stop. The two results are OR-ed: super true, hook false gives
        // true.
        boolean stop = super.tryInstallFactory(bundle);
        return beforeSetContentView(bundle) || stop;
    }

    /** Runs before the content view is set; true stops the page set-up. */
    protected boolean beforeSetContentView(@Nullable Bundle savedInstanceState) {
        return false;
    }

    // ---- layout ----

    @Override
    public int getLayoutResId() {
        // a page with its own root (getRootLayoutId) puts getLayoutId's layout inside it
        int id = getRootLayoutId();
        // The layout id is chosen in order: getRootLayoutId if non-zero, else getLayoutId, else
        // getContentLayoutId. For example, with 0, 0 and an id X, the result is X; with all three
        // 0 the result is 0.
        if (id == 0) {
            id = getLayoutId();
        }
        return id != 0 ? id : getContentLayoutId();
    }

    /** The page's view when it has no layout id (a binding's root, for example). */
    @Override
    public View createContentView() {
        // Default getContentView returns null, so a screen must override it to give a view built
        // in code.
        return getContentView();
    }

    public View getContentView() {
        return null;
    }

    public int getRootLayoutId() {
        return 0;
    }

    protected int getLayoutId() {
        return 0;
    }

    public int getContentLayoutId() {
        return 0;
    }

    // ---- page set-up ----

    @Override
    public void initPageComponents() {
        // The nine intent-reading hooks run first, before any view model or view exists.
        initIntent();
        initExtras();
        initParams();
        parseIntent();
        parseIntentExtras();
        readIntent();
        readIntentData();
        readIntentExtras();
        initIntentData();

        initViewModel();
        initPresenter();

        initWindow();
        // getWindowStyle is called twice. Only a non-zero resource changes the window background;
        // 0 leaves the theme's background.
        if (getWindowStyle() != 0) {
            getWindow().setBackgroundDrawableResource(getWindowStyle());
        }
        // The default bar set-up is applied before the screen's own bar hooks that follow, so
        // those hooks run after the defaults are in place.
        if (useDefaultSystemBar()) {
            applyDefaultSystemBar();
        }
        initImmersionBar();
        initStatusBar();
        initSystemBar();
        setupImmersionBar();
        setupStatusBar();
        setupSystemBar();
        setStatusBar();
        onContentReady();
        // The root is looked up once and the same value, possibly null, goes to the four hooks
        // below.
        View root = getPageRoot();
        onContentReady(root);
        onContentViewReady(root);
        onViewReady(root);
        onInflatedView(root);
        setupContent();

        initView();
        bindViews();
        initViews();
        afterViews();
        findViews();
        setupViews();
        initAll();
        // Bound after all view hooks have run. If getTitleBar or getPlaceholder still returns null
        // here, no listener is attached, and nothing attaches one later.
        bindTitleBar();
        bindPlaceholder();

        // Gets the original bundle even when isCacheEnabled dropped it for the superclass.
        beforeInitData(savedState);
        initData();
        loadData();
        loadDraft();
        requestData();
        refreshSwitchCount();
        onPostInit();

        initListener();
        initListeners();
        bindListeners();
        bindEvents();
        initEvents();
        initEventBus();
        setupListeners();
        setListeners();
        initObservers();
        initObserver();
        observeData();
        // a cached list is handed to the page's observers, so it is loaded once they exist
        loadCachedData();
        // the first load of a page whose load is refreshData (the placeholder's retry reruns it)
        refreshData();
        // The two closing hooks run after the first refreshData has been started.
        onPostCreateHook();
        onInitComplete();
    }

    /** The page's own root view (first child of the content frame), or null. */
    private View getPageRoot() {
        // Uses the first child of the content frame. With no content frame or an empty one, the
        // result is null.
        ViewGroup content = findViewById(android.R.id.content);
        return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }

    protected void initIntentData() {
    }

    /** Window background colour resource; 0 keeps the theme's. */
    protected int getWindowStyle() {
        return 0;
    }

    protected void setStatusBar() {
    }

    protected void onContentReady(View contentView) {
    }

    protected void onContentViewReady(View rootView) {
    }

    protected void onViewReady(View rootView) {
    }

    protected void onInflatedView(View inflatedView) {
    }

    protected void setupContent() {
    }

    protected void findViews() {
    }

    protected void setupViews() {
    }

    protected void initAll() {
    }

    protected void initObservers() {
    }

    protected void initObserver() {
    }

    protected void observeData() {
    }

    protected void loadCachedData() {
    }

    protected void loadDraft() {
    }

    protected void requestData() {
    }

    protected void onInitComplete() {
    }

    private void applyDefaultSystemBar() {
        // By default the status bar uses android.R.color.transparent and the navigation bar
        // android.R.color.white. The dark font comes from isDarkFont, which follows
        // isStatusBarLightMode (true).
        ImmersionBar bar = ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .navigationBarColor(getNavigationBarColor())
                .statusBarDarkFont(isDarkFont());
        // Precedence: a translucent status bar wins. Otherwise a shown, non-null title bar gets
        // the status bar padding. Otherwise fitsSystemWindows uses isFitSystemWindows (false by
        // default). getTitleBar is called twice here.
        if (isStatusBarTranslucent()) {
            bar.transparentStatusBar();
        } else if (hasTitleBar() && getTitleBar() != null) {
            bar.titleBar(getTitleBar());
        } else {
            bar.fitsSystemWindows(isFitSystemWindows());
        }
        // Nothing above reaches the window until init is called.
        bar.init();
    }

    private void bindTitleBar() {
        CommonTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // Only the left button and left text actions lead to onBackPressed; every other title
            // bar action is ignored here.
            titleBar.setListener((v, action, extra) -> {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    onBackPressed();
                }
            });
        }
    }

    private void bindPlaceholder() {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            // Each retry calls all nine hooks in this order, ending with refreshData, the same
            // method used for the page's first load.
            placeholder.setPageErrorRetryListener(v -> {
                onPlaceholderClick(v);
                onPlaceholderAction(v);
                onRetryData();
                onRetry(v);
                onRetry();
                onReloadClick(v);
                onReload();
                onRefreshData();
                refreshData();
            });
        }
    }

    protected void initIntent() {
    }

    protected void initExtras() {
    }

    protected void initParams() {
    }

    protected void parseIntent() {
    }

    protected void parseIntentExtras() {
    }

    protected void readIntent() {
    }

    protected void readIntentData() {
    }

    protected void readIntentExtras() {
    }

    protected void initViewModel() {
    }

    protected void initPresenter() {
    }

    protected void initWindow() {
    }

    protected void initImmersionBar() {
    }

    protected void initStatusBar() {
    }

    protected void initSystemBar() {
    }

    protected void setupImmersionBar() {
    }

    protected void setupStatusBar() {
    }

    protected void setupSystemBar() {
    }

    protected void onContentReady() {
    }

    protected void initView() {
    }

    @Override
    protected void initViews() {
    }

    protected void bindViews() {
    }

    protected void afterViews() {
    }

    protected void initListener() {
    }

    @Override
    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void bindEvents() {
    }

    protected void initEvents() {
    }

    protected void initEventBus() {
    }

    protected void setupListeners() {
    }

    protected void setListeners() {
    }

    protected void beforeInitData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    protected void loadData() {
    }

    protected void refreshSwitchCount() {
    }

    protected void onPostCreateHook() {
    }

    // ---- system bar options ----

    protected boolean useDefaultSystemBar() {
        return true;
    }

    protected boolean hasTitleBar() {
        // Both isTitleBarEnabled and shouldShowTitleBar must be true.
        return isTitleBarEnabled() && shouldShowTitleBar();
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    protected boolean shouldShowTitleBar() {
        return true;
    }

    /** Whether the page's show is reported to analytics. */
    protected boolean isPageEventEnabled() {
        return true;
    }

    @Override
    protected boolean isTrackingEnabled() {
        // Analytics stay on only when the superclass allows tracking and isPageEventEnabled is
        // true.
        return super.isTrackingEnabled() && isPageEventEnabled();
    }

    /**
     * Forwards to isFitSystemWindows, which is the method applyDefaultSystemBar reads. Overriding
     * only this alias does not change the bar set-up.
     */
    protected boolean isFitsSystemWindows() {
        return isFitSystemWindows();
    }

    protected boolean isStatusBarTranslucent() {
        return false;
    }

    protected boolean isFitSystemWindows() {
        return false;
    }

    /**
     * applyDefaultSystemBar reads only isDarkFont. The aliases isLightStatusBar,
     * isStatusBarDarkFont and isDarkStatusBar are read from it, so overriding them does not change
     * the bars.
     */
    protected boolean isDarkFont() {
        return isStatusBarLightMode();
    }

    protected boolean isStatusBarLightMode() {
        return true;
    }

    protected boolean isLightStatusBar() {
        return isDarkFont();
    }

    protected boolean isStatusBarDarkFont() {
        return isDarkFont();
    }

    protected boolean isDarkStatusBar() {
        return isDarkFont();
    }

    /** Status bar colour resource. */
    protected int getStatusBarColor() {
        // Returns a colour resource id, not a colour value. Likewise, overriding
        // getStatusBarColorRes or statusBarColor does not change the bars.
        return android.R.color.transparent;
    }

    protected int getStatusBarColorRes() {
        return getStatusBarColor();
    }

    protected int statusBarColor() {
        return getStatusBarColor();
    }

    /** Navigation bar colour resource. */
    protected int getNavigationBarColor() {
        return android.R.color.white;
    }

    protected int getNavigationBarColorRes() {
        return getNavigationBarColor();
    }

    protected int navigationBarColor() {
        return getNavigationBarColor();
    }

    protected int getBarColor() {
        return getNavigationBarColor();
    }

    /** The screen's title bar, or null when it has none. */
    protected CommonTitleBar getTitleBar() {
        return null;
    }

    /** The view the status bar padding goes on (the title bar by default). */
    protected View getTitleBarView() {
        // getTitleView, getStatusBarView, getImmersionView and getBarOption all end here, so by
        // default they return the same title bar or null.
        return getTitleBar();
    }

    protected View getTitleView() {
        return getTitleBarView();
    }

    protected View getStatusBarView() {
        return getTitleBarView();
    }

    /** The view that gets the status bar's height as top margin. */
    protected View getImmersionView() {
        return getTitleBarView();
    }

    protected int getNavBarColor() {
        return getNavigationBarColor();
    }

    protected View getBarOption() {
        return getTitleBarView();
    }

    protected View createFragment() {
        return getTitleBarView();
    }

    // ---- clicks ----

    @Override
    public void onClick(View v) {
        // The superclass runs first. Then the same clicked view goes to eight hooks in this order,
        // onContentViewCreated included.
        super.onClick(v);
        onViewClick(v);
        handleClick(v);
        onClickView(v);
        onContentClick(v);
        onRootClick(v);
        onContentViewCreated(v);
        onBottomClick(v);
        onExtraClick(v);
    }

    protected void onBottomClick(View view) {
    }

    protected void onExtraClick(View view) {
    }

    protected void onViewClick(View view) {
    }

    protected void handleClick(View view) {
    }

    protected void onClickView(View view) {
    }

    protected void onContentClick(View view) {
    }

    protected void onRootClick(View view) {
    }

    protected void onContentViewCreated(View view) {
    }

    protected void onPlaceholderClick(View view) {
    }

    protected void onPlaceholderAction(View view) {
    }

    protected void onRetryData() {
    }

    protected void onRetry(View v) {
    }

    protected void onRetry() {
    }

    protected void onReloadClick(View view) {
    }

    protected void onReload() {
    }

    protected void onRefreshData() {
    }

    /** Reloads the page data (after an error, from the placeholder's retry). */
    protected void refreshData() {
    }

    protected void bindClick(View view) {
        setClickListener(view);
    }

    protected void setOnClick(View view) {
        setClickListener(view);
    }

    protected void setOnClickById(@IdRes int id) {
        setClickListenerById(id);
    }

    @Override
    protected void setClickListener(View view) {
        // A null view is skipped, so setClickListenerById with an id absent from the layout does
        // nothing.
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    protected void setClickListenerById(@IdRes int id) {
        setClickListener(findViewById(id));
    }

    // ---- views and contexts ----

    @SuppressWarnings("unchecked")
    protected <T extends View> T getView(@IdRes int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getCachedView(@IdRes int id) {
        // First call per id uses findViewById and stores a hit; later calls return the stored view
        // without searching.
        View v = viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            if (v != null) {
                viewCache.put(id, v);
            }
        }
        return (T) v;
    }

    protected <T extends View> T view(@IdRes int id) {
        return getView(id);
    }

    /** The view that has the input focus, or the window's decor view. */
    protected View getFocusedView() {
        View v = getCurrentFocus();
        // Never returns null: with no focused view the window's decor view is used.
        return v != null ? v : getWindow().getDecorView();
    }

    protected <T extends View> T getViewById(@IdRes int id) {
        return getView(id);
    }

    protected <T extends View> T findChildView(@IdRes int id) {
        return getView(id);
    }

    public Context getContext() {
        return this;
    }

    public Context getHostContext() {
        return this;
    }

    public Context getViewContext() {
        return this;
    }

    public Context getThemeContext() {
        return this;
    }

    public Activity getDialogHost() {
        return this;
    }

    protected LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    protected LayoutInflater obtainLayoutInflater() {
        return getLayoutInflater();
    }

    protected <T extends ViewModel> T getViewModel(Class<T> clazz) {
        return obtainViewModel(clazz);
    }

    protected <T extends ViewModel> T createViewModel(Class<T> clazz) {
        return getViewModel(clazz);
    }

    public Activity getActivity() {
        return this;
    }

    /** The page title shown in the title bar. */
    protected String getTitleName() {
        // A null activity title gives an empty string.
        return getTitle() != null ? getTitle().toString() : "";
    }

    protected <T extends ViewModel> T obtainPresenter(Class<T> clazz) {
        return obtainViewModel(clazz);
    }

    /** Image URL passed to the screen in the intent ("KEY_IMAGE_URL"). */
    protected String getImageUrl() {
        // With no intent, or no such extra, the result is null.
        return getIntent() == null ? null : getIntent().getStringExtra("KEY_IMAGE_URL");
    }

    // ---- loading, page states, messages ----

    public void showLoading() {
        showDefaultLoading();
    }

    public void showLoading(String message) {
        showLoadingWithMessage(message);
    }

    public void showProgress() {
        showDefaultLoading();
    }

    public void hideProgress() {
        dismissLoadingDialog();
    }

    public void showLoadingDialog() {
        showDefaultLoading();
    }

    public void showLoadingDialog(String message) {
        showLoadingWithMessage(message);
    }

    public void showLoadingMessage(String message) {
        showLoadingWithMessage(message);
    }

    public void showLoadingWithText(String message) {
        showLoadingWithMessage(message);
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    public void dismissLoadingMessage() {
        dismissLoadingDialog();
    }

    public void showPageLoading() {
        // getPlaceholderView is called twice; when it returns null nothing is shown.
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void showPlaceholderLoading() {
        showPageLoading();
    }

    public void showPageError(String message) {
        showPlaceholderError(message);
    }

    public void showErrorView(String message) {
        showPlaceholderError(message);
    }

    public void showError(String message) {
        showPlaceholderError(message);
    }

    public void showPageEmpty(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(message);
        }
    }

    public void showEmptyView(String message) {
        showPageEmpty(message);
    }

    public void showEmpty() {
        // Shows the empty state with an empty message.
        showPageEmpty("");
    }

    public void showEmpty(String message) {
        showPageEmpty(message);
    }

    public void showPageContent() {
        hidePlaceholder();
    }

    public void showContent() {
        hidePlaceholder();
    }

    public void hidePageLoading() {
        hidePlaceholder();
    }

    public void showContentView() {
        hidePlaceholder();
    }

    public void hideStateViews() {
        hidePlaceholder();
    }

    /** The page's placeholder (loading/empty/error view), or null when it has none. */
    public PlaceholderView getPlaceholder() {
        // Default null, so every page-state method here does nothing unless a screen overrides
        // this.
        return null;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Forwards to getPlaceholder, so a screen overrides getPlaceholder to supply its view.
        return getPlaceholder();
    }

    public void hideLoadingPage() {
        hidePlaceholder();
    }

    public void clearError() {
        hidePlaceholder();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showShortToast(String message) {
        showToast(message);
    }

    public void showLongToast(String message) {
        showToastLong(message);
    }

    public void showSuccessToast(String message) {
        showToast(message);
    }

    public void showWarningToast(String message) {
        showToast(message);
    }

    public void showWarningTip(String message) {
        showToast(message);
    }

    public void showErrorTip(String message) {
        showToast(message);
    }

    public void showPermissionTip(String message) {
        showToastLong(message);
    }

    public void showNetworkTip(String message) {
        showToast(message);
    }

    public void showErrorToast(String message) {
        // Unlike the other message methods, which go through showToast, this one calls ToastUtils
        // directly.
        ToastUtils.show(message);
    }
}
