/*
 * Drives the order flow in Robolectric: each test opens the cabinet in order mode through
 * TheRouter, taps items, and follows the started intents into the commit, address-list, my-orders
 * and logistics screens. Screens are reached one way throughout: clear the shadow application's
 * started-activity queue, click or navigate, idle the main looper, then build the activity named
 * by the queued intent. Asynchronous answers are awaited by idleUntil, polling on text in the view
 * tree or on requests recorded by sent. Gold, shipping and payments are set up or settled through
 * AppStart.backend, so each case begins from the state the class comment describes.
 */
package com.pririnix.cgs.ui.order

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.network.api.ApiClient
import app.network.api.ApiService
import app.user.UserSession
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.AddUpdateAddressRequestBean
import com.pririnix.cgs.entity.enumtype.CabinetType
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.goods.activity.CommitOrderActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator
import kotlinx.coroutines.runBlocking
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

/** Orders: pick cabinet items, commit and pay freight, my orders, logistics; against the backend stand-in (seeded user 13800000000, 3 cabinet items, one postage coupon; 3 items ship free, fewer cost 10). */
@RunWith(RobolectricTestRunner::class)
class OrderAreaTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so it reads AppStart.backend on every use rather than keeping a value captured
     * when the test instance was built.
     */
    private val backend get() = AppStart.backend
    /**
     * Passed to setGold and shipNewestOrder so those calls act on the seeded user named in the
     * class comment.
     */
    private val mobile = "13800000000"

    @Before
    fun setUp() {
        // Runs before every test; the exact request counts asserted later, such as one submit,
        // rely on each test starting from this state.
        freshBackendSignedIn()
    }

    /**
     * Builds the activity class named by the intent's component and drives it through setup
     * (create, start, resume, visible). The cast is unchecked, so a wrong T fails only where the
     * result is used, and an intent without a component fails on the !!.
     */
    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Opens a route through the app's router and starts the activity it names. */
    private fun <T : Activity> open(route: String, args: Navigator.() -> Navigator = { this }): T {
        // Cleared first so nextStartedActivity returns the intent from this navigation, not one
        // left over from an earlier click.
        shadowOf(app).clearNextStartedActivities()
        // The args lambda configures the Navigator before navigation, for example withSerializable
        // for the cabinet mode.
        TheRouter.build(route).args().navigation(app)
        // Idling lets any navigation work posted to the main thread run before the
        // started-activity queue is read.
        shadowOf(Looper.getMainLooper()).idle()
        return start(shadowOf(app).nextStartedActivity ?: error("nothing opened for $route"))
    }

    /**
     * Walks the view tree depth-first and collects the text of every TextView, including
     * subclasses such as buttons. Visibility is not checked, so text in hidden views is collected
     * too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Substring match on any collected text, so a label that carries extra characters still
     * matches.
     */
    private fun shows(act: Activity, text: String) = texts(act.window.decorView).any { it.contains(text) }

    /**
     * Blocks on the real ApiService client. The first address added is the one the commit screen
     * previews as the default, as the address-list test waits for.
     */
    private fun addAddress() = runBlocking {
        ApiClient.create(ApiService::class.java).addAddress(AddUpdateAddressRequestBean(province = "浙江省", city = "杭州市",
            district = "西湖区", detail = "文三路1号", user_name = "张三", user_tel = "13900000000"))
    }

    /**
     * Reads the balance back through the API. The !! calls throw if the answer has no data or no
     * gold field.
     */
    private fun gold(): Long = runBlocking { ApiClient.create(ApiService::class.java).getMeGold().data!!.gold!!.toLong() }

    /** The cabinet in order mode; taps the first [count] items and the commit button; returns the commit screen. */
    private fun pickAndCommit(count: Int): CommitOrderActivity {
        // TYPE_PLACE_ORDER puts the cabinet screen into order mode, which is where the
        // free-shipping progress and commit button are.
        val place = open<Activity>("oqcgs://activity/placeorder") { withSerializable("TYPE_GO_BUY", CabinetType.TYPE_PLACE_ORDER) }
        val list = place.findViewById<RecyclerView>(R.id.recy_data)
        idleUntil("the cabinet") { (list.adapter?.itemCount ?: 0) == 4 } // the seeded three, then the presale item
        assertTrue(sent("GET /v2/me/cabinet").isNotEmpty())
        for (i in 0 until count) {
            // RecyclerView creates view holders only after measure and layout. Without this,
            // findViewHolderForAdapterPosition returns null and the !! throws. It is repeated
            // before each tap.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        // each picked item counts one towards free shipping (its free_shipping_quantity)
        idleUntil("the free-shipping count") { place.findViewById<TextView>(R.id.tv_progress_desc).text.toString() == "当前 : $count/3" }
        // Cleared so the queued intent read below is the commit screen's.
        shadowOf(app).clearNextStartedActivities()
        place.findViewById<View>(R.id.tv_commit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The commit screen is started by hand from the queued intent, because Robolectric only
        // records it.
        val commit = start<CommitOrderActivity>(shadowOf(app).nextStartedActivity ?: error("commit order not opened"))
        // The freight tip's config fetch, begun by the preview, is waited for too, so that no answer lands after the test.
        idleUntil("the preview and the freight tip") {
            sent("POST /v1/order/preview").isNotEmpty() && commit.findViewById<View>(R.id.tv_commit_button).isEnabled && shows(commit, "包邮规则")
        }
        return commit
    }

    private fun confirm(act: Activity) {
        // The confirm popup is attached to the decor view rather than the content layout, and it
        // appears asynchronously, so it is polled for there.
        idleUntil("the confirm popup") { act.window.decorView.findViewById<View>(R.id.confirm_btn_view) != null }
        act.window.decorView.findViewById<View>(R.id.confirm_btn_view).performClick()
    }

    @Test
    fun freightIsPaidWithTheGoldBalanceAndTheOrderIsPlaced() {
        // One item costs 10 freight. Gold 100 minus 10 leaves the 90 asserted below, and because
        // the gold covers it, no third-party pay order is placed.
        addAddress()
        backend.setGold(mobile, 100)
        val commit = pickAndCommit(1)
        // Both the previewed address and the freight row must be on screen before the balance
        // choice is tapped.
        idleUntil("address and freight") { shows(commit, "文三路1号") && shows(commit, "运费") }
        commit.findViewById<View>(R.id.cl_balance).performClick() // gold instead of the postage coupon
        commit.findViewById<View>(R.id.tv_commit_button).performClick()
        confirm(commit)
        idleUntil("the success popup") { shows(commit, "您已成功下单") }
        // Exactly one submit: the order goes through the gold path once, not through a pay order.
        assertEquals(1, sent("POST /v1/order/submit").size)
        assertTrue(sent("POST /v1/pay/place/order").isEmpty())
        assertEquals(90L, gold())
        shadowOf(app).clearNextStartedActivities()
        commit.window.decorView.findViewById<View>(R.id.confirm_btn_view).performClick() // 查看订单
        // Tapping the popup's order button finishes the commit screen; only then is the queued
        // intent checked for the my-orders activity.
        idleUntil("my orders") { commit.isFinishing }
        assertEquals("com.pririnix.cgs.ui.mine.activity.MineOrderActivity", shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun anAddressPickedFromTheAddressListIsPreviewedAgain() {
        // Two addresses are added; the first becomes the default shown at first, and the second is
        // picked from the list.
        addAddress()
        runBlocking { ApiClient.create(ApiService::class.java).addAddress(AddUpdateAddressRequestBean(province = "江苏省",
            city = "南京市", district = "玄武区", detail = "中山路2号", user_name = "李四", user_tel = "13700000000")) }
        val commit = pickAndCommit(1)
        idleUntil("the default address") { shows(commit, "张三") }
        shadowOf(app).clearNextStartedActivities()
        // The address header opens the address list as a new activity.
        commit.findViewById<View>(R.id.iTop).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = start<Activity>(shadowOf(app).nextStartedActivity ?: error("address list not opened"))
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil("two addresses") { (rv.adapter?.itemCount ?: 0) == 2 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // Position 1 is the second address. Choosing it returns to the commit screen, which
        // previews again, hence two preview requests in all.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil("the new address") { shows(commit, "李四") && sent("POST /v1/order/preview").size == 2 }
    }

    @Test
    fun aThirdPartyChannelStaysUnpaidUntilThePaymentIsMarkedPaid() {
        addAddress()
        val commit = pickAndCommit(1)
        // the pay channels arrive apart from the preview and pick the default again
        idleUntil("address, freight and pay channels") { shows(commit, "文三路1号") && shows(commit, "运费") &&
            commit.findViewById<View>(R.id.cl_unalipay).visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // past the coupon row's clear, 200 ms after the preview
        // A third-party channel, so the order goes through the pay place-order call and waits for
        // payment instead of being submitted.
        commit.findViewById<View>(R.id.cl_unionpay).performClick()
        commit.findViewById<View>(R.id.tv_commit_button).performClick()
        confirm(commit)
        // The backend must record a pending payment for the place-order call, so it can be marked
        // paid later.
        idleUntil("the place-order call") { sent("POST /v1/pay/place/order").isNotEmpty() && backend.pendingPayments().isNotEmpty() }
        // A second of looper time gives any late success popup or submit the chance to appear
        // before the negative checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!shows(commit, "您已成功下单"))
        assertTrue(sent("POST /v1/order/submit").isEmpty())
        val orders = open<Activity>("oqcgs://activity/mine/mine_order")
        idleUntil("the empty order list") { sent("GET /v1/orders").isNotEmpty() }
        // The unpaid order must not appear in my orders yet.
        assertTrue(!shows(orders, "张三"))
        // Marking the first pending payment paid returns true. A freshly opened order list then
        // shows the order under the address's recipient.
        assertTrue(backend.markPaid(backend.pendingPayments()[0]))
        val again = open<Activity>("oqcgs://activity/mine/mine_order")
        idleUntil("the paid order") { shows(again, "张三") }
    }

    @Test
    fun threeItemsShipFreeWithoutAPayChoice() {
        addAddress()
        // Three items reach the free-shipping count of 3, so there is no freight, the pay choice
        // card stays hidden, and the order submits without a pay order.
        val commit = pickAndCommit(3)
        assertTrue(!commit.findViewById<View>(R.id.cvPay).isShown)
        commit.findViewById<View>(R.id.tv_commit_button).performClick()
        confirm(commit)
        idleUntil("the success popup") { shows(commit, "您已成功下单") }
        assertTrue(sent("POST /v1/pay/place/order").isEmpty())
    }

    @Test
    fun noAddressAsksForOneAndSendsNothing() {
        // No address was added, so commit stops at the address prompt before any submit or pay
        // request.
        val commit = pickAndCommit(1)
        commit.findViewById<View>(R.id.tv_commit_button).performClick()
        idleUntil("the address prompt") { shows(commit, commit.getString(R.string.please_write_validate_address_info)) }
        assertTrue(sent("POST /v1/order/submit").isEmpty() && sent("POST /v1/pay/place/order").isEmpty())
    }

    @Test
    fun tooLittleGoldOpensTheTopUpPromptInsteadOfAnOrder() {
        addAddress()
        // Gold 5 is below the freight of 10 for one item. Choosing the balance therefore leads to
        // the top-up prompt and no submit.
        backend.setGold(mobile, 5)
        val commit = pickAndCommit(1)
        commit.findViewById<View>(R.id.cl_balance).performClick()
        commit.findViewById<View>(R.id.tv_commit_button).performClick()
        confirm(commit)
        idleUntil("the top-up prompt") { shows(commit, commit.getString(R.string.balance_not_enough_go_pay)) }
        assertTrue(sent("POST /v1/order/submit").isEmpty())
    }

    @Test
    fun committingWithNothingPickedOnlyWarns() {
        val place = open<Activity>("oqcgs://activity/placeorder") { withSerializable("TYPE_GO_BUY", CabinetType.TYPE_PLACE_ORDER) }
        idleUntil("the cabinet") { (place.findViewById<RecyclerView>(R.id.recy_data).adapter?.itemCount ?: 0) == 4 }
        shadowOf(app).clearNextStartedActivities()
        // With no item picked, the click only warns; the empty queue shows that no screen was
        // started.
        place.findViewById<View>(R.id.tv_commit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun myOrdersTabsAskForTheirStateAndLogisticsCopiesTheTrackingNumber() {
        addAddress()
        backend.setGold(mobile, 100)
        // Three items ship free, so the order needs no pay step. shipNewestOrder then returns the
        // order's id and attaches the tracking number used below.
        val commit = pickAndCommit(3)
        commit.findViewById<View>(R.id.tv_commit_button).performClick()
        confirm(commit)
        idleUntil("the order") { shows(commit, "您已成功下单") }
        val orderId = backend.shipNewestOrder(mobile, "78776172428756")

        val orders = open<Activity>("oqcgs://activity/mine/mine_order")
        // The all-orders tab asks with state=0 and shows the order number.
        idleUntil("all orders") { sent("GET /v1/orders?state=0").isNotEmpty() && shows(orders, "订单号：$orderId") }
        val pager = orders.findViewById<ViewPager2>(R.id.orderVP)
        // As exercised here, ViewPager2 page 2 asks state=2 and page 1 asks state=1, each fetched
        // when its page is shown.
        pager.currentItem = 2
        idleUntil("the shipped tab") { sent("GET /v1/orders?state=2").isNotEmpty() }
        pager.currentItem = 1
        idleUntil("the awaiting tab") { sent("GET /v1/orders?state=1").isNotEmpty() }

        // The logistics screen takes the order id as a long extra and fetches that order's express
        // record.
        val logistics = open<Activity>("oqcgs://activity/mine/mine_order_logistic") { withLong("orderId", orderId) }
        idleUntil("the parcel") { sent("GET /v2/order/$orderId/express").isNotEmpty() && shows(logistics, "78776172428756") }
        assertTrue(shows(logistics, "中通快递"))
        // The copy button puts the tracking number on the system clipboard and confirms it with a
        // toast.
        logistics.findViewById<View>(R.id.copy_order).performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("78776172428756", clip.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }
}
