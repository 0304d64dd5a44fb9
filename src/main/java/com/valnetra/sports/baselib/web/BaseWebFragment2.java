/*
 * Abstract web fragment that reads its settings from the fragment arguments, sets up a WebView
 * supplied by a subclass, and loads the start URL. onCreate reads the arguments before the base
 * class runs, so url, title and the JS type fields are already set when later steps use them.
 * onContentReady sets up the refresh layout and then setupWebView, and loadData loads the URL. The
 * WebViewClient callbacks share the hasLoaded, hasError and pageFinished flags, which decide how a
 * load error is shown. Subclasses supply the progress bar, refresh layout and WebView, and may
 * override configureWebView, shouldOverrideUrl, onFileChooser and shouldShowProgress.
 */
package com.valnetra.sports.baselib.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.base.fragment.BaseNavJavaFragment;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.WebSettingsHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.DialogIdRes;
import app.dialog.StringRes;

import utils.NetworkUtils;

public abstract class BaseWebFragment2 extends BaseNavJavaFragment {

    private String url = null;
    private String title = null;
    private Intent webIntent;
    /**
     * These three flags change only in the WebViewClient callbacks below. Together they decide
     * whether a load error may bring up the empty view.
     */
    private boolean hasLoaded = false;
    private boolean hasError = false;
    private boolean pageFinished = false;
    private View emptyView;
    /**
     * jsTypes and jsType both read the extra KEY_WEB_JS_TYPE, one as an int array and one as an
     * int. Only the form the caller stored gives a value; the other stays null or -1.
     */
    protected int[] jsTypes = null;
    protected int jsType = -1;


    /**
     * Guards loadUrl. It checks the network first and the URL second, shows the matching empty
     * message on the first failure and returns false so nothing loads. Offline with an empty URL,
     * only the no-network message appears.
     */
    private boolean checkLoadable() {
        if (!NetworkUtils.isConnected()) {
            showEmpty(getString(StringRes.no_network));
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            showEmpty(getString(StringRes.empty_url));
            return false;
        }
        return true;
    }

