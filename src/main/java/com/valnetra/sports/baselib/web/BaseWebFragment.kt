package com.valnetra.sports.baselib.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valnetra.sports.baselib.utils.WebSettingsHelper
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView
import com.valnetra.sports.common.base.BaseFragment
import res.IdRes

/**
 * Base of the web page fragments written in Kotlin (see [WebNavFragment]): the subclass supplies its
 * views as properties; this class reads the page arguments (KEY_WEB_URL, KEY_WEB_TITLE,
 * KEY_WEB_JS_TYPE), sets up the WebView, lets the subclass add its JS bridges and loads the URL.
 * Kotlin because the subclass overrides the views as properties.
 */
abstract class BaseWebFragment : BaseFragment() {

    /** The host activity while attached. */
    protected var mActivity: Activity? = null

    abstract val webView: WebView?

    abstract val progressBar: ProgressBar?

    abstract val refreshLayout: SmartRefreshLayout?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as? Activity
    }

    override fun onDetach() {
        mActivity = null
        super.onDetach()
    }

    protected fun requireHostActivity(): Activity = requireActivity()

    /** True when the page has no history to go back to. */
    protected fun isFirstPage(): Boolean = webView?.canGoBack() != true

    /** Back key: goes back in the page history, else closes the screen. */
    open fun handleBack() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            requireHostActivity().finish()
        }
    }

    /** Closes the screen. */
    open fun handleClose() {
        requireHostActivity().finish()
    }

    open fun shouldShowRightView(): Boolean = true

    /** JS bridge types of the page (argument KEY_WEB_JS_TYPE as an int array). */
    protected fun jsInterfaceTypes(): List<Int>? = arguments?.getIntArray(KEY_WEB_JS_TYPE)?.toList()

    /** The single JS bridge type of the page (argument KEY_WEB_JS_TYPE as an int), -1 if none. */
    protected fun jsInterfaceType(): Int = arguments?.getInt(KEY_WEB_JS_TYPE, -1) ?: -1

    /** Shows the page title on the host screen. */
    protected fun setWebTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            activity?.title = title
        }
    }

    override fun getPlaceholderView(): PlaceholderView? = view?.findViewById(IdRes.error_view)

    override fun findViews() {
    }

    override fun initListeners() {
        onInitView()
    }

    /** Sets up the views (refresh layout, WebView and its JS bridges). */
    open fun onInitView() {
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableLoadMore(false)
        setupWebView()
    }

    override fun loadData() {
        initData()
    }

    /** Loads the page and shows its title argument. */
    open fun initData() {
        setWebTitle(arguments?.getString(KEY_WEB_TITLE))
        loadWebViewData()
    }

    /** Loads the page URL (argument KEY_WEB_URL) into the WebView. */
    protected fun loadWebViewData() {
        val url = arguments?.getString(KEY_WEB_URL)
        if (url.isNullOrEmpty()) {
            showPlaceholderContent()
            return
        }
        webView?.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val web = webView ?: return
        WebSettingsHelper.apply(web.settings)
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return shouldOverrideUrl(view, request?.url?.toString())
            }

            // A failed page still finishes loading; its error stays shown until the next load.
            private var pageFailed = false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageFailed = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar?.visibility = View.GONE
                refreshLayout?.finishRefresh()
                if (!pageFailed) {
                    showPlaceholderContent()
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true) {
                    pageFailed = true
                    showError(error?.description?.toString())
                }
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar?.progress = newProgress
                progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (arguments?.getString(KEY_WEB_TITLE).isNullOrEmpty()) {
                    setWebTitle(title)
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                openFileChooser(webView, filePathCallback)
                return true
            }
        }
        web.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handleBack()
                true
            } else {
                false
            }
        }
        val intent = Intent()
        arguments?.let { intent.putExtras(it) }
        setupJsInterfaces(intent, web)
    }

    /** A page asks for a file; the default answers none. */
    open fun openFileChooser(uploadFile: WebView, filePathCallback: ValueCallback<Array<Uri>>) {
        filePathCallback.onReceiveValue(null)
    }

    /** True when the URL was handled here instead of being loaded by the WebView. */
    open fun shouldOverrideUrl(webView: WebView?, urlStr: String?): Boolean = false

    /** Adds the page's JS bridges to the WebView. */
    open fun setupJsInterfaces(url: Intent?, webView: WebView?) {
    }

    companion object {
        const val KEY_WEB_URL = "KEY_WEB_URL"
        const val KEY_WEB_TITLE = "KEY_WEB_TITLE"
        const val KEY_WEB_JS_TYPE = "KEY_WEB_JS_TYPE"
    }
}
