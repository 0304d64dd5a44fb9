package com.valnetra.sports.common.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.baselib.utils.WebSettingsHelper;

import x4.AnchorApplyJsInterface;

/**
 * A web page fragment: loads the URL of the argument "KEY_WEB_URL" in a WebView inside a
 * pull-to-refresh layout, with a progress bar. The back key goes back in the page history.
 * Subclasses adjust it through the hooks (findViews, setupViews, overrideUrlLoading, ...). The
 * argument "KEY_WEB_JS_TYPE" 204 adds the anchor application's JS bridge to the page.
 * Built in code; {@link #rootView} is the fragment's root.
 */
public class BaseWebFragment extends Fragment {

    protected View rootView;
    protected WebView webView;
    protected ProgressBar progressBar;
    protected SmartRefreshLayout refreshLayout;
    private boolean pageFinished;
    private boolean loadError;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        refreshLayout = new SmartRefreshLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        refreshLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(refreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density)));
        // the page's bottom bar (a subclass sets its margin)
        FrameLayout footer = new FrameLayout(inflater.getContext());
        footer.setId(com.valnetra.sports.R.id.footer_layout);
        root.addView(footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        rootView = root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        setupViews();
        String url = getArguments() == null ? null : getArguments().getString("KEY_WEB_URL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Sets up the WebView (settings, clients, key handling). */
    @SuppressLint("SetJavaScriptEnabled")
    protected void findViews() {
        WebSettingsHelper.apply(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return overrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished = true;
                progressBar.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadError = true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                BaseWebFragment.this.onReceivedTitle(title);
            }
        });
        webView.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && handleBackPress());
        if (getArguments() != null && getArguments().getInt("KEY_WEB_JS_TYPE", -1) == 204) {
            addJsInterface();
        }
    }

    /** The anchor application's bridge (JS type 204), as WebNavFragment2 adds it. */
    @SuppressLint("JavascriptInterface")
    private void addJsInterface() {
        AnchorApplyJsInterface jsInterface = (AnchorApplyJsInterface) ARouter.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation();
        jsInterface.init(getActivity(), webView);
        webView.addJavascriptInterface(jsInterface, jsInterface.getName());
    }

    /** Sets up the rest of the page (title bar, refresh). */
    protected void setupViews() {
        refreshLayout.setEnableRefresh(isSwipeRefreshEnabled());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> webView.reload());
    }

    /** Back key: goes back in the page history; false when there is none. */
    protected boolean handleBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** True keeps the URL inside this WebView's own handling (the default loads it here). */
    protected boolean overrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected boolean isSwipeRefreshEnabled() {
        return true;
    }

    protected boolean shouldShowTitleBar() {
        return true;
    }

    protected void onReceivedTitle(String title) {
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isPageFinished() {
        return pageFinished;
    }

    public boolean isLoadError() {
        return loadError;
    }

    /** Whether the page handles its own back navigation (it has history to go back to). */
    public boolean isJsBackEnabled() {
        return webView != null && webView.canGoBack();
    }

    protected void showShortToast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }
}
