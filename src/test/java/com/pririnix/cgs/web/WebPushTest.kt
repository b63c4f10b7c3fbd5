/*
 * Tests web pages with the JavaScript bridge, push taps and the customer-service notification
 * under Robolectric. Each test starts from a reset backend, a saved token, initialised SDKs and a
 * loaded router map, with earlier activity starts drained. Pages are opened through
 * AppStart.navigate and built from the started intent. Bridge calls are sellevan-js links handed
 * to the screen's WebViewClient, and their answers are read back from the scripts that
 * RecordingShadowWebView keeps. Push taps and service messages arrive as broadcasts, and the tests
 * check the activity started or the notification posted.
 */
package com.pririnix.cgs.web

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import app.helper.NoticeUrls
import app.user.UserSession
import app.util.SdkInitializer
import cn.jpush.android.api.JPushInterface
import com.pririnix.cgs.push.ClickOpenActivity
import com.pririnix.cgs.receiver.ZhiChiNotificationActivity
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.mine.activity.AboutAppActivity
import com.therouter.TheRouter
import com.therouter.router.initedRouteMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowToast

/** Web pages with the JS bridge, push taps and the customer-service notification, against the backend stand-in. */
/** Keeps every script the app runs in a page: Robolectric keeps only the last, and a balance notification may follow an answer at once. */
@Implements(WebView::class)
class RecordingShadowWebView : ShadowWebView() {
    @Implementation
    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        scripts.add(script.orEmpty())
        super.evaluateJavascript(script, callback)
    }

    /**
     * One static list is shared by every WebView and every test, so setUp clears it.
     */
    companion object { val scripts = mutableListOf<String>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingShadowWebView::class])
class WebPushTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend
    private val mobile = "13800000000"

    @Before
    fun setUp() {
        backend.reset()
        RecordingShadowWebView.scripts.clear()
        // Expiry is given in seconds: current millis / 1000 + 3600 lasts one hour from now.
        UserSession.saveToken(10001L, backend.tokenFor(mobile), System.currentTimeMillis() / 1000 + 3600)
        // Uses the application object held by OQiApplication for the SDK setup.
        SdkInitializer.initSdks(com.pririnix.cgs.OQiApplication.application, false)
        val end = System.currentTimeMillis() + 5000
        // Polls every 10 ms for at most 5 seconds until the router's map is loaded and it has
        // parsers, so the tests navigate against a ready router.
        while ((!initedRouteMap || TheRouter.parserList.isEmpty()) && System.currentTimeMillis() < end) Thread.sleep(10)
        idle()
        // Starts made during setup are drained so they are not read as a test's result.
        clearStarted()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Each nextStartedActivity call removes one start, so the empty loop body is enough; the loop
     * ends when none are left.
     */
    private fun clearStarted() { while (shadowOf(app).nextStartedActivity != null) { } }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper every 20 ms, for work that ends off
        // the main thread. A timeout does not fail here; the caller's next assertion reports it.
        while (!until() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
    }

    /** Opens a page as the app does (an http link through the router), then starts the screen it asked for. */
    private fun openPage(url: String): CommonWebAcitvity {
        AppStart.navigate(app, url)
        idle()
        val intent = shadowOf(app).nextStartedActivity
        // An http link must land on CommonWebAcitvity before the screen is built from that intent.
        assertEquals(CommonWebAcitvity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CommonWebAcitvity::class.java, intent).setup().get()
    }

    private fun web(act: CommonWebAcitvity): WebView = act.mBinding!!.webView

    /** The newest answer to a bridge call. */
    private fun answer(): String = RecordingShadowWebView.scripts.lastOrNull { it.contains("handleRequest") }.orEmpty()

    /** A link the page follows, as the WebView hands it to the screen's client. */
    private fun follow(act: CommonWebAcitvity, url: String) =
        shadowOf(web(act)).webViewClient.shouldOverrideUrlLoading(web(act), url)

    @Test
    fun noticePageLoadsWithTheAuthToken() {
        val url = NoticeUrls.getNotice412Url()
        val act = openPage(url)
        assertEquals(url, act.url)
        assertEquals(url, shadowOf(web(act)).lastLoadedUrl)
        // The token reaches the page twice: as the X-Auth-Token header on the load and as a cookie
        // for the backend's host.
        assertEquals(UserSession.token, shadowOf(web(act)).lastAdditionalHttpHeaders["X-Auth-Token"])
        assertTrue(CookieManager.getInstance().getCookie("127.0.0.1").orEmpty().contains("X-Auth-Token=" + UserSession.token))
        // the stand-in serves the page itself
        val page = java.net.URL(url).readText()
        assertTrue(page, page.contains("/v1/notice/412"))
    }

    @Test
    fun bridgeGetUserInfoAnswersThePage() {
        val act = openPage(backend.rootUrl() + "/game/index.html")
        val js = "sellevan-js://app/getUserInfo?appId=g1&callBack=cb1"
        // The client takes over the bridge link at once, but the answer comes later, so settle
        // waits for it.
        assertTrue(follow(act, js))
        settle { answer().isNotEmpty() }
        assertTrue(backend.requests().toString(), backend.requests().any { it.startsWith("GET /v1/openPlatform/userInfo") && it.contains("appId=g1") })
        val answer = answer()
        // The answer is a handleRequest script carrying the app_id from the link's appId, the
        // user's name and the bridge call it answers.
        assertTrue(answer, answer.startsWith("javascript:sellevanSDK.handleRequest(") && answer.contains("\"app_id\":\"g1\"") && answer.contains("星河用户") && answer.contains("sellevan-js://app/getUserInfo"))
    }

    @Test
    fun bridgeDirectPayPaysFromTheBalanceAndReportsBack() {
        backend.setGold(mobile, 500)
        val act = openPage(backend.rootUrl() + "/game/index.html")
        // path and body are URL-encoded into the link. The body asks for 120: against a balance of
        // 500 it succeeds, and against 10 it fails.
        val js = "sellevan-js://app/pay/direct?path=" + Uri.encode("/v1/openPlatform/pay/direct") + "&body=" + Uri.encode("{\"amount\":120}")
        follow(act, js)
        settle { answer().isNotEmpty() }
        assertTrue(backend.requests().contains("POST /v1/openPlatform/pay/direct"))
        val answer = answer()
        assertTrue(answer, answer.contains("\"data\":true"))
        // the second purchase finds too little left: the page gets the error and the user a toast
        backend.setGold(mobile, 10)
        follow(act, js)
        settle { ShadowToast.getTextOfLatestToast() == "购买失败" }
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast())
        assertTrue(answer().contains("余额不足"))
    }

    @Test
    fun appLinkInAPageOpensItsRoute() {
        val act = openPage(backend.rootUrl() + "/game/index.html")
        // Starts from opening the page are drained, so the next start read can only come from the
        // followed link.
        clearStarted()
        follow(act, "oqcgs://activity/mine/about_app")
        idle()
        assertEquals(AboutAppActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    private fun pushOpened(extras: String?) {
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_ALERT, "hello").putExtra(JPushInterface.EXTRA_EXTRA, extras))
        idle()
    }

    @Test
    fun pushTapOpensItsUri() {
        pushOpened("{\"uri\":\"oqcgs://activity/mine/about_app\"}")
        assertEquals(AboutAppActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun pushTapWithoutUsableUriFallsBack() {
        // A uri without a usable host falls back to the main activity, and JSON with no uri opens
        // ClickOpenActivity.
        pushOpened("{\"uri\":\"nohost\"}")
        assertEquals("com.pririnix.cgs.MainActivity", shadowOf(app).nextStartedActivity?.component?.className)
        pushOpened("{}")
        assertEquals(ClickOpenActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // Draining here means a null result below can only mean that non-JSON extras started
        // nothing.
        clearStarted()
        pushOpened("not json")
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun clickOpenActivityOpensTheIntentUriAndCloses() {
        val act = Robolectric.buildActivity(ClickOpenActivity::class.java,
            Intent(app, ClickOpenActivity::class.java).setData(Uri.parse("oqcgs://activity/mine/about_app"))).setup().get()
        idle()
        assertTrue(act.isFinishing)
        assertEquals(AboutAppActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun customerServiceBroadcastBecomesANotification() {
        app.sendBroadcast(Intent("sobot_unreadCountBrocast").setPackage(app.packageName)
            .putExtra("noReadCount", 2).putExtra("content", "您好"))
        idle()
        val manager = app.getSystemService(NotificationManager::class.java)
        val nm = shadowOf(manager)
        val n = nm.getNotification(10)
        assertNotNull(n)
        assertEquals("zhichi", n.channelId)
        assertEquals("客服消息", shadowOf(n).contentTitle)
        assertEquals("您好", shadowOf(n).contentText)
        assertEquals(ZhiChiNotificationActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)
        // other broadcasts are ignored
        manager.cancelAll()
        // After cancelAll, any notification would have to come from this call with another action,
        // so the count of zero shows it was ignored.
        com.pririnix.cgs.receiver.ZhiChiReceiver().onReceive(app, Intent("other"))
        assertEquals(0, nm.allNotifications.size)
    }

    @Test
    fun loginSetsThePushAlias() {
        // Saving a logged-in user sets the push alias to the user id as text, so id 10001 gives
        // "10001".
        UserSession.saveUser(com.pririnix.cgs.entity.User(id = 10001, sex = 0, birthday = 0, luck = 0), isLogin = true)
        assertEquals("10001", JPushInterface.getAlias())
    }

    @Test
    fun linkToAnotherHostGetsNoAuthCookie() {
        val act = openPage(backend.rootUrl() + "/game/index.html")
        follow(act, "http://other.example/page.html")
        assertEquals("http://other.example/page.html", shadowOf(web(act)).lastLoadedUrl)
        // The link to another host is loaded by the WebView, but no auth cookie is set for that
        // host.
        assertTrue(CookieManager.getInstance().getCookie("other.example").orEmpty().isEmpty())
        // the app's own host keeps its cookie
        assertTrue(CookieManager.getInstance().getCookie("127.0.0.1").orEmpty().contains("X-Auth-Token=" + UserSession.token))
    }
}
