/*
 * Opens screens by route through TheRouter with a signed-in session on a fresh backend, builds the
 * started activity from its intent, and taps DslTabLayout children to move the linked ViewPager2.
 * Progress is checked through the backend's request log: sent returns the requests matching a
 * method and path, and idleUntil keeps running the looper until a condition holds. The order
 * screen must fetch state 0 when it opens and state 1 after the second tab is tapped. On its
 * second tab, the swap search screen must query the yifan history search and not the gacha
 * machines search.
 */
package com.pririnix.cgs

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.user.UserSession
import com.angcyo.tablayout.DslTabLayout
import com.pririnix.cgs.tools.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tabs that the layouts hold as DslTabLayout children: a tap on one moves the pager and its page asks the backend. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        // Every test starts from a fresh signed-in backend, so requests logged by other tests do
        // not count.
        freshBackendSignedIn()
    }

    private fun open(route: String): Activity {
        com.therouter.TheRouter.build(route).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        // Fails with the route in the message when navigation started nothing.
        val intent = shadowOf(app).nextStartedActivity ?: error("nothing opened for $route")
        // The activity class comes from the intent's component name; the unchecked cast holds for
        // any route that opens an Activity.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Taps tab [index] as a user does and checks the tab and the pager moved together. */
    private fun tapTab(tab: DslTabLayout, pager: ViewPager2, index: Int) {
        tab.getChildAt(index).performClick()
        // Waits until the pager reaches index before the tab's own state is checked.
        idleUntil("page $index") { pager.currentItem == index }
        assertEquals(index, tab.currentItemIndex)
        assertTrue(tab.getChildAt(index).isSelected)
    }

    @Test
    fun orderTabsSwitchTheOrderList() {
        val orders = open("oqcgs://activity/mine/mine_order")
        val tab = orders.findViewById<DslTabLayout>(R.id.orderTab)
        // Three order tabs; tab 1 corresponds to state=1 in the request awaited below.
        assertEquals(3, tab.childCount)
        // The first page asks for state 0 as soon as the screen opens.
        idleUntil("all orders") { sent("GET /v1/orders?state=0").isNotEmpty() }
        tapTab(tab, orders.findViewById(R.id.orderVP), 1)
        idleUntil("the awaiting orders") { sent("GET /v1/orders?state=1").isNotEmpty() }
    }

    @Test
    fun swapSearchSecondTabSearchesTheBoxes() {
        val search = open("oqcgs://activity/mine/search_select_swap")
        val tab = search.findViewById<DslTabLayout>(R.id.searchSwapTab)
        assertEquals(2, tab.childCount)
        tapTab(tab, search.findViewById(R.id.searchSwapVp), 1)
        // The query is typed after the switch, so only the second tab's yifan history search
        // should see q=abc.
        search.findViewById<android.widget.EditText>(R.id.et_search).setText("abc")
        search.findViewById<android.view.View>(R.id.tv_search).performClick()
        idleUntil("the box search") { sent("GET /v1/yifan/history/search?q=abc").isNotEmpty() }
        assertTrue(sent("GET /v1/gacha/machines/search?q=abc").isEmpty())
    }
}
