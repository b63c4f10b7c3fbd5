/*
 * Opens the home screen, the more-IP page, the IP list and search as the app does, then checks
 * both the UI and the request lines the backend logged, read via sent. Activities come either from
 * direct Robolectric builds or from router navigation, whose recorded intent open then starts.
 * Lists are measured and laid out by hand before rows are read or clicked, and answers are awaited
 * with idleUntil. Between steps, settle gives a reload's late answers time to land before the
 * backend is reset for the next step.
 */
package com.pririnix.cgs.ui.home

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import app.util.MoneyFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.Filter
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.popup.FilterDrawerPopup
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.home.activity.HomeActivity
import com.pririnix.cgs.ui.home.activity.SearchActivity
import com.pririnix.cgs.ui.home.fragment.HomeFragment
import com.pririnix.cgs.ui.home.viewmodel.HomeViewModel
import com.pririnix.cgs.base.ext.ResultState
import com.lxj.xpopup.XPopup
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
import java.time.Duration

/** The home area through its routes against the backend stand-in: home feed, more IPs, IP list, search. */
@RunWith(RobolectricTestRunner::class)
class HomeAreaTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        // Each test starts with a reset backend and a logged-out session.
        backend.reset()
        UserSession.logout(false)
        // Waits up to 5 seconds, in 10 ms sleeps, until initedRouteMap is true; if it times out,
        // the loop ends without failing.
        val end = System.currentTimeMillis() + 5000
        while (!initedRouteMap && System.currentTimeMillis() < end) Thread.sleep(10)
        // Drops activity starts recorded before the test, so next() sees only the test's own
        // starts.
        shadowOf(app).clearNextStartedActivities()
    }

    /** Lets answers already on their way land (each reload starts again from page 0). */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) }

    /** Opens a route as the app does and starts the activity it names. */
    private fun <T : Activity> open(route: String, searchTab: Int? = null): T {
        // The value is discarded; only the access to AppStart.backend happens before navigation.
        AppStart.backend
        // searchTab is added as an int extra only when a value is given.
        com.therouter.TheRouter.build(route).apply { searchTab?.let { withInt("searchTab", it) } }.navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity ?: error("nothing opened for $route")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * Fails with the backend's logged requests in the message when no start was recorded.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity ?: error("nothing started; requests: ${backend.requests()}")

    /**
     * Scrolls to pos and lays the list out at 1080x4000 so the holder exists, then clicks the
     * whole row, or the child with childId when it is nonzero. Draining the looper afterwards
     * records any navigation the click started.
     */
    private fun RecyclerView.clickItem(pos: Int, childId: Int = 0) {
        scrollToPosition(pos)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        val holder = findViewHolderForAdapterPosition(pos) ?: error("item $pos not laid out")
        (if (childId == 0) holder.itemView else holder.itemView.findViewById(childId)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Rows of the list's own adapter (without the trailing load-state row that home adds). */
    private fun items(rv: RecyclerView) = (rv.adapter as? androidx.recyclerview.widget.ConcatAdapter)?.adapters?.first()?.itemCount
        ?: rv.adapter?.itemCount ?: 0

    /**
     * Lays the list out the same way as clickItem but without scrolling. It returns an empty
     * string when the row or TextView is absent, so polling conditions simply stay false.
     */
    private fun RecyclerView.textAt(pos: Int, id: Int): String {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(pos)?.itemView?.findViewById<TextView>(id)?.text?.toString() ?: ""
    }

    /**
     * Collects the text of every TextView under v, depth first; views that are neither a TextView
     * nor a ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeFeedLoadsWithTheFilterBarsSortAndOpensSearchMoreIpAndItems() {
        // Built directly rather than by route; setup drives the activity through create, start and
        // resume.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil("the allocation feed") { sent("GET /v1/gacha/resource/allocation?").isNotEmpty() }
        // The filter bar's config comes first; its checked sort is what the feed is asked with.
        assertTrue(sent("GET /v1/gacha/resource/allocation/filter").isNotEmpty())
        assertTrue(sent("GET /v1/gacha/resource/allocation?").first().contains("sort=0"))
        idleUntil("banners and tags") { sent("GET /v1/yifan/banners").isNotEmpty() && sent("GET /v1/cgs/sTag").isNotEmpty() }
        val goods = home.findViewById<RecyclerView>(R.id.rvGoodsData)
        // At least three rows of the list's own adapter, since items leaves out the load-state
        // row.
        idleUntil("three machines listed") { items(goods) >= 3 }
        // each card shows its machine's starting price (pre_price, in cents)
        idleUntil("the card prices") { goods.textAt(0, R.id.tvAmount) == "￥0.1 >" && goods.textAt(2, R.id.tvAmount) == "￥${MoneyFormatter.formatYuan(30)} >" }
        val ips = home.findViewById<RecyclerView>(R.id.rvIpData)
        // The IP strip must hold exactly three tags.
        idleUntil("the IP strip") { items(ips) == 3 }

        // The search bar opens search on its allocation tab under the key SearchActivity reads.
        home.findViewById<View>(R.id.tvTopSearch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = next()
        assertEquals(SearchActivity::class.java.name, search.component?.className)
        assertEquals(1, search.getIntExtra("searchTab", -1))

        // 更多IP opens the IP page.
        home.findViewById<View>(R.id.llHeader).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The header click must start MoreIpActivity.
        assertEquals("com.pririnix.cgs.ui.home.activity.MoreIpActivity", next().component?.className)

        // A gacha machine (resource_type 2) opens cgj, the shop (type 1) purchase/index, each with its resource id.
        goods.clickItem(0)
        val cgj = next()
        assertEquals("com.pririnix.cgs.ui.chiguji.activity.CgjActivity", cgj.component?.className)
        // Row 0 carries resource id 101 under IPid; row 2 is the shop entry and carries 103.
        assertEquals("101", cgj.getStringExtra("IPid"))
        goods.clickItem(2)
        val shop = next()
        assertEquals("com.pririnix.cgs.ui.purchase.PurchaseActivity", shop.component?.className)
        assertEquals("103", shop.getStringExtra("IPid"))
    }

    @Test
    fun homeSortFilterAndTagAreSentToTheBackend() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil("the first page") { sent("GET /v1/gacha/resource/allocation?").isNotEmpty() }
        // The single HomeFragment is driven directly through its callbacks rather than through the
        // sort and filter views.
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val goods = home.findViewById<RecyclerView>(R.id.rvGoodsData)
        idleUntil("three machines") { items(goods) >= 3 }

        // Resetting the backend before each step leaves only that step's requests in its log.
        backend.reset()
        // The new sort's params carry sort=1, and the reload must start again from page=0.
        fragment.onSortItemSelected(Sort("价格从低到高", hashMapOf("sort" to "1"), true))
        idleUntil("the sorted page") { sent("GET /v1/gacha/resource/allocation?").isNotEmpty() }
        val sorted = sent("GET /v1/gacha/resource/allocation?").last()
        assertTrue(sorted, sorted.contains("sort=1") && sorted.contains("page=0"))
        // settle lets the rest of this reload's answers land before the backend is reset for the
        // next step.
        settle()

        // The confirmed filter is sent alongside the sort, and the backend narrows the list to machines.
        backend.reset()
        // The filter map replaces the params sent with the current sort, so the request must carry
        // both sort=1 and resource_type=2.
        fragment.onParamsChanged(hashMapOf("resource_type" to "2"))
        idleUntil("the filtered page") { sent("GET /v1/gacha/resource/allocation?").isNotEmpty() }
        val filtered = sent("GET /v1/gacha/resource/allocation?").last()
        assertTrue(filtered, filtered.contains("sort=1") && filtered.contains("resource_type=2"))
        // Two machines remain once the backend has applied resource_type=2.
        idleUntil("two machines left") { items(goods) == 2 }
        // No LoadingFragment may still be attached after the filtered reload.
        assertTrue(home.supportFragmentManager.fragments.none { it is com.pririnix.cgs.popup.LoadingFragment })
        settle()

        // Picking an IP tag sends its id as tags.
        backend.reset()
        val ips = home.findViewById<RecyclerView>(R.id.rvIpData)
        idleUntil("the IP strip") { items(ips) == 3 }
        // Tapping the IP tag at position 1 must send tags=1.
        ips.clickItem(1)
        idleUntil("the tag page") { sent("GET /v1/gacha/resource/allocation?").isNotEmpty() }
        assertTrue(sent("GET /v1/gacha/resource/allocation?").last().contains("tags=1"))
    }

    @Test
    fun filterDrawerHandsTheCheckedOptionsBackOnConfirm() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // got holds the map onDismiss hands back and stays null until the drawer reports.
        var got: HashMap<String, String>? = null
        // A single filter group with two options, each mapping to one resource_type value: 2 for
        // the first and 1 for the second.
        val config = FilterConfig(filter = arrayListOf(Filter("类型", listOf(Sort("扭蛋机", hashMapOf("resource_type" to "2")),
            Sort("直购", hashMapOf("resource_type" to "1"))))))
        // onSort does nothing here; onDismiss stores the map the drawer reports.
        val popup = FilterDrawerPopup(home, SortFilterType.TYPE_MACHINE, config, onSort = {}, onDismiss = { got = it })
        XPopup.Builder(home).asCustom(popup).show()
        shadowOf(Looper.getMainLooper()).idle()
        val groups = popup.findViewById<RecyclerView>(R.id.rvData)
        // The group list is laid out by hand so that the first group's holder, and the option list
        // inside it, exist.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        groups.layout(0, 0, 1080, 2000)
        val options = groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.glRecy)
        // Clicking option 1 checks the resource_type=1 option, and confirm must hand back only
        // that option.
        options.clickItem(1)
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(hashMapOf("resource_type" to "1"), got)

        // Reset clears every option, so an empty map comes back.
        popup.show()
        popup.findViewById<View>(R.id.tv_reset).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HashMap<String, String>(), got)
    }

    @Test
    fun moreIpListsTagsAndOpensTheIpList() {
        val more = open<Activity>("oqcgs://activity/moreip")
        // The grid for the first tag is requested with id=1.
        idleUntil("the IP grid of the first tag") { sent("GET /v1/cgs/sTag?id=1").isNotEmpty() }
        val grid = more.findViewById<RecyclerView>(R.id.rvIpDetail)
        idleUntil("one IP in the grid") { items(grid) == 1 }
        // The tag strip holds exactly two tags.
        assertEquals(2, items(more.findViewById(R.id.rvIpData)))
        idleUntil("the banner config") { sent("GET /v1/more/ip/config").isNotEmpty() }
        // a late answer may rebind the grid under the tap, so the tap is repeated until it lands
        idleUntil("the IP list opened") { grid.clickItem(0); shadowOf(app).peekNextStartedActivity() != null }
        val list = next()
        assertEquals("com.pririnix.cgs.ui.home.activity.IpListActivity", list.component?.className)
        // The IP's title and its tag id 11 travel to the IP list as string extras.
        assertEquals("星河IP1", list.getStringExtra("IpTitle"))
        assertEquals("11", list.getStringExtra("tagId"))
    }

    @Test
    fun ipListFiltersByTagAndFavouritesNeedLogin() {
        // Title and tag id are passed as query parameters of the route.
        val list = open<Activity>("oqcgs://activity/ipList?IpTitle=星河IP1&tagId=11")
        idleUntil("the IP's machines") { sent("GET /v2/gacha/filter?").isNotEmpty() }
        assertTrue(sent("GET /v2/gacha/filterConfig").isNotEmpty())
        val q = sent("GET /v2/gacha/filter?").first()
        // The first query must carry the tag, the default sort 0 and page 0.
        assertTrue(q, q.contains("tags=11") && q.contains("sort=0") && q.contains("page=0"))
        assertTrue(texts(list.window.decorView).contains("星河IP1"))
        val rv = list.findViewById<RecyclerView>(R.id.rvIpListData)
        idleUntil("three machines") { items(rv) == 3 }

        // Logged out, the favourite goes to the login guide and nothing is sent.
        rv.clickItem(0, R.id.tvCollectCount)
        assertEquals("com.pririnix.cgs.ui.login.activity.GuideLoginActivity", next().component?.className)
        // No favourite request may be sent for any machine.
        assertTrue(sent("POST /v1/machine/").isEmpty())

        // Logged in, it is sent and the count shows it.
        UserSession.saveToken(1, backend.tokenFor("13800000000"), System.currentTimeMillis() / 1000 + 3600)
        Thread.sleep(600) // past the 500 ms debounce
        rv.clickItem(0, R.id.tvCollectCount)
        idleUntil("the favourite") { sent("POST /v1/machine/101/favorite").isNotEmpty() }
        // The count shown on the row must then read 1.
        idleUntil("the count") { rv.textAt(0, R.id.tvCollectCount) == "1" }

        // An item opens its page.
        rv.clickItem(0)
        // A plain row tap opens machine 101, passed under IPid.
        assertEquals("101", next().getStringExtra("IPid"))
    }

    @Test
    fun searchFindsAllocationsKeepsHistoryAndSwitchesTabs() {
        // Reached as the program reaches it: the home search bar.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil("home") { sent("GET /v1/gacha/resource/allocation?").isNotEmpty() }
        home.findViewById<View>(R.id.tvTopSearch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent recorded from the search bar is started directly, so SearchActivity receives
        // the extras home put in it.
        val search = Robolectric.buildActivity(SearchActivity::class.java, next()).setup().get()
        idleUntil("hot words") { sent("GET /v1/home/configs").isNotEmpty() }
        // searchType must be 1, the allocation tab the intent asked for.
        assertEquals(1, search.searchType)
        val et = search.getEtSearchView()!!
        // Runs 400 ms of main-looper tasks before the results list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val rv = search.findViewById<RecyclerView>(R.id.rvData)
        // the first (empty) search's answer lands before the typed one, so it can't overwrite it
        idleUntil("the first results") { (items(rv) ?: 0) > 1 }
        et.setText("星愿")
        // Firing IME_ACTION_SEARCH submits the word the way the keyboard's search key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The typed search must show up as an allocation query carrying q=.
        idleUntil("the search") { sent("GET /v1/search/allocation?").any { it.contains("q=") } }
        idleUntil("one result") { items(rv) == 1 }

        // The word is kept in the local history.
        val model = androidx.lifecycle.ViewModelProvider(search)[com.pririnix.cgs.ui.home.viewmodel.SearchModel::class.java]
        model.getHistory()
        idleUntil("the history") { model.historyListMode.value?.any { it.text == "星愿" } == true }

        // The yifan tab (index 0 off Xiaomi) searches boxes with the same word.
        backend.reset()
        search.findViewById<com.angcyo.tablayout.DslTabLayout>(R.id.tabLayout).setCurrentItem(0)
        idleUntil("the yifan search") { sent("GET /v2/yifan/search?").isNotEmpty() }
        // Switching tabs sets searchType to 0, and the same word is sent again as a yifan query.
        assertEquals(0, search.searchType)
        assertTrue(sent("GET /v2/yifan/search?").last().contains("q="))
    }

    @Test
    fun tipsConfigsAreFetchedIntoTheModel() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The same HomeViewModel instance the activity holds, taken from its ViewModelProvider.
        val model = androidx.lifecycle.ViewModelProvider(home)[HomeViewModel::class.java]
        model.getTipsConfigs()
        idleUntil("the tips") { model.tipsConfigsModel.value is ResultState.Success }
        // The circle tip must equal the text the backend answers with.
        assertEquals("文明发帖，友善交流", (model.tipsConfigsModel.value as ResultState.Success).data?.circle)
        assertNotNull(sent("GET /v1/tips/configs").firstOrNull())

        // A failing answer ends in the error state.
        backend.failNext("/v1/tips/configs", 500, 500, "down")
        model.getTipsConfigs()
        idleUntil("the error") { model.tipsConfigsModel.value is ResultState.Error }
    }

    @Test
    fun pullToRefreshOnHomeStopsOnceTheFeedIsBack() {
        // Built visible, so the refresh layout sits in a shown window when autoRefresh runs.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        val goods = home.findViewById<RecyclerView>(R.id.rvGoodsData)
        idleUntil("three machines listed") { items(goods) >= 3 }
        val refresh = home.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshView)
        // Counts feed requests before the pull, so only a new request satisfies the next wait.
        val asked = sent("GET /v1/gacha/resource/allocation?").size
        refresh.autoRefresh()
        idleUntil("the feed asked again") { sent("GET /v1/gacha/resource/allocation?").size > asked }
        // The spinner counts as stopped once the layout's state is back to RefreshState.None.
        idleUntil("the spinner stopped") { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
    }
}
