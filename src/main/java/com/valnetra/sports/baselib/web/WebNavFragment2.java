/*
 * Concrete web fragment that inflates fragment_web_nav and finds its views before the base setup
 * runs. It adds JavaScript bridge objects chosen by integer type codes from the arguments, and
 * decides where each URL opens. URLs with a payment scheme prefix and .apk links go to outside
 * apps. http and https links on the start origin stay in the WebView, and all others go to the
 * browser. For file uploads it keeps the page's callback, opens an image chooser with request code
 * 1001 and hands the chosen URIs back in onActivityResult.
 */
package com.valnetra.sports.baselib.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.valnetra.sports.baselib.utils.ViewUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;

import w4.ShareJsInterface;
import w4.LiveJsInterface;

import x4.AnchorApplyJsInterface;
import x4.RegisterActivitiesJsInterface;
import x4.WalletJsInterface;

public class WebNavFragment2 extends BaseWebFragment2 {

    private ProgressBar progressBar;
    private WebView webView;

    public WebNavFragment2() {

    }

    private PlaceholderView placeholderView2;

    @Override
    protected void initListeners() {
        super.initListeners();
        // Retry first brings back the content view, then reloads through loadData, which checks
        // the network and URL again.
        placeholderView2.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPlaceholderContent();
                loadData();
            }
        });
    }

    private View backgroundView;
    private SmartRefreshLayout refreshLayout;


    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }


    @Override
    protected int getLayoutResId() {
        return LayoutRes.fragment_web_nav;
    }

    // The content layout is inflated by super.findViews(), which ends with onContentReady(); the
    // views the base class sets up there are looked up first.
    @Override
    public void onContentReady() {
        progressBar = findViewById(DialogIdRes.progress_bar);
        webView = findViewById(DialogIdRes.web_view);
        placeholderView2 = findViewById(DialogIdRes.placeholder_view);
        refreshLayout = findViewById(DialogIdRes.refresh_layout);
        super.onContentReady();
    }

    @Override
    protected void findViews() {
        super.findViews();
        backgroundView = findViewById(DialogIdRes.background_view);
        // Makes the background transparent and styles the status bar only if a backgroundView
        // exists, the title bar is shown and shouldShowDivider is true. onResume repeats this
        // check.
        if (backgroundView != null && shouldShowTitleBar()) {
            if (shouldShowDivider()) {
                backgroundView.setBackgroundColor(Color.TRANSPARENT);
                ViewUtils.INSTANCE.applyStatusBar(getHostActivity(), true);
            }
        }
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void configureWebView(final Intent webIntent, WebView webView) {
        try {
            // A non-empty int array under KEY_WEB_JS_TYPE takes precedence, and the single int is
            // used only without one. An exception stops injection of the remaining types and is
            // only printed.
            if (jsTypes != null && jsTypes.length > 0) {
                for (int type : jsTypes) {
                    addJsInterface(type, webView, webIntent);
                }
            } else if (jsType != -1) {
                addJsInterface(jsType, webView, webIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 按类型注入对应的 JS 接口
    @SuppressLint("JavascriptInterface")
    void addJsInterface(int jsType, WebView webView, Intent webIntent) {
        // Codes 201, 204, 205, 206 and 207 each register one bridge under the name it reports;
        // other codes add nothing. Codes 204, 206 and 207 look up their object by route path
        // through ARouter and cast the result.
        if (jsType == 201) {
            ShareJsInterface jsInterface = new ShareJsInterface();
            jsInterface.init(context, webView, this);
            webView.addJavascriptInterface(jsInterface, jsInterface.getName());
        } else if (jsType == 204) {
            AnchorApplyJsInterface jsInterface = (AnchorApplyJsInterface) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation();
            jsInterface.init(context, webView);
            webView.addJavascriptInterface(jsInterface, jsInterface.getName());
        } else if (jsType == 206) {
            WalletJsInterface jsInterface = (WalletJsInterface) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/WalletJsInterface").navigation();
            jsInterface.init(context, webView);
            webView.addJavascriptInterface(jsInterface, jsInterface.getName());
        } else if (jsType == 207) {
            RegisterActivitiesJsInterface jsInterface = (RegisterActivitiesJsInterface) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation();
            jsInterface.init(context, webView);
            webView.addJavascriptInterface(jsInterface, jsInterface.getName());
        } else if (jsType == 205) {
            LiveJsInterface jsInterface = new LiveJsInterface();
            jsInterface.init(context, webView);
            webView.addJavascriptInterface(jsInterface, jsInterface.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the transparent background and status bar styling each time the fragment
        // resumes, using the same conditions as findViews.
        if (backgroundView != null && shouldShowTitleBar()) {
            if (shouldShowDivider()) {
                backgroundView.setBackgroundColor(Color.TRANSPARENT);
                ViewUtils.INSTANCE.applyStatusBar(getHostActivity(), true);
            }
        }
    }


    /**
     * The request code used both to launch the chooser and to recognise its result.
     */
    private final int FILECHOOSER_RESULTCODE = 1001;
    private ValueCallback<Uri> uploadCallback = null;
    private ValueCallback<Uri[]> uploadCallbackArray = null;

    @Override
    protected void onFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
        // The callback stays pending until onActivityResult delivers request 1001.
        uploadCallbackArray = filePathCallback;
        openFileChooser();
    }

    @TargetApi(21)
    private void onFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Without a pending callback there is nothing to answer.
            if (null == uploadCallbackArray) {
                return;
            }
            Uri[] results = null;
            // If the picker was cancelled or returned no data, results stays null and null is
            // delivered.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String urlString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        // ClipData items fill the array in order, one URI each.
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    // A data string replaces any ClipData results. Three clip items plus a data
                    // string end as a one-element array holding that string.
                    if (urlString != null) {
                        results = new Uri[]{Uri.parse(urlString)};
                    }
                }
            }
            uploadCallbackArray.onReceiveValue(results);
            // Cleared so that each callback is answered only once and a new chooser can store its
            // own.
            uploadCallbackArray = null;
        }
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        // A null view or empty URL returns false, which lets the WebView load it.
        if (view == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // The payment scheme is handed to an outside app, and true is returned even when no app
        // handles it, so the WebView never loads it.
        if (url.startsWith("weixin://wap/pay?")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        } else if (url.endsWith(".apk")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
        // Any URL that starts with http, including https, is handled here and returns true, so the
        // WebView never loads it on its own. A link to another origin goes to a browsable view
        // intent; if nothing handles it, the navigation is still cancelled. Other schemes return
        // false and load in place.
        if (url.startsWith("http") || url.startsWith("https")) {
            // 只有与起始页同源的页面留在挂有 JS 接口的 WebView 里，其他链接交给浏览器
            if (isSameOriginAsStartUrl(Uri.parse(url))) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for one openable image of any format through the system chooser; the result comes back
     * under request code 1001.
     */
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // With no pending callback the result is ignored. A pending array callback takes
            // priority and is handled by onFileChooserResult. The single result computed here is
            // used only by the single-URI callback and is null when the result was not OK or no
            // intent came back.
            if (null == uploadCallback && null == uploadCallbackArray) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadCallbackArray != null) {
                onFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }

}
