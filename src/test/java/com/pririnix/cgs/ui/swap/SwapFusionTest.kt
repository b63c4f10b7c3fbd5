/*
 * Drives the swap and fusion screens under Robolectric against the backend held by AppStart. Each
 * test opens a screen by its TheRouter route, idles the main looper until the expected requests
 * show up in sent(), then clicks views and checks texts, toasts, started activities and the user's
 * cabinet on the backend. setUp resets the backend, waits for the route map and saves a session
 * token, so the app's own requests and the direct ones made by send carry the same token. Tests
 * follow one order: open or started builds the activity, idleUntil waits for data, row or click
 * acts, then asserts run.
 */
package com.pririnix.cgs.ui.swap

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.conflate.ConflateDetailAdapter
import app.conflate.ConflateListAdapter
import app.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.ConflateDetailRes.ConflateDetailItem
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.SelectSwapResult
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.conflate.FreeConflateDetailActivity
import com.pririnix.cgs.ui.conflate.OwnerAscThenWishesAscComparator
import com.pririnix.cgs.ui.conflate.OwnerDescThenWishesAscComparator
import com.pririnix.cgs.ui.conflate.OwnerQuantityAscComparator
import com.pririnix.cgs.ui.conflate.OwnerQuantityDescComparator
import com.pririnix.cgs.ui.conflate.WishesAscComparator
import com.pririnix.cgs.ui.conflate.WishesAscThenOwnerDescComparator
import com.pririnix.cgs.ui.conflate.WishesDescComparator
import com.pririnix.cgs.ui.conflate.WishesDescThenOwnerDescComparator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.initedRouteMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Swaps (拼豆碰) and fusion (合成) through their routes against the backend stand-in (seeded user 13800000000). */
@RunWith(RobolectricTestRunner::class)
class SwapFusionTest {
    /**
     * shadowOf(app) records every activity start, whichever context navigated; started pops those
     * records one at a time.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend
    /**
     * The seeded user's key, passed to tokenFor, cabinet and setPoints.
     */
    private val me = "13800000000"
    /**
     * Set anew in every setUp; send puts it in X-Auth-Token, so direct requests act as the same
     * user as the app.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        // Resets first, so sent() lists and cabinet contents start from the seed in every test;
        // later size checks rely on that.
        backend.reset()
        // Waits at most five seconds for the route map; after that it goes on, and a route that is
        // still unknown surfaces as "nothing opened" in started.
        val end = System.currentTimeMillis() + 5000
        while (!initedRouteMap && System.currentTimeMillis() < end) Thread.sleep(10)
        token = backend.tokenFor(me)
        // User id 1 with an expiry one hour ahead in epoch seconds, e.g. 1700000000000 ms gives
        // 1700000000 + 3600.
        UserSession.saveToken(1, token, System.currentTimeMillis() / 1000 + 3600)
        // Drops starts left from earlier setup, so the first nextStartedActivity in a test is one
        // the test caused.
        shadowOf(app).clearNextStartedActivities()
    }

    /** Starts the activity that the last navigation asked for. */
    private fun <T : Activity> started(): T {
        // Runs the posted navigation so its start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Pops the oldest pending start; a second call sees the next one or null.
        val intent: Intent = shadowOf(app).nextStartedActivity ?: error("nothing opened")
        // The cast is unchecked: if T does not match the class named in the intent, the failure
        // shows where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * extras gets the Navigator and must return it, so callers chain withLong or withInt; the
     * default adds nothing.
     */
    private fun <T : Activity> open(route: String, extras: Navigator.() -> Navigator = { this }): T {
        TheRouter.build(route).extras().navigation(app)
        return started()
    }

    /**
     * Depth-first in child order, parent before children; buttons count because they are
     * TextViews.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order, so views added later to the decor view, such as a popup shown on top, come last
     * in the list.
     */
    private fun views(v: View, id: Int): List<View> =
        (if (v.id == id) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    /**
     * Asks a refresh or a load-more until its request reaches the stand-in: the first page's own
     * finish, landing a moment late, cancels one that was asked before it.
     */
    private fun ask(refresh: SmartRefreshLayout, what: String, request: String, count: Int, start: SmartRefreshLayout.() -> Boolean) =
        idleUntil(what) { sent(request).size == count || (refresh.state == RefreshState.None && refresh.start() && false) }

    /** Clicks the newest view with this id on the window (the top popup's button). */
    private fun click(a: Activity, id: Int) {
        // The entry name only labels the wait; the loop idles until the id exists anywhere in the
        // window.
        idleUntil("a view ${a.resources.getResourceEntryName(id)}") { views(a.window.decorView, id).isNotEmpty() }
        // Takes the last match, which is the newest popup when an older one with the same id is
        // still attached.
        views(a.window.decorView, id).last().performClick()
        // idleFor moves the looper clock forward, so delayed tasks due within those 600 ms run as
        // well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the click debounce
    }

    /** The row at position, laid out. */
    private fun row(rv: RecyclerView, position: Int): View {
        // Waits for the data first: a position the adapter does not have yet can never get a
        // holder.
        idleUntil("row $position") { (rv.adapter?.itemCount ?: 0) > position }
        // Forces a 1080 by 4000 px pass so rows get bound; a row placed below 4000 px gets no
        // holder and the !! below throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Cabinet entries hold a cabinet id and a product id around a colon; this keeps the product
     * part, e.g. "7:1011" gives 1011.
     */
    private fun cabinet() = backend.cabinet(me).map { it.substringAfter(':').toLong() }

    @Test
    fun swapListInTheFleaMarketTabOpensTheOffersOfAProduct() {
        // switchToSwap opens the flea-market home on its swap tab.
        val home = open<Activity>("oqcgs://activity/mine/flea_home") { withBoolean("switchToSwap", true) }
        idleUntil("the swap list") { sent("GET /v1/fleaSwap/list").isNotEmpty() }
        val list = home.findViewById<RecyclerView>(R.id.swapList)
        // Clicking the first swap row must start the detail for its product, 1021.
        row(list, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SwapDetailActivity::class.java.name, intent?.component?.className)
        // -1 is the default, so a missing productId extra fails the comparison instead of passing
        // silently.
        assertEquals(1021L, intent!!.getLongExtra("productId", -1))
    }

    @Test
    fun swapDetailListsTheOffersAndASwapIsConfirmed() {
        // The offers list for product 1021 comes from the search/detail POST awaited next.
        val detail = open<SwapDetailActivity>("oqcgs://activity/mine/swap_detail") { withLong("productId", 1021) }
        idleUntil("the offers") { sent("POST /v1/fleaSwap/search/detail").isNotEmpty() }
        idleUntil("the publisher") { texts(detail.window.decorView).containsAll(listOf("谷圈达人", "发布人(1)")) }
        // the offer's expiry (seconds) shows as a date ahead, not in 1970
        val expires = row(detail.findViewById(R.id.swapDetailList), 0).findViewById<TextView>(R.id.swapUserTime).text.toString()
        // Reads the first four characters as the year; text not starting with four digits throws
        // and fails the test.
        assertTrue(expires, expires.take(4).toInt() >= java.time.Year.now().value)
        row(detail.findViewById(R.id.swapDetailList), 0).findViewById<View>(R.id.toSwapBtn).performClick()
        // The swap button starts the confirm screen, which started builds and sets up.
        val confirm = started<SwapConfirmActivity>()
        // My 1011 is one of the two items asked for; it is picked, then the swap is confirmed.
        val grid = confirm.findViewById<RecyclerView>(R.id.swapConfirmList)
        row(grid, 0).performClick()
        // confirmBtn opens a confirmation popup; its confirm_btn_view sends the trade.
        confirm.findViewById<View>(R.id.confirmBtn).performClick()
        click(confirm, R.id.confirm_btn_view)
        idleUntil("the swap") { sent("POST /v1/fleaMarket/swap/trading").isNotEmpty() }
        idleUntil("the success popup") { texts(confirm.window.decorView).contains("交换成功") }
        // After the trade the backend cabinet holds the received 1021 and no longer the given
        // 1011.
        assertTrue(cabinet().contains(1021L))
        assertTrue(!cabinet().contains(1011L))
    }

    @Test
    fun myOwnOfferCannotBeSwappedWith() {
        // Same token, but the session now carries the id the app compares with the offer's
        // publisher.
        UserSession.saveToken(10001, token, System.currentTimeMillis() / 1000 + 3600) // the seeded user's id
        // Twenty points, so the offer posted below is accepted.
        backend.setPoints(me, 20)
        // The cabinet id of the entry holding product 1013.
        val cabinetId = backend.cabinet(me).first { it.endsWith(":1013") }.substringBefore(':').toLong()
        // Publishes the offer directly over HTTP, asking for product 1022 from box 102.
        send("POST", "v1/fleaMarket/swap/deal", """{"cabinet_id":$cabinetId,"wish_list":[{"box_id":102,"source_type":1,"product_ids":[1022]}]}""")
        val detail = open<SwapDetailActivity>("oqcgs://activity/mine/swap_detail") { withLong("productId", 1013) }
        idleUntil("my offer") { texts(detail.window.decorView).contains("发布人(1)") }
        row(detail.findViewById(R.id.swapDetailList), 0).findViewById<View>(R.id.toSwapBtn).performClick()
        // The toast is posted on the main looper, so it is idled before reading.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("不能和自己交换哦", ShadowToast.getTextOfLatestToast())
        // null: the click started no confirm screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The server refuses it as well.
        val mine = backend.cabinet(me).first { it.endsWith(":1011") }.substringBefore(':')
        // Tries trading my 1011 for my own offer; the answer's body carries the same refusal text.
        assertTrue(send("POST", "v1/fleaMarket/swap/trading", """{"source_cabinet_id":$mine,"target_cabinet_id":$cabinetId}""").contains("不能和自己交换哦"))
    }

    @Test
    fun anOfferIsPublishedFromTheSearchAndDetailPickers() {
        backend.setPoints(me, 20)
        val cabinetId = backend.cabinet(me).first { it.endsWith(":1013") }.substringBefore(':').toLong()
        // The picker screen is keyed by the cabinet entry being offered.
        val select = open<Activity>("oqcgs://activity/select_swap") { withLong("cabinetId", cabinetId) }
        idleUntil("the tips") { sent("GET /v1/fleaMarket/swap/detail").isNotEmpty() }
        select.findViewById<View>(R.id.imgSelect).performClick()
        val search = started<SearchSelectSwapActivity>()
        // The search runs on the tab shown (the layout gives the tab row no tabs, so the yifan page).
        idleUntil("the results") { views(search.window.decorView, R.id.resultList).any { (it as RecyclerView).adapter!!.itemCount > 0 } }
        val results = views(search.window.decorView, R.id.resultList).first { (it as RecyclerView).adapter!!.itemCount > 0 } as RecyclerView
        row(results, 0).performClick()
        val pick = started<SelectSwapDetailActivity>()
        // Either product request counts, since the result clicked decides whether a box or a
        // machine is loaded.
        idleUntil("the products") { sent("GET /v1/yifan/box/201").isNotEmpty() || sent("GET /v1/gacha/machine/101").isNotEmpty() }
        row(pick.findViewById(R.id.detailList), 1).performClick()
        // Confirming closes the picker, which sends its choice back to the select screen.
        pick.findViewById<View>(R.id.confirmBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pick.isFinishing)
        // The select screen shows the count of products picked in its group.
        idleUntil("the chosen group") { texts(select.window.decorView).any { it.contains("选好了(已选中1)款") } }
        select.findViewById<View>(R.id.swapOkBtn).performClick()
        // The offer needs the popup's confirm before its deal request is sent.
        click(select, R.id.confirm_btn_view)
        idleUntil("the offer") { sent("POST /v1/fleaMarket/swap/deal").isNotEmpty() }
        idleUntil("finish") { select.isFinishing }
        // The new offer is listed for its product.
        open<SwapDetailActivity>("oqcgs://activity/mine/swap_detail") { withLong("productId", 1013) }.let { d ->
            idleUntil("my offer") { texts(d.window.decorView).containsAll(listOf("星河用户", "发布人(1)")) }
        }
    }

    @Test
    fun anOfferIsNotSentWithoutEnoughPoints() {
        // Zero points, so the balance check is what stops the offer below.
        backend.setPoints(me, 0)
        val cabinetId = backend.cabinet(me).first().substringBefore(':').toLong()
        val select = open<Activity>("oqcgs://activity/select_swap") { withLong("cabinetId", cabinetId) }
        idleUntil("the tips") { sent("GET /v1/fleaMarket/swap/detail").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing chosen yet, the first click only raises the choose-a-product toast.
        select.findViewById<View>(R.id.swapOkBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请选择想要交换的商品", ShadowToast.getTextOfLatestToast())
        // What the picker screens post back, as SelectSwapDetailActivity does.
        LiveEventBus.get<SelectSwapResult>("Select_swap_Result")
            .post(SelectSwapResult("星河扭蛋机·初遇", 101, 1, arrayListOf(Product().apply { id = 1012; product_id = 1012; name = "B款" })))
        // Lets the bus delivery and the click debounce pass before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        select.findViewById<View>(R.id.swapOkBtn).performClick()
        click(select, R.id.confirm_btn_view)
        // With a choice made but no points, confirming shows the balance toast and sends no deal.
        assertEquals("小饼干余额不足", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("POST /v1/fleaMarket/swap/deal").isEmpty())
    }

    @Test
    fun swapPreviewPopupShowsMyOfferAndCancelsIt() {
        backend.setPoints(me, 20)
        val cabinetId = backend.cabinet(me).first().substringBefore(':').toLong()
        // Creates an offer on the first cabinet entry so the popup has something to show.
        send("POST", "v1/fleaMarket/swap/deal", """{"cabinet_id":$cabinetId,"wish_list":[{"box_id":102,"source_type":1,"product_ids":[1022]}]}""")
        // The record screen only serves as a host activity for the popup.
        val host = open<Activity>("oqcgs://activity/conflate_record")
        // mCabinetId is set before show, since the popup's request uses it.
        com.lxj.xpopup.XPopup.Builder(host).asCustom(com.pririnix.cgs.popup.BradeliaSwapPopup(host).apply { mCabinetId = cabinetId }).show()
        idleUntil("the preview") { texts(host.window.decorView).contains("想换到(1):") }
        // The preview was loaded for this cabinet id.
        assertTrue(sent("GET /v1/bradeLia/swap/cabinet/$cabinetId").isNotEmpty())
        // Cancel opens a confirmation; confirming it sends the DELETE for the same cabinet id.
        click(host, R.id.gv_swap_cancel)
        click(host, R.id.confirm_btn_view)
        idleUntil("the cancel") { sent("DELETE /v1/bradeLia/swap/deal/$cabinetId").isNotEmpty() }
        idleUntil("the popup to close") { !texts(host.window.decorView).contains("想换到(1):") }
        // Once cancelled, searching that product's swaps reports none.
        assertTrue(send("POST", "v1/fleaSwap/search/detail", """{"product_id":${backend.cabinet(me).first().substringAfter(':')}}""").contains("该商品暂无交换"))
    }

    @Test
    fun fusionListIsSortedByTheServerAsTheTabsAsk() {
        val list = open<Activity>("oqcgs://activity/conflate_list")
        // The first load asks page 0 with sort=4.
        idleUntil("the list") { sent("GET /v2/fusion/list?page=0&sort=4").isNotEmpty() }
        val rv = views(list.window.decorView, R.id.conflateRecy).first() as RecyclerView
        val adapter = rv.adapter as ConflateListAdapter
        idleUntil("two fusions") { adapter.items.size == 2 }
        // Order arrives as the server sorts it; the adapter is not expected to reorder.
        assertEquals(listOf(401, 402), adapter.items.map { it.fusion_id }) // recommended: weight 100, 50
        // First click on xinTv asks sort=0 and puts 402 first; the second asks sort=1 and puts 401
        // first, checked below.
        views(list.window.decorView, R.id.xinTv).first().performClick()
        idleUntil("most wishes first") { adapter.items.map { it.fusion_id } == listOf(402, 401) }
        views(list.window.decorView, R.id.xinTv).first().performClick()
        idleUntil("fewest wishes first") { adapter.items.map { it.fusion_id } == listOf(401, 402) }
        assertTrue(sent("GET /v2/fusion/list?page=0&sort=0").isNotEmpty())
        assertTrue(sent("GET /v2/fusion/list?page=0&sort=1").isNotEmpty())
        // 402 has not started: its tile carries the start time.
        assertTrue(texts(row(rv, 1)).any { it.startsWith("开始时间") })
        // Tapping the first tile starts the free fusion detail screen.
        row(rv, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FreeConflateDetailActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun materialComparatorsOrderByOwnedThenWishes() {
        // Positional fields: owned is the second, product_id the fifth and wishes the last; the
        // rest are left empty.
        fun item(id: Long, owned: Int, wishes: Int) = ConflateDetailItem(0, owned, "", "", id, 0, false, "", wishes)
        val items = listOf(item(1, 2, 30), item(2, 5, 10), item(3, 2, 10), item(4, 5, 30))
        fun ids(c: Comparator<ConflateDetailItem>) = items.sortedWith(c).map { it.product_id }
        // Owned descending, then wishes ascending: owned 5 gives 2 (10) then 4 (30), owned 2 gives
        // 3 (10) then 1 (30).
        assertEquals(listOf(2L, 4L, 3L, 1L), ids(OwnerDescThenWishesAscComparator(OwnerQuantityDescComparator())))
        // Owned ascending: owned 2 gives 3 then 1, owned 5 gives 2 then 4, wishes ascending within
        // each.
        assertEquals(listOf(3L, 1L, 2L, 4L), ids(OwnerAscThenWishesAscComparator(OwnerQuantityAscComparator())))
        // Wishes descending, then owned descending: 30 gives 4 (5) then 1 (2), 10 gives 2 (5) then
        // 3 (2).
        assertEquals(listOf(4L, 1L, 2L, 3L), ids(WishesDescThenOwnerDescComparator(WishesDescComparator())))
        // Wishes ascending, then owned descending: 10 gives 2 then 3, 30 gives 4 then 1.
        assertEquals(listOf(2L, 3L, 4L, 1L), ids(WishesAscThenOwnerDescComparator(WishesAscComparator())))
        // Owner-first for exchange items keeps the server order within each group.
        val user = { n: String, owner: Boolean -> com.pririnix.cgs.entity.SwapListItemUser(n, "", 0, 0, owner, null, null, 0) }
        // sortedWith is stable, so the owners b and d keep their input order ahead of a and c.
        assertEquals(listOf("b", "d", "a", "c"),
            listOf(user("a", false), user("b", true), user("c", false), user("d", true)).sortedWith(OwnerFirstComparator()).map { it.exchange_item_name })
    }

    @Test
    fun fusionDetailCountsAreChosenAndTheFusionIsSubmitted() {
        // Fusion 401 has three materials and needs 50 wishes in all.
        val detail = open<FreeConflateDetailActivity>("oqcgs://activity/free_conflate_detail") { withInt("detailid", 401) }
        idleUntil("the detail") { sent("GET /v1/fusion/detail?fusionId=401").isNotEmpty() }
        idleUntil("three materials") { detail.itemAdapter.items.size == 3 }
        // Nothing has been chosen yet, so progress starts at zero.
        assertEquals("0/50", detail.findViewById<TextView>(R.id.progressTv).text.toString())
        // Choose one 1011 (30 wishes) and one 1012 (20): 50 of 50.
        val rv = detail.findViewById<RecyclerView>(R.id.conflateDetailRecy)
        for (pid in listOf(1011L, 1012L)) {
            // The list's positions run one ahead of itemAdapter.items, so one is added to the
            // material's index.
            val pos = 1 + detail.itemAdapter.items.indexOfFirst { it.product_id == pid }
            // Each material opens a count picker; tv_add raises the count by one and
            // confirm_btn_view applies it.
            row(rv, pos).findViewById<View>(R.id.toGetConflate).performClick()
            click(detail, R.id.tv_add)
            click(detail, R.id.confirm_btn_view)
        }
        assertEquals("50/50", detail.findViewById<TextView>(R.id.progressTv).text.toString())
        assertTrue(texts(detail.findViewById(R.id.conflateBtn)).contains("立即合成"))
        // With the target met, the button opens the confirm popup, whose confirm sends the fusion.
        detail.findViewById<View>(R.id.conflateBtn).performClick()
        click(detail, R.id.confirm_btn_view)
        idleUntil("the fusion") { sent("POST /v2/fusion/product").isNotEmpty() }
        idleUntil("the prize") { texts(detail.window.decorView).contains("恭喜获得") }
        // The fusion used up 1011 and 1012 and added its prize 1031 to the cabinet.
        assertTrue(cabinet().contains(1031L))
        assertTrue(!cabinet().contains(1011L) && !cabinet().contains(1012L))
    }

    @Test
    fun aFusionThatHasNotStartedCannotBeSubmitted() {
        val detail = open<FreeConflateDetailActivity>("oqcgs://activity/free_conflate_detail") { withInt("detailid", 402) }
        // Waits for the loaded detail itself, not for a request.
        idleUntil("the detail") { detail.conflateDetail != null }
        idleUntil("the label") { texts(detail.findViewById(R.id.conflateBtn)).contains("暂未开始") }
        detail.findViewById<View>(R.id.conflateBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // For a fusion not yet started, the click must not open the confirm popup.
        assertTrue(!texts(detail.window.decorView).contains("确认合成"))
        // The server refuses too.
        assertEquals(true, post("v2/fusion/product", """{"id":402,"quantity":1,"consumes":[]}""").contains("合成暂未开始"))
    }

    @Test
    fun fusionRecordListsWhatWasMade() {
        // Sizes are compared after a direct fusion made with the test's token.
        val cab = backend.cabinet(me)
        post("v2/fusion/product", """{"id":401,"quantity":1,"consumes":[{"product_id":1011,"quantity":1},{"product_id":1012,"quantity":1}]}""")
        // Two entries used up, one prize added: a net drop of one entry.
        assertTrue(backend.cabinet(me).size == cab.size - 1)
        val record = open<Activity>("oqcgs://activity/conflate_record")
        idleUntil("the record") { sent("GET /v2/fusion/record").isNotEmpty() }
        // The record row shows the prize name, two products used and quantity one.
        idleUntil("the row") { texts(record.window.decorView).containsAll(listOf("星河合成·限定款", "消耗2个商品", "x1")) }
    }

    /** A request straight to the stand-in as the app's client sends it; the answer's text. */
    private fun post(path: String, json: String) = send("POST", path, json)

    /**
     * Writes the JSON body whatever the method, with the same token as the app's session.
     */
    private fun send(method: String, path: String, json: String): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("X-Auth-Token", token)
        c.outputStream.use { it.write(json.toByteArray()) }
        // Codes of 400 and above are read from the error stream, so refusal bodies still come back
        // as text.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    @Test
    fun aCountTooLongForAnIntIsClampedToWhatIsOwned() {
        // Needs fusion 401's materials loaded before the count picker can be opened.
        val detail = open<FreeConflateDetailActivity>("oqcgs://activity/free_conflate_detail") { withInt("detailid", 401) }
        idleUntil("three materials") { detail.itemAdapter.items.size == 3 }
        val item = detail.itemAdapter.items.first { it.product_id == 1011L }
        val rv = detail.findViewById<RecyclerView>(R.id.conflateDetailRecy)
        row(rv, 1 + detail.itemAdapter.items.indexOf(item)).findViewById<View>(R.id.toGetConflate).performClick()
        idleUntil("the count picker") { views(detail.window.decorView, R.id.tv_count).isNotEmpty() }
        val count = views(detail.window.decorView, R.id.tv_count).last() as TextView
        // Eleven digits exceed Int's 2147483647; setting the text runs the picker's handling at
        // once, without idling.
        count.text = "99999999999"
        assertEquals("谷仓数量不足", ShadowToast.getTextOfLatestToast())
        // The shown count falls back to how many of 1011 the user owns.
        assertEquals(item.owner_quantity.toString(), count.text.toString())
    }

    @Test
    fun myOwnItemAskedForInASwapShowsItsCheckAndOwnedLabel() {
        val detail = open<SwapDetailActivity>("oqcgs://activity/mine/swap_detail") { withLong("productId", 1021) }
        idleUntil("the publisher") { texts(detail.window.decorView).contains("发布人(1)") }
        row(detail.findViewById(R.id.swapDetailList), 0).findViewById<View>(R.id.toSwapBtn).performClick()
        val confirm = started<SwapConfirmActivity>()
        // My 1011 is the first item asked for; picking it shows its check next to 已拥有.
        val grid = confirm.findViewById<RecyclerView>(R.id.swapConfirmList)
        // Row 0 is bound again after the click, so the check marks are read from a fresh holder.
        row(grid, 0).performClick()
        val mine = row(grid, 0)
        // Both the check and the owned label must be visible on the picked row.
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.productCheck).visibility)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.productStatus).visibility)
    }

    @Test
    fun aFailedRecordRefreshOrLoadMoreStopsItsSpinner() {
        val record = open<Activity>("oqcgs://activity/conflate_record")
        idleUntil("the record") { sent("GET /v2/fusion/record").isNotEmpty() }
        val refresh = record.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.conflateRecordRef)
        idleUntil("the first page settled") { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        // Only the next request to this path fails, with status 500.
        backend.failNext("/v2/fusion/record", 500, 500, "down")
        // Count 2: the first page's request plus the failed refresh; ask restarts the refresh
        // until it reaches the backend.
        ask(refresh, "the refresh asked", "GET /v2/fusion/record", 2) { autoRefresh() }
        idleUntil("the refresh spinner stopped") { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        backend.failNext("/v2/fusion/record", 500, 500, "down")
        // Count 3 adds the failed load-more after the refresh's request.
        ask(refresh, "the next page asked", "GET /v2/fusion/record", 3) { autoLoadMore() }
        idleUntil("the load-more spinner stopped") { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
    }

    @Test
    fun aFailedFusionListRefreshOrLoadMoreStopsItsSpinner() {
        val list = open<Activity>("oqcgs://activity/conflate_list")
        idleUntil("the list") { sent("GET /v2/fusion/list").isNotEmpty() }
        val refresh = views(list.window.decorView, R.id.conflateRefresh).first() as com.scwang.smart.refresh.layout.SmartRefreshLayout
        idleUntil("the first page settled") { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        // The list may have sent several requests already, so counts are taken from this baseline.
        val asked = sent("GET /v2/fusion/list").size
        backend.failNext("/v2/fusion/list", 500, 500, "down")
        // One more than the baseline: the failed refresh has reached the backend.
        ask(refresh, "the refresh asked", "GET /v2/fusion/list", asked + 1) { autoRefresh() }
        idleUntil("the refresh spinner stopped") { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        backend.failNext("/v2/fusion/list", 500, 500, "down")
        // Two more: the failed load-more after the refresh.
        ask(refresh, "the next page asked", "GET /v2/fusion/list", asked + 2) { autoLoadMore() }
        idleUntil("the load-more spinner stopped") { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
    }

    @Test
    fun aFailedFusionDetailRefreshStopsItsSpinner() {
        val detail = open<FreeConflateDetailActivity>("oqcgs://activity/free_conflate_detail") { withInt("detailid", 401) }
        idleUntil("three materials") { detail.itemAdapter.items.size == 3 }
        val refresh = detail.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.conflateDetailRefresh)
        // Baseline for the detail requests sent while loading the first page.
        val asked = sent("GET /v1/fusion/detail").size
        backend.failNext("/v1/fusion/detail", 500, 500, "down")
        // The spinner must settle back to None once the failed refresh returns.
        ask(refresh, "the refresh asked", "GET /v1/fusion/detail", asked + 1) { autoRefresh() }
        idleUntil("the refresh spinner stopped") { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
    }
}
