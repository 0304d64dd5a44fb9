/*
 * Hosts a WebView page, attaches JavaScript bridges to it chosen by integer type codes, and
 * handles back and close presses, link clicks, image uploads and login events for it.
 * setupJsInterfaces reads jsInterfaceTypes() or jsInterfaceType() and passes each code to
 * addJsInterface, which registers the matching bridge object on the WebView. shouldOverrideUrl
 * keeps same-origin http links in this WebView and sends payment-scheme URLs, APK links and other
 * hosts to outside activities. openFileChooser stores the page's callback and starts a picker, and
 * onActivityResult answers that callback once and then clears it. A login event observer is
 * registered in onInitView and removed in onDestroyView, and it reloads the page after a user logs
 * in.
 */
package com.valnetra.sports.baselib.web

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.valnetra.sports.baselib.data.UserInfo
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import jsinterface.CommonJsInterface
import jsinterface.WebJsInterface
import provider.AnchorApplyJsProvider
import provider.RegisterActivitiesJsProvider
import provider.WalletJsProvider
import res.IdRes
import res.LayoutRes
import com.alibaba.android.arouter.launcher.ARouter
import webtools.WebViewTools

open class WebNavFragment : BaseWebFragment() {

    /**
     * Callback of the multi-file request from openFileChooser. It is held until onActivityResult
     * answers it, then reset to null so it cannot be answered twice.
     */
    private var filePathCallbacks: ValueCallback<Array<Uri>>? = null
    /**
     * Single-Uri callback. onActivityResult answers it only when no multi-file callback is
     * pending, and clears it after that one answer.
     */
    private var fileCallback: ValueCallback<Uri>? = null

    /**
     * Attaches the bridge for one type code. 201 binds a WebJsInterface, 204 and 207 fetch
     * providers through ARouter paths, 205 creates a CommonJsInterface, and 206 fetches the wallet
     * provider. Null, 202, 203 and any other code add nothing. Each bridge is registered under its
     * own name, which becomes the name of a global object in the page's JavaScript. webView must
     * be non-null whenever a code matches, because every branch asserts it with !!.
     */
    @SuppressLint("JavascriptInterface")
    fun addJsInterface(type: Int?, webView: WebView?, url: Intent?) {
        if (type == null || type != 201) {
            if (type == null || type != 204) {
                if (type == null || type != 202) {
                    if (type == null || type != 205) {
                        if (type == null || type != 203) {
                            if (type == null || type != 206) {
                                if (type != null && type == 207) {
                                    //报名
                                    val api =
                                        (ARouter.getInstance()
                                            .build("/LIVE/RegisterActivitiesJsInterface")
                                            .navigation()) as RegisterActivitiesJsProvider
                                    api.attach(mActivity, webView)
                                    webView!!.addJavascriptInterface(api, api.name)
                                }
                            } else {
                                // The navigation() result is cast directly to the provider type. A
                                // missing route or a different type makes the cast throw, and
                                // setupJsInterfaces catches and prints that exception.
                                val api: WalletJsProvider =
                                    (ARouter.getInstance().build("/USER/WalletJsInterface")
                                        .navigation()
                                            ) as WalletJsProvider
                                api.attach(mActivity, webView)
                                webView!!.addJavascriptInterface(api, api.name)
                            }
                        }
                    } else {
                        //通用js
                        val commonJsInterface = CommonJsInterface()
                        commonJsInterface.attach(mActivity, webView)
                        webView!!.addJavascriptInterface(commonJsInterface, commonJsInterface.name)
                    }
                }
            } else {//主播申请
                val api =
                    (ARouter.getInstance()
                        .build("/LIVE/AnchorApplyJsInterface")
                        .navigation()) as AnchorApplyJsProvider
                api.attach(mActivity, webView)
                webView!!.addJavascriptInterface(api, api.name)
            }
        } else {
            // Unlike the other bridges, this one also receives the fragment itself in bind.
            val webJsInterface = WebJsInterface()
            webJsInterface.bind(mActivity, webView, this)
            webView!!.addJavascriptInterface(webJsInterface, webJsInterface.name)
        }
    }

    /**
     * Back steps through WebView history until isFirstPage() reports the start page, then finishes
     * the host activity. With no WebView in the view it does nothing.
     */
    override fun handleBack() {
        if (webView != null) {
            if (!isFirstPage()) {
                webView?.goBack()
            } else {
                requireHostActivity().finish()
            }
        }
    }

    /**
     * Close ignores the history and finishes the host activity, but only while the WebView exists.
     */
    override fun handleClose() {
        if (webView != null) {
            requireHostActivity().finish()
        }
    }

    /**
     * The right-side view is shown unless the arguments set KEY_WEB_SHOW_RIGHT_VIEW to false.
     * Missing arguments and a missing key both give true.
     */
    override fun shouldShowRightView(): Boolean {
        return if (arguments != null) {
            requireArguments().getBoolean("KEY_WEB_SHOW_RIGHT_VIEW", true)
        } else {
            true
        }
    }

    override fun onInitView() {
        super.onInitView()
        val errorView = view?.findViewById<PlaceholderView>(IdRes.error_view)
        // Retry on the error placeholder shows the loading state and loads the page again.
        errorView?.setPageErrorRetryListener { v ->
            onPageErrorRetry(v)
        }
        // observeForever is not tied to a lifecycle. onDestroyView must remove this same observer
        // instance, or it would keep receiving events and keep the fragment reachable.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java)
            .observeForever(userLoginObserver)
    }

