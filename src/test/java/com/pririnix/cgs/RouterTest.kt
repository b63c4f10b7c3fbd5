/*
 * Checks TheRouter navigation from the application context: extras injected into the opened
 * activity, the needLogin interceptor redirecting to the login guide, and a web URL mapped to the
 * web activity. setUp starts the SDKs with consent declined, then waits up to five seconds until
 * the route map is initialised and at least one parser is registered. open navigates, idles the
 * main looper and returns the next started intent, which the tests inspect or feed into
 * buildActivity.
 */
package com.pririnix.cgs

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.util.SdkInitializer
import com.pririnix.cgs.entity.MineOrderResponseBean
import com.pririnix.cgs.receiver.ZhiChiNotificationActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.initedRouteMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // OQiApplication.onCreate has registered the routes; the interceptors come with the SDK
        // start (declined consent starts no SDK but still registers them).
        SdkInitializer.initSdks(app as OQiApplication, false)
        val end = System.currentTimeMillis() + 5000
        // Polls every 10 ms; on timeout the loop just ends and the tests go on with whatever has
        // been registered.
        while ((!initedRouteMap || TheRouter.parserList.isEmpty()) && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(url: String, navigator: Navigator = TheRouter.build(url)): Intent {
        navigator.navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the oldest unread intent from the application's started-activity queue; each call
        // consumes one.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun routeExtrasAreInjectedIntoTheOpenedActivity() {
        val order = MineOrderResponseBean.OrdersBean()
        val url = "oqcgs://activity/mine/mine_customer_service"
        // assertSame below expects the very instance given to withObject, not a copy.
        val started = open(url, TheRouter.build(url).withObject("orderBean", order))
        // Only create() runs, so the extra must already be injected by the end of onCreate.
        val activity = Robolectric.buildActivity(ZhiChiNotificationActivity::class.java, started).create().get()
        assertSame(order, activity.order)
    }

    @Test
    fun needLoginRouteOpensLoginGuideWhenLoggedOut() {
        // With needLogin=true and no session, the interceptor sends the user to the login guide
        // instead of the task center.
        val started = open("oqcgs://activity/mine/mine_task_center?needLogin=true")
        assertEquals("com.pririnix.cgs.ui.login.activity.GuideLoginActivity", started.component?.className)
    }

    @Test
    fun httpLinkOpensWebActivityWithTheUrl() {
        val started = open("https://frontend.shop.example/page.html")
        assertEquals("com.pririnix.cgs.web.CommonWebAcitvity", started.component?.className)
        assertEquals("https://frontend.shop.example/page.html", started.getStringExtra("url"))
    }
}
