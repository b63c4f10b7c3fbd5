/*
 * Exercises the cabinet screens in Robolectric against the test backend, with
 * `freshBackendSignedIn` run before every test. `open` reaches a screen through its TheRouter
 * route: it idles the main looper so the start intent is recorded, then builds and makes visible
 * whatever activity that intent names. Popups are found as direct children of the activity's decor
 * view. RecyclerViews are measured and laid out by hand so that view holders exist before rows or
 * buttons are clicked. Server-side effects are checked through `sent`, which lists the requests
 * the backend received, or through the backend's own cabinet entries, and every wait goes through
 * `idleUntil` with a label.
 */
package com.pririnix.cgs.ui.ixrino

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.CabinetSellProduct
import com.pririnix.cgs.popup.CabinetPopup
import com.pririnix.cgs.popup.CgjResultPopup
import com.pririnix.cgs.popup.RedrawGachaPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.ixrino.activity.IxriNoActivity
import com.pririnix.cgs.widget.BottomActionPop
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
import java.time.Duration

/** The cabinet (谷仓) through its route against the backend stand-in (seeded user: 3 items). */
@RunWith(RobolectricTestRunner::class)
class CabinetAreaTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read through AppStart on each access, so every use sees the backend AppStart holds at that
     * moment rather than one captured when the test object was built.
     */
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        // The item counts, the re_pick and reserve items and the seeded coupon that the tests rely
        // on come from what this leaves in the backend.
        freshBackendSignedIn()
    }

    /**
     * Pops the next activity start Robolectric recorded on the application, and returns null when
     * none is left. Tests clear the recorded starts before the click they check, so this returns
     * the start that click caused.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Under Robolectric, navigation only records a start intent. The idle lets TheRouter deliver
     * it, then the class named in the intent's component is built with that intent, taken through
     * setup and made visible. It fails with the route in the message when nothing was started.
     * `extras` adds intent extras through the Navigator before navigating.
     */
    private fun <T : Activity> open(route: String, extras: com.therouter.router.Navigator.() -> Unit = {}): T {
        com.therouter.TheRouter.build(route).apply(extras).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = next() ?: error("nothing opened for $route")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().visible().get()
    }

    private fun layout(v: View) {
        // The width is exact at 1080; the height is measured at most 1920 but laid out at least
        // 1920. A list measuring 600 is therefore still laid out 1920 tall, so the RecyclerView
        // binds holders for a full screen of rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, v.measuredHeight.coerceAtLeast(1920))
    }

    private fun <T> popups(a: Activity, c: Class<T>): List<T> =
        (a.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance(c) }

    private fun openCabinet(): IxriNoActivity {
        val a = open<IxriNoActivity>("oqcgs://activity/ixrino")
        val rv = a.findViewById<RecyclerView>(R.id.rvGoodsData)
        // Callers can read rows without a wait of their own, because this returns only once the
        // cabinet list request was sent and at least three rows are in the adapter.
        idleUntil("the first page") { sent("GET /v2/me/cabinet").isNotEmpty() && (rv.adapter?.itemCount ?: 0) >= 3 }
        return a
    }

    /** Opens the item sheet of the first row as a row tap does (the detail request, then the sheet). */
    private fun openSheetOfFirstItem(a: IxriNoActivity): CabinetPopup {
        val rv = a.findViewById<RecyclerView>(R.id.rvGoodsData)
        layout(rv)
        // The adapter is reached through the bound holder of row 0, so the list must be laid out
        // first; the `!!` throws if row 0 is not bound.
        val first = (rv.findViewHolderForAdapterPosition(0)!!.bindingAdapter as ixrino.IxriNoAdapter).items.first()
        // Calls the view model's detail read directly instead of clicking the row; the sheet is
        // attached only when the detail answer arrives.
        a.mModel().getMeCabinetDetail(first.id)
        idleUntil("the item sheet") { popups(a, CabinetPopup::class.java).isNotEmpty() }
        return popups(a, CabinetPopup::class.java).first()
    }

    @Test
    fun cabinetRouteShowsCountAndItemsAndTheSheetLocksAnItem() {
        val a = openCabinet()
        // The title carries the cabinet count in brackets after the label.
        assertEquals("谷仓 (4)", a.findViewById<TextView>(R.id.tv_title_left).text.toString())
        val sheet = openSheetOfFirstItem(a)
        // The detail read is a request whose path continues after the cabinet prefix with the item
        // id and ends in /detail.
        assertTrue(sent("GET /v1/me/cabinet/").any { it.endsWith("/detail") })
        // The caption shows the product's title, falling back to its name when the title is null.
        assertEquals(sheet.product!!.title ?: sheet.product!!.name, sheet.findViewById<TextView>(R.id.tv_caption).text.toString())
        sheet.findViewById<View>(R.id.pb_protect).performClick()
        idleUntil("the lock request") { sent("POST /v1/cabinet/protect").isNotEmpty() }
        // The lock is done only when both the protect request was sent and the sheet's own product
        // object reports `protect`.
        idleUntil("the row locked") { sheet.product!!.protect }
        // the next detail read shows the lock the server stored
        val rv = a.findViewById<RecyclerView>(R.id.rvGoodsData)
        // The old sheet is dismissed first because `openSheetOfFirstItem` returns
        // `popups(...).first()`, which would otherwise still be this sheet with its locally
        // changed product.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet2 = openSheetOfFirstItem(a)
        assertTrue(sheet2.product!!.protect)
        assertTrue(rv.adapter!!.itemCount >= 3)
    }

    @Test
    fun sheetActionsOpenShipAndConsignScreens() {
        val a = openCabinet()
        val sheet = openSheetOfFirstItem(a)
        // A plain cabinet item offers exactly these three actions, in this order.
        val names = sheet.actions(sheet.product!!).map { it.name }
        assertEquals(listOf("发货", "寄售", "交换"), names)
        val buttons = sheet.findViewById<RecyclerView>(R.id.recy_buttons)
        layout(buttons)
        // Clears earlier recorded starts so that `next()` below returns only the start caused by
        // the button click.
        shadowOf(app).clearNextStartedActivities()
        // Position 1 is the second action, 寄售, which must start SellPublishActivity.
        buttons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = next()!!
        assertEquals("com.pririnix.cgs.ui.ixrino.activity.SellPublishActivity", intent.component!!.className)
    }

    @Test
    fun redrawCardReplacesTheItemWithANewDrawAndUsesUpTheCard() {
        val a = openCabinet()
        val rv = a.findViewById<RecyclerView>(R.id.rvGoodsData)
        // Lays the list out again on every call, so each poll reads the adapter's current items
        // after a reload.
        val items = { layout(rv); (rv.findViewHolderForAdapterPosition(0)!!.bindingAdapter as ixrino.IxriNoAdapter).items }
        // Throws if no item with the `re_pick` flag is in the loaded rows.
        val item = items().first { it.re_pick }
        a.mModel().getMeCabinetDetail(item.id)
        idleUntil("the item sheet") { popups(a, CabinetPopup::class.java).isNotEmpty() }
        val redraw = popups(a, CabinetPopup::class.java).first().let { it.actions(it.product!!).first { x -> x.name == "重抽" } }
        // Reads the remaining-card text of the most recent redraw popup. With no popup the chain
        // yields null, `toString()` gives "null", and the waits below keep polling.
        val surplus = { popups(a, RedrawGachaPopup::class.java).lastOrNull()?.findViewById<TextView>(R.id.tvSurplus)?.text.toString() }
        redraw.run()
        // The first redraw popup must show one card left, and the second one (after the redraw)
        // must show zero, so one confirmed redraw uses exactly one card.
        idleUntil("one card left") { surplus() == "剩余重抽卡：1" }
        popups(a, RedrawGachaPopup::class.java).last().findViewById<View>(R.id.confirm_btn_view).performClick()
        idleUntil("the new draw") { popups(a, CgjResultPopup::class.java).isNotEmpty() }
        // Backend cabinet entries are strings starting with the item id and a colon; after the
        // redraw no entry starts with the redrawn id.
        assertTrue(backend.cabinet("13800000000").none { it.startsWith("${item.id}:") })
        idleUntil("the cabinet reloaded") { items().none { it.id == item.id } }
        // The same action object is run again after the reload; `surplus` reads `.last()`, so it
        // sees this newer popup.
        redraw.run()
        idleUntil("no card left") { surplus() == "剩余重抽卡：0" }
    }

    @Test
    fun aPresaleItemAwaitingItsBalanceIsPaidFromItsSheetWithTheCouponsTheBalanceTakes() {
        val a = openCabinet()
        val rv = a.findViewById<RecyclerView>(R.id.rvGoodsData)
        layout(rv)
        // Throws if none of the loaded items has the `reserve` flag.
        val presale = (rv.findViewHolderForAdapterPosition(0)!!.bindingAdapter as ixrino.IxriNoAdapter).items.first { it.reserve }
        a.mModel().getMeCabinetDetail(presale.id)
        idleUntil("the item sheet") { popups(a, CabinetPopup::class.java).isNotEmpty() }
        val sheet = popups(a, CabinetPopup::class.java).first()
        val actions = sheet.actions(sheet.product!!)
        assertEquals(listOf("补款"), actions.map { it.name }) // not shipped, consigned or swapped before it is paid
        shadowOf(app).clearNextStartedActivities()
        actions[0].run()
        var intent: Intent? = null
        // `intent` keeps the first non-null result across polls, because `next()` pops the
        // recorded start and a later call would return null.
        idleUntil("the balance page") { intent = intent ?: next(); intent != null }
        // The balance page is built straight from the captured intent and set up without being
        // made visible.
        val page = Robolectric.buildActivity(com.pririnix.cgs.ui.purchase.SupplementMoneyActivity::class.java, intent).setup().get()
        assertEquals(listOf(1), page.couponValidList!!.coupons!!.map { it.coupon!!.id }) // the seeded 满20减5 on the balance of 20
    }

    /**
     * Flattens the view tree depth first, each parent before its children, including the root.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun consigningWithinTheTermsPutsTheItemInMyToyStore() {
        // Takes the id before the first colon of the backend's first cabinet entry; for example an
        // entry starting "42:" gives 42.
        val id = backend.cabinet("13800000000")[0].substringBefore(':').toLong()
        // The sell screen is opened with only the item id set; the other two fields of
        // CabinetSellProduct are empty strings.
        val sell = open<Activity>("oqcgs://activity/sell_publish") { withSerializable("sellProduct", CabinetSellProduct(id, "", "")) }
        // the terms follow the item's worth (￥0.1): a tenth to ten times
        idleUntil("the consignment terms") { sell.findViewById<TextView>(R.id.tv_sell_desc).text.contains("￥0.01至￥1") }
        // A price of 1 is the top of the stated range.
        sell.findViewById<EditText>(R.id.et_offering_price_label).setText("1")
        var publish = views(sell.window.decorView).first { it is TextView && it.text.toString() == "发布" }
        // The 发布 label can sit inside a clickable container, so the walk climbs parents until it
        // reaches a view that takes clicks.
        while (!publish.isClickable) publish = publish.parent as View
        publish.performClick()
        // The confirm popup is looked up by id through the whole decor view, since it is not part
        // of the activity's content layout.
        idleUntil("the confirm popup") { sell.window.decorView.findViewById<View>(R.id.confirm_btn_view) != null }
        sell.window.decorView.findViewById<View>(R.id.confirm_btn_view).performClick()
        // Succeeds only once the consignment request was sent and the sell screen has started
        // finishing.
        idleUntil("the consignment") { sent("POST /v1/fleaMarket/consignment").isNotEmpty() && sell.isFinishing }
        val store = open<Activity>("oqcgs://activity/toysstore")
        // The store price uses "¥" while the consignment terms use the full-width "￥"; these are
        // different characters, so each check must keep its own.
        idleUntil("the item on sale at ￥1") { views(store.window.decorView).any { it is TextView && it.text.toString() == "¥1" } }
    }

    @Test
    fun aRowReboundFromConsignedToInTheCabinetDropsItsSellingLabel() {
        val rv = openCabinet().findViewById<RecyclerView>(R.id.rvGoodsData)
        layout(rv)
        val holder = rv.findViewHolderForAdapterPosition(0) as ixrino.IxriNoAdapter.CabinetViewHolder
        val adapter = holder.bindingAdapter as ixrino.IxriNoAdapter
        // Changes the row's model and rebinds the same holder in place, as happens when a
        // RecyclerView reuses a row for changed data. The label counts only if it is shown and
        // reads exactly 寄售中.
        fun labelShown(state: Int): Boolean {
            adapter.items[0].state = state
            adapter.bindViewHolder(holder, 0)
            layout(holder.itemView)
            return holder.itemView.findViewById<TextView>(R.id.tv_trade_sell_china).let { it.isShown && it.text == "寄售中" }
        }
        // State 5 must show the label, and rebinding the same holder with state 0 must hide it.
        assertTrue(labelShown(5))
        assertTrue(!labelShown(0)) // a recycled row of a cancelled consignment kept 寄售中
    }

    @Test
    fun discountRefundConfirmOpensTheItemsToRefund() {
        val a = openCabinet()
        val count = backend.cabinet("13800000000").size
        // The title count must equal the number of entries the backend holds for that mobile,
        // rather than a fixed number.
        idleUntil("the count") { a.findViewById<TextView>(R.id.tv_title_left).text.toString() == "谷仓 ($count)" }
        shadowOf(app).clearNextStartedActivities()
        a.findViewById<View>(R.id.iv_dont_want).performClick()
        idleUntil("the refund notice") { popups(a, NoticePopup::class.java).isNotEmpty() }
        popups(a, NoticePopup::class.java).first().findViewById<View>(R.id.confirm_btn_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A safe-call chain is used so that no recorded start fails the assertion with null
        // instead of throwing.
        assertEquals("com.pririnix.cgs.ui.ixrino.activity.DontWantBuyActivity", next()?.component?.className)
    }

    @Test
    fun failedLockIsReportedAndTheToggleReverts() {
        val a = openCabinet()
        val sheet = openSheetOfFirstItem(a)
        // Makes the backend fail the next request to the protect path, so the toggle's failure
        // branch runs.
        backend.failNext("/v1/cabinet/protect", 200, 500, "busy")
        sheet.findViewById<View>(R.id.pb_protect).performClick()
        idleUntil("the failure toast") { ShadowToast.getTextOfLatestToast() == "锁定失败" }
        // After the failure the sheet's product must be back to unlocked, which assumes the first
        // item started unlocked.
        assertTrue(!sheet.product!!.protect)
    }

    @Test
    fun bottomActionPopReportsTheChosenActionAndCancelReportsNothing() {
        val a = openCabinet()
        // Records each reported action with its index, so that the second assertion can prove the
        // extra row reported nothing.
        val chosen = arrayListOf<Pair<String, Int>>()
        val pop = BottomActionPop(a, listOf("更换", "删除")).setActionListener(object : BottomActionPop.ActionListener {
            override fun onAction(action: String, index: Int) { chosen.add(action to index) }
        })
        pop.showPopup()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = pop.findViewById<RecyclerView>(R.id.actionRecycle)
        layout(rv)
        // Two actions give three rows; the third row, past the actions, is the one clicked later
        // and must report nothing.
        assertEquals(3, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The second row reports its own label with index 1.
        assertEquals(listOf("删除" to 1), chosen)
        // The same popup instance is shown again, so its RecyclerView is reused and only needs to
        // be laid out again.
        pop.showPopup()
        shadowOf(Looper.getMainLooper()).idle()
        layout(rv)
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(1, chosen.size)
    }

    @Test
    fun discountRefundSendsTheSelectedItemsAndTheyLeaveTheCabinet() {
        // The refund list is the dontwant route opened with the TYPE_DONT_WANT_BUY extra.
        val a = open<Activity>("oqcgs://activity/dontwant") {
            withSerializable("TYPE_GO_BUY", com.pririnix.cgs.entity.enumtype.CabinetType.TYPE_DONT_WANT_BUY)
        }
        val rv = a.findViewById<RecyclerView>(R.id.recy_data)
        idleUntil("the cabinet page") { (rv.adapter?.itemCount ?: 0) >= 3 }
        // One click on the check mask is all the selection done before committing; the refund
        // request must then be sent.
        a.findViewById<View>(R.id.view_check_mask).performClick()
        a.findViewById<View>(R.id.tv_commit_button).performClick()
        idleUntil("the confirm notice") { popups(a, com.pririnix.cgs.popup.NoticePopup::class.java).isNotEmpty() }
        popups(a, com.pririnix.cgs.popup.NoticePopup::class.java).first().findViewById<View>(R.id.confirm_btn_view).performClick()
        idleUntil("the refund request") { sent("POST /v1/cabinet/sell").isNotEmpty() }
        // A new cabinet screen is opened so the count comes from a fresh read after the refund.
        val cabinet = open<IxriNoActivity>("oqcgs://activity/ixrino")
        // the seeded presale item, not sellable while its balance is due, stays
        idleUntil("the new count") { cabinet.findViewById<TextView>(R.id.tv_title_left).text.toString() == "谷仓 (1)" }
    }

    @Test
    fun shipWithAnEmptyCabinetIsRefused() {
        // the ship button is refused while the count says the cabinet is empty (before any count arrives)
        val fresh = Robolectric.buildActivity(IxriNoActivity::class.java).create().get()
        fresh.findViewById<View>(R.id.iv_place_order_ship).performClick()
        assertEquals("没有可操作的商品", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRowReboundToABlankLevelHidesTheLevelBadge() {
        val rv = openCabinet().findViewById<RecyclerView>(R.id.rvGoodsData)
        layout(rv)
        val holder = rv.findViewHolderForAdapterPosition(0) as ixrino.IxriNoAdapter.CabinetViewHolder
        val adapter = holder.bindingAdapter as ixrino.IxriNoAdapter
        // The colour is fixed to the same value on every call, so only the level name differs
        // between the two bindings. The check reads the binding's visibility flag, so no layout is
        // needed.
        fun badgeShown(level: String): Boolean {
            adapter.items[0].level_name = level
            adapter.items[0].level_color = "#FCA043"
            adapter.bindViewHolder(holder, 0)
            return holder.getBinding().levelTitle.visibility == View.VISIBLE
        }
        assertTrue(badgeShown("A赏"))
        assertTrue(!badgeShown("")) // a recycled row kept the previous product's level badge
    }

    @Test
    fun theConsignConfirmShowsTheHandlingFeeInYuan() {
        val id = backend.cabinet("13800000000")[0].substringBefore(':').toLong()
        val sell = open<com.pririnix.cgs.ui.ixrino.activity.SellPublishActivity>("oqcgs://activity/sell_publish") { withSerializable("sellProduct", CabinetSellProduct(id, "", "")) }
        idleUntil("the consignment terms") { sell.findViewById<TextView>(R.id.tv_sell_desc).text.contains("￥0.01至￥1") }
        // the stand-in charges no fee: the same terms with a 5% fee
        val terms = sell.mModel().bradeLiaConsignmentDetailModel
        // Replaces the loaded terms with a copy that differs only in `handling_fee`. The cast
        // throws unless the terms have already loaded as Success, which the wait above ensures.
        terms.value = com.pririnix.cgs.base.ext.ResultState.Success((terms.value as com.pririnix.cgs.base.ext.ResultState.Success<com.pririnix.cgs.entity.BradeLiaConsignmentDetail>).data!!.copy(handling_fee = 5))
        sell.findViewById<EditText>(R.id.et_offering_price_label).setText("1")
        var publish = views(sell.window.decorView).first { it is TextView && it.text.toString() == "发布" }
        while (!publish.isClickable) publish = publish.parent as View
        publish.performClick()
        // The confirm popup is detected by its sell-info line, which carries the fee.
        idleUntil("the confirm popup") { sell.window.decorView.findViewById<View>(R.id.tv_product_sell_info) != null }
        // 5% of ￥1 is ￥0.05
        assertTrue(sell.window.decorView.findViewById<TextView>(R.id.tv_product_sell_info).text.toString().endsWith("手续费：￥0.05(5%手续费)"))
    }

    @Test
    fun aPageThatFailsAfterTheFirstStillShowsThePagesLoaded() {
        // the stand-in answers nothing while its lock is held, so the first page is answered only
        // after the screen is up and handed over only when the main looper next runs
        val a = synchronized(backend) {
            open<Activity>("oqcgs://activity/dontwant") {
                withSerializable("TYPE_GO_BUY", com.pririnix.cgs.entity.enumtype.CabinetType.TYPE_DONT_WANT_BUY)
            }
        }
        // the first page has reached the stand-in (real time, the main looper held) and is answered before the failure is set
        val end = System.currentTimeMillis() + 30_000
        // Polls in real time, every 20 ms for up to 30 seconds, for the page-0 request. It does
        // not fail when time runs out; the later waits do.
        while (sent("GET /v2/me/cabinet?page=0").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(500)
        // The failure is set for the cabinet list path after page 0 was answered, so it lands on
        // the next list request, the second page.
        backend.failNext("/v2/me/cabinet", 500, 500, "down")
        idleUntil("the second page") { sent("GET /v2/me/cabinet?page=1").isNotEmpty() }
        val rv = a.findViewById<RecyclerView>(R.id.recy_data)
        // Even though page 1 failed, the adapter must still hold the rows of page 0.
        idleUntil("the first page's items") { (rv.adapter?.itemCount ?: 0) >= 3 }
    }
}