    /**
     * Compares scheme and host without regard to case, and the port exactly, against the start
     * URL. getPort returns -1 when no port is written, so an explicit 443 and an omitted port
     * count as different origins. A null origin or an empty start URL gives false.
     */
    protected boolean isSameOriginAsStartUrl(Uri origin) {
        if (origin == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri start = Uri.parse(url);
        return start.getScheme() != null && start.getScheme().equalsIgnoreCase(origin.getScheme())
                && start.getHost() != null && start.getHost().equalsIgnoreCase(origin.getHost())
                && start.getPort() == origin.getPort();
    }

    /**
     * Always returns a non-null Intent, so readArguments can read extras even with no arguments;
     * missing extras then come back as null or the given defaults.
     */
    private Intent bundleToIntent(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private void readArguments() {
        // Remote debugging of WebView contents is turned on only for debuggable builds. This
        // static setting applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(getContext() != null
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webIntent = bundleToIntent(getArguments());
        url = webIntent.getStringExtra("KEY_WEB_URL");
        title = webIntent.getStringExtra("KEY_WEB_TITLE");
        jsTypes = webIntent.getIntArrayExtra("KEY_WEB_JS_TYPE");
        jsType = webIntent.getIntExtra("KEY_WEB_JS_TYPE", -1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // With no WebView yet, this returns before any client, key listener or setting is applied.
        final WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        webView.setLongClickable(true);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //禁止系统滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The page's own title is used only when the arguments gave no title.
                if (!TextUtils.isEmpty(view.getTitle()) && TextUtils.isEmpty(title)) {
                    updateTitle(view.getTitle());
                }
                // A page that finishes after an error leaves hasLoaded false. hasError is then
                // cleared so the next load starts fresh.
                if (!hasError) {
                    hasLoaded = true;
                }
                hasError = false;
                pageFinished = true;
                onPageLoaded(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                onPageStarting(view, url, favicon);
                pageFinished = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hasError = true;

                // An error that arrives after a page has fully loaded, such as a failing
                // sub-resource, is ignored. Otherwise the page counts as not loaded, and the empty
                // view appears only if the device is offline.
                if (pageFinished && hasLoaded) {
                    return;
                } else {
                    hasLoaded = false;
                }
                if (!NetworkUtils.isConnected()) {
                    showEmpty(getString(StringRes.load_error));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegates to the overridable hook. The base hook returns false, so the WebView
                // loads the URL itself.
                return shouldOverrideUrl(view, request.getUrl().toString());
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is driven only when shouldShowProgress is true, and it is hidden once
                // progress reaches 100.
                if (shouldShowProgress()) {
                    getProgressBar().setProgress(newProgress);
                    if (newProgress >= 100) {
                        DimenUtils.INSTANCE.hide(getProgressBar());
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(BaseWebFragment2.this.title)) {
                    updateTitle(title);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every requested resource to pages on the same origin as the start URL and
                // denies all others.
                if (isSameOriginAsStartUrl(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes ownership of filePathCallback, which the subclass hook
                // receives and must answer.
                onFileChooser(webView, filePathCallback);
                return true;
            }
        });


        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back moves through the WebView history only if there is history, the current
                // page is not the first entry's URL and KEY_WEB_BACK allows it. Otherwise it
                // returns false, so the key goes on to the host.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack() && !isHistoryAtStart() && isBackEnabled()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 移除 searchBoxJavaBridge_ 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        // 加载url时，记录当前时间戳
        webIntent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis());
        // The load timestamp is put into the shared webIntent before this hook, so subclasses can
        // read it here.
        configureWebView(webIntent, webView);

        //是否加载内容提供器，默认加载true
        webSettings.setAllowContentAccess(true);
        //是否自动加载图片，默认true
        webSettings.setLoadsImagesAutomatically(true);
        //是否使用宽视图，默认false，当页面宽度大于WebView宽度时，缩小使页面宽度等于WebView宽度
        webSettings.setUseWideViewPort(true);
        //是否使用概览模式，当WebView宽度小于内容宽度时，缩小内容以适应WebView的宽度，默认false
        webSettings.setLoadWithOverviewMode(false);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //使用localStorage 则必须打开
        webSettings.setDomStorageEnabled(true);
        //支持缩放，默认true
        webSettings.setSupportZoom(true);
        //多窗口
        webSettings.setSupportMultipleWindows(false);

        // Runs after the explicit settings above, so any setting it changes takes precedence over
        // them.
        WebSettingsHelper.apply(webSettings);

        // Compatibility mode lets a secure page load some insecure subresources, following the
        // WebView's own rules.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //cookies是否可用
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }

    @Override
    public void onContentReady() {
        // The progress bar is visible only when the subclass wants progress shown. When it is
        // hidden, onPageStarting shows the loading view instead.
        DimenUtils.INSTANCE.setVisible(getProgressBar(), shouldShowProgress());

        // 关闭刷新控件相关功能
        getRefreshLayout().setEnablePureScrollMode(false);
        getRefreshLayout().setEnableAutoLoadMore(false);
        getRefreshLayout().setEnableNestedScroll(false);
        getRefreshLayout().setEnableOverScrollBounce(false);
        // Pull-to-refresh and load-more are fully turned off before the WebView is set up, so the
        // refresh layout does not take scroll gestures from the page.
        getRefreshLayout().setEnableLoadMore(false);
        // 配置webview
        setupWebView();

    }

    @Override
    public void loadData() {
        // Goes through checkLoadable, then sets the argument title, which may be null. When
        // KEY_WEB_SHOW_BACK is false, the empty_view is shown with a shadow; the same flag also
        // hides the title bar.
        loadUrl(url);
        updateTitle(title);

        if (!webIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)) {
            emptyView = findViewById(DialogIdRes.empty_view);
            setShadowVisible(emptyView, true);
            showView(emptyView);
        }
    }

    @Override
    protected int getRightImageResId() {
        return 0;
    }

    @Override
    protected String getLinkUrl() {
        return url;
    }

    /**
     * Package-private, so only subclasses in this package can supply the views.
     */
    abstract ProgressBar getProgressBar();

    abstract SmartRefreshLayout getRefreshLayout();

    abstract WebView getWebView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        readArguments();
        // Arguments are read first, so fields such as webIntent are ready for the lifecycle steps
        // that follow.
        super.onCreate(savedInstanceState);
    }


    public void loadUrl(String url) {
        // checkLoadable tests the url field, not this parameter.
        if (checkLoadable()) {
            getWebView().loadUrl(url);
        }
    }

    protected void configureWebView(Intent webIntent, WebView webView) {

    }

    @Override
    public void onDetach() {
        WebView webView = getWebView();
        // The WebView is taken out of its parent before it is stopped and destroyed, because
        // destroy is meant for a detached view.
        ViewParent parent = webView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.removeAllViews();
        webView.destroy();
        super.onDetach();
    }


    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onPause() {
        // pauseTimers is process-wide and pauses JavaScript timers for every WebView; onResume
        // turns them back on.
        getWebView().pauseTimers();
        super.onPause();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onResume() {
        super.onResume();
        getWebView().resumeTimers();
    }


    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }


    protected void onPageStarting(WebView view, String url, Bitmap favicon) {
        // When the progress bar is not used, the base loading view stands in for it until
        // onPageLoaded calls showPlaceholderContent.
        if (!shouldShowProgress()) {
            showLoading();
        }
    }

    /**
     * 页面加载完成
     */
    protected void onPageLoaded(WebView view, String url) {
        if (getWebView() != null) {
            // A hardware layer is set only once the page has loaded.
            getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        showPlaceholderContent();
    }

    protected void onFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {

    }

    protected boolean shouldShowProgress() {
        return true;
    }

    protected boolean isBackEnabled() {
        // Defaults to true when the launcher did not set KEY_WEB_BACK.
        return webIntent.getBooleanExtra("KEY_WEB_BACK", true);
    }

    @Override
    protected void closeFragmentActivity() {
        // Finishes the whole host activity, not just this fragment.
        getHostActivity().finish();
    }

    protected boolean isHistoryAtStart() {
        // True when the current page has the same URL as the first history entry, so back stays on
        // the page even if other entries remain.
        return getWebView().copyBackForwardList().getItemAtIndex(0).getUrl().equals(getWebView().copyBackForwardList().getCurrentItem().getUrl());
    }

    @Override
    public boolean shouldShowTitleBar() {
        // The default of true shows the title bar unless the launcher passed false.
        return webIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true);
    }
}
