/*
 * Drives MainActivity under Robolectric against the shared test backend held by AppStart, polling
 * the main looper until asynchronous loads land before asserting. The private tree walks texts and
 * all flatten the view hierarchy depth-first, and find and banner are built on all to pick out
 * popups and float buttons. The first test waits for the pager adapter, picks a tab by its label,
 * and then drives the circle feed through the addCircle event. The second registers float icons on
 * the backend before the activity starts, then logs in and switches tabs to see which floats show.
 */
package com.pririnix.cgs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.pririnix.cgs.popup.NoobTipPopup
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.widget.SuspendButton
import com.pririnix.cgs.ui.mine.fragment.FriendCircleFragment
import com.pririnix.cgs.widget.AppBottomMenuLayout
import com.pririnix.cgs.widget.CustomViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen builds its tabs from the backend's bottom menu, and switching a tab shows that tab's fragment. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Collects the text of every TextView below v, depth-first in child order, and drops null
     * texts; a ViewGroup adds only its children's texts. The tests pass a label's index in this
     * list to setCurrentIndex.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun opensWithTheMenuTabsAndSwitchesToTheCircleTabWhereAPublishedPostShowsOnTop() {
        AppStart.backend.reset()
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = act.findViewById<CustomViewPager>(R.id.main_viewpager)
        // Polls for up to ten seconds, idling the main looper every 20 ms, because the pager has
        // no adapter until the screen's asynchronous setup ends; on timeout the loop just stops
        // and the later asserts fail.
        val end = System.currentTimeMillis() + 10_000
        while (pager.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val menu = act.findViewById<AppBottomMenuLayout>(R.id.bottom_menu_layout)
        // Runs any tasks posted after the loop's last check, before the menu texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = texts(menu)
        // The failure message is the list of texts found, so a missing tab shows what the menu did
        // hold.
        assertTrue(tabs.toString(), tabs.containsAll(listOf("首页", "欧气赏", "谷圈", "集市", "谷仓", "我的")))
        assertEquals(0, pager.currentItem)
        // The tab is chosen by its label rather than a fixed position; indexOf gives -1 if the
        // label is absent.
        menu.setCurrentIndex(tabs.indexOf("谷圈"))
        shadowOf(Looper.getMainLooper()).idle()
        // requireView below only works if getItem returns the fragment already attached for the
        // current page.
        val shown = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(pager.currentItem)
        assertTrue(shown.javaClass.name, shown is FriendCircleFragment)
        // a post published from there goes to the top of the feed, in view
        val rv = shown.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.circleRecycle)
        val posts = rv.adapter as app.adapter2.FriendCircleAdapter
        // the feed is asked for twice (created, then shown): the second answer replaces the list, so it lands first
        com.pririnix.cgs.tools.idleUntil("the feed, asked for twice") { posts.itemCount == 2 && com.pririnix.cgs.tools.sent("GET /v1/circle/posts").size >= 2 }
        // Twenty rounds of 50 ms of looper time plus 50 ms of real time, about one second in all,
        // let outstanding responses and posted work settle before the event is posted.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50) }
        // Reposts the feed's second item on addCircle as a new post; three items and a first
        // visible position of 0 show it was inserted and scrolled into view at the top.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("addCircle").post(posts.items[1])
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(3, posts.itemCount)
        assertEquals(0, (rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
    }

    /**
     * Returns v itself when it is an instance of cls, then every matching descendant depth-first,
     * so the first element is the outermost match.
     */
    private fun <T : View> all(v: View, cls: Class<T>): List<T> =
        listOfNotNull(if (cls.isInstance(v)) cls.cast(v) else null) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), cls) } else emptyList()

    /**
     * Null when nothing at or below v matches.
     */
    private fun <T : View> find(v: View, cls: Class<T>): T? = all(v, cls).firstOrNull()

    /**
     * The SuspendButton whose float icon has the banner flag, or null while none has been added.
     */
    private fun banner(v: View) = all(v, SuspendButton::class.java).find { it.floatIcon?.icon_flag == "banner" }

    @Test
    fun campaignFloatsAndTheNewUserPopupFollowTheBackend() {
        val b = AppStart.backend
        b.reset()
        // Clears the offers, then registers three float icons by flag, each with an image under
        // the backend root and a route to open on tap, all before the activity is built.
        b.clearOffers()
        b.addFloatIcon("noob", b.rootUrl() + "/img/noob.png", "oqcgs://activity/login_guide")
        b.addFloatIcon("banner", b.rootUrl() + "/img/banner.png", "oqcgs://activity/search")
        b.addFloatIcon("welfare", b.rootUrl() + "/img/welfare.png", "oqcgs://activity/login_guide")
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val decor = act.window.decorView
        val end = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds until both the new-user popup and the banner float are in the
        // decor view.
        while ((find(decor, NoobTipPopup::class.java) == null || banner(decor) == null) &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Logged out: the new-user popup shows; the home tab shows the banner float icon.
        assertTrue(find(decor, NoobTipPopup::class.java)!!.isShow)
        assertEquals(View.VISIBLE, banner(decor)!!.visibility)
        // An empty back-float list leaves no back float behind.
        assertTrue(all(decor, SuspendButton::class.java).none { it.floatIcon?.icon_flag?.startsWith("backFloat_") == true })
        // Logged in, the welfare float shows on the mine tab only, and a tap opens its uri.
        app.user.UserSession.saveToken(1, b.tokenFor("13800000000"), System.currentTimeMillis() / 1000 + 3600)
        val menu = act.findViewById<AppBottomMenuLayout>(R.id.bottom_menu_layout)
        menu.setCurrentIndex(texts(menu).indexOf("我的"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(EasyFloat.isShow("welfare"))
        // Empties the started-activity queue so the next read returns only what the float tap
        // starts.
        shadowOf(act.application).clearNextStartedActivities()
        EasyFloat.getFloatView("welfare")!!.findViewById<View>(R.id.ivFloat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.pririnix.cgs.ui.login.activity.GuideLoginActivity", shadowOf(act.application).nextStartedActivity?.component?.className)
        // Going back to the first tab checks that the welfare float belongs to the mine tab and is
        // not left showing.
        menu.setCurrentIndex(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!EasyFloat.isShow("welfare"))
    }
}
