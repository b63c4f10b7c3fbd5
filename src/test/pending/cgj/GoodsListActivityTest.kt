package com.pririnix.cgs.ui.goods

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.SettingsStore
import app.user.UserSession
import com.pririnix.cgs.R
import com.pririnix.cgs.tools.AppStart
import com.therouter.router.initedRouteMap
import com.pririnix.cgs.ui.goods.activity.GoodsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The allocation goods list, opened by its route against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsListActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.backend.reset()
        UserSession.logout(false)
        val end = System.currentTimeMillis() + 5000
        while (!initedRouteMap && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(app).clearNextStartedActivities()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (cond()) return
            if (System.currentTimeMillis() > end) error("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun openList(): Pair<GoodsListActivity, RecyclerView> {
        AppStart.navigate(app, "oqcgs://activity/goodsList?IPid=101")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        val act = Robolectric.buildActivity(GoodsListActivity::class.java, intent).setup().get()
        assertEquals("101", act.IPid)
        val list = act.findViewById<RecyclerView>(R.id.rvGoodsListData)
        waitFor("goods") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return act to list
    }

    @Test
    fun routeListsTheAllocationsGoodsAndAMachineOpensItsScreen() {
        val (_, list) = openList()
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertTrue(next.component!!.className.endsWith("CgjActivity"))
    }

    @Test
    fun guestLikeGoesToTheLoginGuide() {
        SettingsStore.remove(UserSession.TOKEN_KEY)
        val (_, list) = openList()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.likeLayout).performClick()
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("GuideLoginActivity"))
    }
}