    private fun onPageErrorRetry(v: View) {
        showLoading()
        loadWebViewData()
    }

    override fun openFileChooser(
        uploadFile: WebView,
        filePathCallback: ValueCallback<Array<Uri>>
    ) {
        // The callback is stored before the picker launches, because the answer only arrives later
        // in onActivityResult.
        filePathCallbacks = filePathCallback
        openImageChooser()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CHOOSE_FILE && null != filePathCallbacks) {
            // results starts empty, and a cancelled pick leaves it empty. Several picked images
            // fill it from clipData, but if the intent also carries dataString, that single Uri
            // replaces them. For example, three clip items plus a dataString give one result.
            var results = arrayOf<Uri>()
            if (resultCode == Activity.RESULT_OK && data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                }
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
            // An empty selection is passed as null rather than as an empty array. The callback is
            // then cleared so a later result cannot reach it.
            filePathCallbacks?.onReceiveValue(if (results.isNotEmpty()) results else null)
            filePathCallbacks = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the superclass. With neither callback
        // pending, there is nothing to answer.
        if (requestCode == REQUEST_CODE_CHOOSE_FILE) {
            if (fileCallback == null && filePathCallbacks == null) {
                return
            }
            // result is used only by the single-Uri path. The multi-file path reads data itself.
            val result: Uri? = if (data == null || resultCode != Activity.RESULT_OK) {
                null
            } else {
                data.data
            }
            if (filePathCallbacks != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            } else {
                fileCallback?.onReceiveValue(result)
                fileCallback = null
            }
        }
    }

    private fun openImageChooser() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE and an image MIME type asks for images that
        // can be opened as streams. The chooser wrapper lets the user pick the app that supplies
        // them.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = IMAGE_TYPE
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE_CHOOSE_FILE)
    }

    override fun shouldOverrideUrl(webView: WebView?, urlStr: String?): Boolean {
        // Returning false lets the WebView load the URL itself, and true means this method has
        // handled it.
        if (webView == null || urlStr == null || TextUtils.isEmpty(urlStr)) return false
        return when {
            // Payment-scheme URLs are handed to an external app. If no app handles them, the error
            // is printed and the URL is still consumed, so the WebView never loads it.
            urlStr.startsWith(WX_PAY_PREFIX) -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(urlStr)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                true
            }
            // Any URL ending in .apk goes out as a browsable VIEW intent instead of loading in the
            // page.
            urlStr.endsWith(".apk") -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr))
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                true
            }
            urlStr.startsWith("http") || urlStr.startsWith("https") -> {
                // 只有与起始页同源的页面留在挂有 JS 接口的 WebView 里，其他链接交给浏览器
                val start = Uri.parse(arguments?.getString(KEY_WEB_URL) ?: "")
                val link = Uri.parse(urlStr)
                if (start.scheme.equals(link.scheme, true) && start.host.equals(link.host, true) && start.port == link.port) {
                    webView.loadUrl(urlStr)
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                true
            }
            else -> {
                // Any other scheme is left to the WebView's default handling.
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // WebView work is resumed through WebViewTools each time the fragment resumes.
        WebViewTools.resume(webView)
    }

    /**
     * js注入
     */
    @SuppressLint("AddJavascriptInterface")
    override fun setupJsInterfaces(url: Intent?, webView: WebView?) {
        // A non-empty list from jsInterfaceTypes() takes priority over the single
        // jsInterfaceType(), and -1 means no single type. In that case a default WebJsInterface is
        // attached that forwards page titles to setWebTitle. An exception while adding one bridge
        // is printed, and the bridges after it in the list are then not added.
        try {
            val jsInterfaceList = jsInterfaceTypes()
            when {
                !jsInterfaceList.isNullOrEmpty() -> {
                    jsInterfaceList.forEach { jsInterface ->
                        addJsInterface(jsInterface, webView, url)
                    }
                }
                jsInterfaceType() != -1 -> {
                    addJsInterface(jsInterfaceType(), webView, url)
                }
                else -> {
                    val webJsInterface = WebJsInterface()
                    webJsInterface.setOnTitleListener { strTitle ->
                        setWebTitle(strTitle)
                    }
                    webJsInterface.bind(mActivity, webView, this)
                    webView!!.addJavascriptInterface(webJsInterface, webJsInterface.name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java)
            .removeObserver(userLoginObserver)
    }

    /**
     * The observer is held in a property so the register and remove calls use the same instance.
     * An event carrying a null UserInfo is ignored.
     */
    private val userLoginObserver =
        Observer<UserInfo?> { userInfo ->
            if (userInfo != null) {
                reloadOnLogin()
            }
        }

    private fun reloadOnLogin() {
        webView?.reload()
    }

    /**
     * The WebView is looked up on every access, so it is null before the view exists and after it
     * is destroyed.
     */
    override val webView: WebView?
        get() = view?.findViewById(IdRes.web_view)

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_web_nav
    }

    override fun initData() {
        super.initData()
    }

    override val progressBar: ProgressBar?
        get() = view?.findViewById(IdRes.progress_bar)

    override val refreshLayout: SmartRefreshLayout?
        get() = view?.findViewById(IdRes.refresh_layout)

    companion object {
        private const val REQUEST_CODE_CHOOSE_FILE = 1001
        private const val IMAGE_TYPE = "image/*"
        private const val WX_PAY_PREFIX = "weixin://wap/pay?"
    }
}
