/*
 * Hosts a web page in a WebView and connects it to the app's login cookie, balance view and
 * payment features. Every link the page follows goes through dispatchUrl: http links get the
 * auth-token cookie and load in place, the reload prefix reloads the page, and "sellevan-js" links
 * go to WebBridge, which reports deposit and user-info requests that WebModel then serves. The
 * observers in createObserver send those results back to the page through jsBridge, using the
 * jsUrl and authToken that dispatchUrl saved, so each request has to pass through dispatchUrl
 * before its result arrives. The page named by the "url" extra is loaded on the first onResume,
 * not in initView, and the QAPM calls wrap each lifecycle step.
 */
package com.pririnix.cgs.web

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import app.helper.ViewHelper
import app.ui.hide
import app.ui.isVisible
import app.ui.setVisibleOrGone
import app.ui.show
import app.user.UserSession
import app.util.Logger2
import app.util.ToastManager
import webbridge.WebBridge

import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.api.ServerEnvironment
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityCommonWebBinding
import com.pririnix.cgs.web.viewmodel.WebModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.tencent.qapmsdk.impl.instrumentation.QAPMWebViewClient

import java.net.URL

@QAPMInstrumented
class CommonWebAcitvity(private val layoutId: Int = R.layout.activity_common_web) :
    BaseVmActivity<WebModel, ActivityCommonWebBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * The fullscreen view a page passes to onShowCustomView, such as a video, and its callback;
     * both stay set until onHideCustomView, and while customView is non-null a second request is
     * refused.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    val jsBridge: WebBridge = WebBridge()
    /**
     * The last "sellevan-js" URL that dispatchUrl received; deposit results and errors are
     * answered to this URL, and nothing is sent while it is null.
     */
    var jsUrl: String? = null

    @JvmField
    var url: String = ""
    /**
     * True when the last finished page's URL contains "index"; onKeyDown uses it to close the
     * screen once back navigation runs out on such a page.
     */
    private var onIndexPage: Boolean = true
    private var progress: Int? = 0
    /**
     * Lets onResumeRefresh load url only once; later resumes only refresh the balance.
     */
    private var firstResume = true

    /**
     * The value WebBridge passed with the latest user-info request, kept so the reply from
     * webUserInfoMode can be sent with it.
     */
    private var authToken: String = ""


    override fun createObserver() {
        // On a deposit success, the page first gets the new gold value (0 when the result or its
        // code is null) and then a success reply on jsUrl; on failure the user sees a toast and
        // the page gets the error message instead.
        mModel!!.directPayForH5Mode.vmObserver(this) {
            onSuccess {
                mBinding!!.webView.let { webView ->
                    jsBridge.notifyGoldChange(webView, it?.code ?: 0)
                    jsUrl?.let { jsUrl ->
                        jsBridge.sendRequest(webView, true, jsUrl, null)
                    }
                }
            }
            onError {
                ToastManager.showToastMessage("购买失败")
                jsUrl?.let { jsUrl ->
                    jsBridge.sendRequest(mBinding!!.webView, null, jsUrl, it.message)
                }
            }
        }

        // Replies with the user info together with the authToken saved when dispatchUrl received
        // the request.
        mModel!!.webUserInfoMode.vmObserver(this) {
            onSuccess {
                jsBridge.sendAnyRequest(mBinding!!.webView, it!!, authToken)
            }
        }
    }

    override fun onClick() {

    }

    override fun initToolBar() {
        // Toolbar back goes one step back in the page history when it can; with no history left it
        // clears the cache and history, switches to LOAD_NO_CACHE and closes the screen.
        setToolbarTitle(
            onNavClick = {
                val webView = mBinding!!.webView
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    webView.run {
                        clearCache(true)
                        clearHistory()
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    }
                    finish()
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent.getStringExtra("url")?.let {
            url = it
        }
        mBinding!!.webView.let { webView ->
            ViewHelper.configureWebSettings(webView)
            // Both shouldOverrideUrlLoading overloads, the request-based one and the string-based
            // one, hand the URL to dispatchUrl, which always returns true, so the WebView never
            // navigates on its own.
            webView.webViewClient = object : QAPMWebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    return dispatchUrl(request.url.toString())
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return dispatchUrl(url)
                }

                override fun onPageFinished(view: WebView?, url: String) {
                    super.onPageFinished(view, url)
                    Logger2.debug(TAG, "onPageFinished url=$url")
                    // onIndexPage is reset for each finished page, so ".../index.html" sets it and
                    // a later ".../detail" clears it.
                    onIndexPage = false
                    if (!TextUtils.isEmpty(url) && url.contains("index")) {
                        onIndexPage = true
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // The URL is parsed inside runCatching, so a null or malformed start URL skips
                    // the cookie sync instead of throwing.
                    runCatching { URL(url).host }.getOrNull()?.let { syncCookies(it, UserSession.token) }
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedSslError(
                    webView: WebView,
                    sslErrorHandler: SslErrorHandler,
                    sslError: SslError
                ) {
                    // Any certificate error cancels that request instead of letting it go on.
                    sslErrorHandler.cancel()
                }
            }
            WebView.setWebContentsDebuggingEnabled(false)
            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Logger2.debug(TAG, consoleMessage?.message())
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    // Returns early when nothing is shown, so a repeated hide call does not notify
                    // the callback twice.
                    if (customView == null) {
                        return
                    }
                    customView?.hide()
                    mBinding!!.videoFullLayout.removeView(customView)
                    customView = null
                    mBinding!!.videoFullLayout.hide()
                    customViewCallback?.onCustomViewHidden()
                    Logger2.info("ssss", "onHideCustomView")
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {

                    Logger2.debug("webChromeClient", newProgress.toString())
                    progress = newProgress
                    // Inside run, progress refers to the bar's own progress, not the field above;
                    // at 100 the bar is hidden, and any lower value shows it again and moves it.
                    mBinding!!.pbProgressBar.run {
                        if (newProgress == 100) {
                            visibility = View.GONE//加载完毕进度条消失
                        } else {
                            if (visibility == View.GONE) {
                                visibility = View.VISIBLE//开始加载时进度条出现
                            }
                            progress = newProgress//进度跟着变化
                        }

                    }
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    Logger2.debug("webChromeClient", title)
                    var title = title
                    // 标题含有链接时不显示
                    if (title.contains("http")) {
                        title = ""
                    }

                    setTitle(title)
                }

                override fun onShowCustomView(
                    view: View?,
                    callback: WebChromeClient.CustomViewCallback?
                ) {

                    // Only one fullscreen view is allowed at a time: a second request while one is
                    // shown is answered at once with onCustomViewHidden and ignored.
                    if (customView != null) {
                        callback?.onCustomViewHidden()
                        return
                    }
                    customView = view
                    customView?.show()
                    customViewCallback = callback
                    // The view is placed in videoFullLayout, which is shown and brought to the
                    // front over the page until onHideCustomView removes it.
                    mBinding!!.videoFullLayout.addView(customView)
                    mBinding!!.videoFullLayout.show()
                    mBinding!!.videoFullLayout.bringToFront()
                    Logger2.info("ssss", "onShowCustomView")
                    super.onShowCustomView(view, callback)
                }
            }
            WebView.setWebContentsDebuggingEnabled(false)
            mBinding!!.pbProgressBar.visibility = View.VISIBLE
        }

        // Unlike the parse in onPageStarted, this one is not wrapped, so url must be an absolute
        // URL by now; the cookie is synced before onResume loads the page.
        syncCookies(URL(url).host, UserSession.token)
        showBalance()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(CommonWebAcitvity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStarted(CommonWebAcitvity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStopped(CommonWebAcitvity::class.java.name)
        super.onStop()
    }


    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(CommonWebAcitvity::class.java.name)
        super.onResume()
        onResumeRefresh()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    fun onResumeRefresh() {
        // Undoes pauseTimers from onPause; WebView timers are paused and resumed for every WebView
        // in the process, not just this one.
        mBinding!!.webView.resumeTimers()
        refreshBalance()
        // 首次进入时才加载页面
        if (firstResume) {
            Logger2.debug(TAG, "onResume 刷新金额，加载页面：$url")
            ViewHelper.loadUrlWithAuth(mBinding!!.webView, url)
            firstResume = false
        } else {
            Logger2.debug(TAG, "onResume 刷新金额，重新加载页面")
        }

    }

    /**
     * 刷新金额
     */
    fun refreshBalance() {
        // Does nothing while the balance view is hidden; otherwise the value updateView passes to
        // its callback is sent to the page as the new gold amount.
        getBalanceView()?.let { view ->
            if (view.isVisible()) {
                view.updateView(this, {
                    jsBridge.notifyGoldChange(mBinding!!.webView, it)
                }, true)
            }
        }
    }

    override fun onPause() {
        mBinding!!.webView.pauseTimers()
        super.onPause()
    }

    /**
     * dispatchUrl calls this for the reload prefix and after AppGlobals.openUri returns true; the
     * balance is refreshed before the current page reloads.
     */
    fun reloadWebView() {
        Logger2.debug(TAG, "webview重新加载")
        refreshBalance()
        mBinding!!.webView.reload()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(
            keyCode,
            CommonWebAcitvity::class.java.name
        )
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val webView = mBinding!!.webView
            // Back first walks the page history; if that step leaves no history and the page is an
            // index page, the screen closes too. With no history at all, the key goes to the
            // default handling.
            if (webView.canGoBack()) {
                webView.goBack()
                if (!webView.canGoBack() && onIndexPage) {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun dispatchUrl(url: String): Boolean {
        try {
            Logger2.debug(TAG, "shouldOverrideUrlLoading2 url=$url")
            if (url.contains("tbopen")) {
                Log.e(TAG, "tbopen 未知协议:$url")
            } else if (url.startsWith("http")) {
                syncCookies(URL(url).host, UserSession.token)
                showBalance()
                mBinding!!.webView.loadUrl(url)
            } else {
                if (url.startsWith(AppGlobals.reloadUrlPrefix())) {
                    reloadWebView()
                } else if (url.startsWith("sellevan-js")) {
                    // 与页面的 JS 交互
                    jsUrl = url
                    jsBridge.dispatchUrl(url) { map, u, type ->
                        when (type) {
                            HandleType.TypeDeposit -> {
                                val path = map["path"]
                                val body = map["body"]
                                val channel = map["channel"]
                                // A deposit needs both path and body; if either is missing, no
                                // payment request is made and the page gets no reply.
                                if (path != null && body != null) {
                                    mModel!!.directPayForH5(path, body)
                                }
                            }

                            HandleType.TypeGetUserInfo -> {
                                // authToken has to be stored before the model call, because the
                                // webUserInfoMode observer reads it when it replies.
                                authToken = u
                                mModel!!.webUserInfo(map)
                            }

                            else -> {}
                        }
                    }
                } else {
                    // The page is reloaded only when AppGlobals.openUri returns true.
                    if (AppGlobals.openUri(url)) {
                        reloadWebView()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a malformed URL, is only printed, and the method still
            // returns true.
            e.printStackTrace()
        }
        return true
    }


    fun syncCookies(domain: String, token: String): Boolean {
        // The token cookie is written only for the app's own hosts (its H5 and API servers), never for another site a page links to.
        if (domain != AppGlobals.getWebHost() && domain != URL(ServerEnvironment.apiUrl).host) return false
        // All session cookies are removed before the token cookie is written, and flush persists
        // the change. The result is true when CookieManager then reports any cookie for the
        // domain, not only the token.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(mBinding!!.webView, true)
            removeSessionCookies(null)
            val cookie = "X-Auth-Token=$token;"
            Logger2.debug(TAG, "X-Auth-Token=***;")
            setCookie(domain, "$cookie domain=shop.example; path=/")
            flush()
            return !TextUtils.isEmpty(getCookie(domain))
        }
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(CommonWebAcitvity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        mBinding!!.webView.destroy()
        super.onDestroy()
    }

    /**
     * Calls showBalanceView and then makes the balance view visible; refreshBalance only updates
     * the view while it is visible.
     */
    fun showBalance() {
        showBalanceView()
        getBalanceView()?.setVisibleOrGone(true)
    }


    /**
     * Portrait takes the window out of fullscreen and landscape puts it into fullscreen, and each
     * case clears the opposite flag so the two are never set at once.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                Logger2.info("ssss", "ORIENTATION_PORTRAIT")
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                Logger2.info("ssss", "ORIENTATION_LANDSCAPE")

            }
        }

    }

}
