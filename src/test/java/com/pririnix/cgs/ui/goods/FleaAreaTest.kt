/*
 * Runs the flea-market screens end to end. First a second seeded user draws an item with gold and
 * consigns it through direct HTTP calls to the backend; then the signed-in buyer opens the seller
 * list by route and buys through the UI. The helpers are meant to be chained in this order:
 * consignedBySeller, openSellers, buyFromFirstSeller, payWith. Each outcome is checked from
 * several sides: request lines found via sent, popups attached to the window's decor view, the
 * backend's pending payments, the seller's shop and the buyer's gold.
 */
package com.pririnix.cgs.ui.goods

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.entity.BradeLiaDealUser
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.enumtype.PayItemBean
import com.pririnix.cgs.popup.BradeliaPayPopup
import com.pririnix.cgs.popup.PurchaseBuyResultPop
import com.pririnix.cgs.tools.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The flea market's seller list (BradeLiaActivity, route bradeLia) and its two ways to buy, against the
 * backend stand-in: the seeded user 13800000000 buys what the second seeded user (13900000000) consigned.
 */
@RunWith(RobolectricTestRunner::class)
class FleaAreaTest {
    /**
     * Getters, so each access reads the current application and backend.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend
    private val seller = "13900000000"

    @Before
    fun setUp() {
        // Every test starts from freshBackendSignedIn(10001); the guest test logs out on its own
        // later to reach the signed-out path.
        freshBackendSignedIn(10001)
    }

    /**
     * Pops the next intent recorded by the shadow application; returns null when nothing was
     * started.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Builds the activity class the intent names, with that intent, then runs setup and makes it
     * visible so its views are attached.
     */
    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().visible().get()
    }

    /**
     * Navigates the route the way app code does and drains the main looper so the router's start
     * is recorded, then starts that activity. The extras block is applied to the navigator first,
     * for example to attach the serialized purchase request.
     */
    private fun <T : Activity> open(route: String, extras: com.therouter.router.Navigator.() -> Unit = {}): T {
        com.therouter.TheRouter.build(route).apply(extras).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        return start(next() ?: error("nothing opened for $route"))
    }

    private fun layout(v: View) {
        // Gives the view an exact 1080 px width and at most 1920 px height, then lays it out at
        // least 1920 tall, so findViewHolderForAdapterPosition can find the first rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, v.measuredHeight.coerceAtLeast(1920))
    }

    /**
     * Finds popups as direct children of the decor view that are of the given class; an empty list
     * means none is showing.
     */
    private fun <T> popups(a: Activity, c: Class<T>): List<T> =
        (a.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance(c) }

    /** A call to the stand-in as the given user; answers the envelope's data. */
    private fun call(method: String, path: String, mobile: String, body: String? = null): JsonObject {
        // Goes straight to the backend over HTTP as the given user, outside the app, with that
        // user's token in X-Auth-Token; the path's leading slash is trimmed before it is appended
        // to baseUrl.
        val c = URL(backend.baseUrl() + path.trimStart('/')).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("X-Auth-Token", backend.tokenFor(mobile))
        c.setRequestProperty("Content-Type", "application/json")
        // A body turns on output and is written as the string's UTF-8 bytes; without a body
        // nothing is written.
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        val env = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        // Any envelope whose code is not 1 fails the test, and the message includes the path and
        // the whole envelope.
        assertEquals("$path: $env", 1, env.get("code").asInt)
        // A data value that is JSON null or is not an object yields an empty JsonObject instead of
        // failing.
        return env.get("data").takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** The seller draws one item and consigns it at its cost; answers the cabinet item. */
    private fun consignedBySeller(): JsonObject {
        // The seller gets 100,000 gold so that the single draw on machine 101 can be paid.
        backend.setGold(seller, 100_000)
        // The draw answers with a result array, and only its first entry is used.
        val item = call("POST", "/v1/buy/machine/101", seller, """{"quantity":1}""").getAsJsonArray("result")[0].asJsonObject
        item.add("id", item.get("cabinet_id")) // the cabinet item the draw put in the cabinet
        // Consigning at exactly the item's cost makes price equal to cost; the market-list test
        // expects this price and the balance test deducts it from the buyer.
        item.addProperty("price", item.get("cost").asLong)
        // cabinet_id and price are spliced in as JSON elements, so a numeric id stays unquoted in
        // the body.
        call("POST", "/v1/fleaMarket/consignment", seller, """{"cabinet_id":${item.get("id")},"price":${item.get("price")}}""")
        // Returns the draw entry with id and price added; the later helpers also read its
        // source_id, source_type, product_id and name.
        return item
    }

    /** Whether the seller's store (which also holds the seeded goods) still offers item. */
    private fun sellerOffers(item: JsonObject) = call("GET", "/v1/fleaMarket/shop?page=0&user_id=20001", seller)
        .getAsJsonArray("products").any { it.asJsonObject.get("id") == item.get("id") }

    /**
     * Opens the seller list with a BradeLiaBuyRequest built from the item's source id, source type
     * and product id, under the extra key bradeLiaData.
     */
    private fun openSellers(item: JsonObject): Activity {
        val a = open<Activity>("oqcgs://activity/bradeLia") {
            withSerializable("bradeLiaData", BradeLiaBuyRequest(item.get("source_id").asLong, item.get("source_type").asInt, item.get("product_id").asLong))
        }
        val rv = a.findViewById<RecyclerView>(R.id.rvData)
        // the product head (its cost decides the price warning at the tap) and the sellers load side by side
        idleUntil("the seller list and the product") {
            (rv.adapter?.itemCount ?: 0) >= 1 && a.findViewById<TextView>(R.id.tv_head_title).text.toString() == item.get("name").asString
        }
        // Laying out only after the data has arrived creates the row holders that the buy and
        // store taps need.
        layout(rv)
        return a
    }

    /** Taps 购买 on the first seller's row and answers the pay sheet that follows the pre-check. */
    private fun buyFromFirstSeller(a: Activity): BradeliaPayPopup {
        val rv = a.findViewById<RecyclerView>(R.id.rvData)
        // Taps the buy button inside the first row; the app must send the pre-check before it
        // shows the pay sheet.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.oqs_common_btn_go_buy).performClick()
        idleUntil("the pay sheet") { popups(a, BradeliaPayPopup::class.java).isNotEmpty() }
        // Seeing the sheet is not enough: the pre-check request must also appear in the backend's
        // log.
        assertTrue(sent("POST /v1/fleaMarket/trading/preCheck").isNotEmpty())
        return popups(a, BradeliaPayPopup::class.java).first()
    }

    /** Picks a pay method by its shown name in the sheet's PayLayout and commits. */
    private fun payWith(sheet: BradeliaPayPopup, name: String) {
        val rv = sheet.findViewById<RecyclerView>(R.id.payDialogRecy)
        // Pay methods load after the sheet appears, so the list is awaited and laid out before its
        // rows are searched.
        idleUntil("the pay methods") { (rv.adapter?.itemCount ?: 0) > 0 }
        layout(rv)
        // Looks up the row index by the shown pay name; the index is -1 when no row has that name.
        @Suppress("UNCHECKED_CAST")
        val at = (rv.adapter as BaseQuickAdapter<PayItemBean, *>).items.indexOfFirst { it.payName == name }
        // the balance row comes with the sheet's pay scene: popup_bradelia_pay.xml's PayLayout needs
        // app:pay_config_type="4" (FLEA_MARKET); without it the sheet lists the deposit channels (see report)
        if (name == "账户余额") assertTrue("popup_bradelia_pay.xml's PayLayout lacks app:pay_config_type=\"4\"", at >= 0)
        // A missing name other than the balance row fails here, with the name in the message.
        assertTrue("no $name among the pay methods", at >= 0)
        // Selecting the row and then draining the looper lets the selection take effect before the
        // commit button is pressed.
        rv.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<View>(R.id.oqs_commit_btn_buy_view).performClick()
    }

    @Test
    fun sellerListShowsTheConsignedItemAndTheSellerOpensTheirStore() {
        val item = consignedBySeller()
        val a = openSellers(item)
        val rv = a.findViewById<RecyclerView>(R.id.rvData)
        @Suppress("UNCHECKED_CAST")
        val row = (rv.adapter as BaseQuickAdapter<BradeLiaDealUser, *>).items.first()
        // The first seller row's deal_id must equal the cabinet id of the consigned item.
        assertEquals(item.get("id").asLong, row.deal_id)
        assertEquals("谷圈达人", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertTrue(sent("GET /v1/bradeLia/deal/machine/${item.get("source_id").asLong}/users").isNotEmpty())

        // Clearing earlier recorded starts makes next() return only what the row tap opens.
        shadowOf(app).clearNextStartedActivities()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.con_item_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = start<Activity>(next()!!)
        assertEquals("com.pririnix.cgs.ui.goods.activity.UserToysStoreActivity", store.javaClass.name)
        val list = store.findViewById<RecyclerView>(R.id.recy_data)
        // The store must request the shop endpoint for user 20001 and list at least one product.
        idleUntil("the seller's store") { sent("GET /v1/fleaMarket/shop").any { it.contains("user_id=20001") } && (list.adapter?.itemCount ?: 0) >= 1 }
    }

    @Test
    fun eachSellerRowHoldsTheSellerThePriceAndTheBuyButton() {
        val a = openSellers(consignedBySeller())
        val row = a.findViewById<RecyclerView>(R.id.rvData).findViewHolderForAdapterPosition(0)!!.itemView
        val box = row.findViewById<ViewGroup>(R.id.con_item_container)
        // The row container and each of the name, price and buy views must have a nonzero height
        // after layout, so none of them is collapsed or gone.
        assertTrue(box.height > 0)
        for (id in listOf(R.id.tv_user_name, R.id.tv_price, R.id.oqs_common_btn_go_buy)) assertTrue(box.findViewById<View>(id).height > 0)
    }

    @Test
    fun theMarketListShowsAProductFromItsLowestConsignedPrice() {
        val item = consignedBySeller()
        // Opens the market list by route; the consigned item's product must appear among its rows.
        val a = open<Activity>("oqcgs://activity/mine/flea_home")
        val rv = a.findViewById<RecyclerView>(R.id.fleaRecycle)
        @Suppress("UNCHECKED_CAST")
        fun row() = (rv.adapter as BaseQuickAdapter<BradeLiaMachineProduct, *>).items.firstOrNull { it.product_id == item.get("product_id").asLong }
        // the list's own answer carries the price; the favourites answer that follows overwrites it
        idleUntil("the list and its favourites") { row() != null && sent("POST /v1/fleaMarket/search/extra").isNotEmpty() }
        // An extra 300 ms on the main looper lets the overwriting answer described above land
        // before the price is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The row's selling_price must still equal the price consignedBySeller set, after both
        // answers have landed.
        assertEquals(item.get("price").asLong, row()!!.selling_price)
    }

    @Test
    fun buyingWithTheBalanceMovesTheItemAndShowsTheResult() {
        // The buyer starts with 100,000 gold, so the last check can expect exactly the price to be
        // deducted.
        backend.setGold("13800000000", 100_000)
        val item = consignedBySeller()
        val a = openSellers(item)
        payWith(buyFromFirstSeller(a), "账户余额")
        // Both requests share the trading path, so the real trade is told apart from the pre-check
        // by excluding lines that contain preCheck.
        idleUntil("the trade") { sent("POST /v1/fleaMarket/trading").any { !it.contains("preCheck") } }
        idleUntil("the result popup") { popups(a, PurchaseBuyResultPop::class.java).isNotEmpty() }
        // A purchase paid from the balance must never create a direct-pay order.
        assertTrue(sent("POST /v1/direct/pay/fleaMarket").isEmpty())
        // Once the trade is done, the item is no longer offered in the seller's shop.
        assertTrue(!sellerOffers(item))
        // The buyer's gold must be 100,000 minus the price; for example, a price of 300 leaves
        // 99,700.
        assertEquals(100_000 - item.get("price").asLong, call("GET", "/v1/me/gold", "13800000000").get("gold").asLong)
    }

    @Test
    fun directPayAsksTheServerForAnOrderAndLeavesTheItemWhileUnpaid() {
        val item = consignedBySeller()
        val a = openSellers(item)
        payWith(buyFromFirstSeller(a), "支付宝支付")
        idleUntil("the direct-pay order") { sent("POST /v1/direct/pay/fleaMarket").isNotEmpty() }
        // first purchase: the buy agreement is asked for before the pay SDK starts
        idleUntil("the agreement") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog must be logged as an agreement request before the payment
        // continues.
        idleUntil("the agreement request") { sent("POST /v1/me/agreement").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // While the order is unpaid, no trade request may be sent; only the pre-check may appear.
        assertTrue(sent("POST /v1/fleaMarket/trading").none { !it.contains("preCheck") })
        // The backend holds exactly one pending payment, the item is still offered and no result
        // popup is showing.
        assertEquals(1, backend.pendingPayments().size)
        assertTrue(sellerOffers(item))
        assertTrue(popups(a, PurchaseBuyResultPop::class.java).isEmpty())
    }

    @Test
    fun balanceTooLowIsRefusedAndTheItemStaysWithTheSeller() {
        // With zero gold the balance trade must be refused.
        backend.setGold("13800000000", 0)
        val item = consignedBySeller()
        val a = openSellers(item)
        payWith(buyFromFirstSeller(a), "账户余额")
        idleUntil("the trade") { sent("POST /v1/fleaMarket/trading").any { !it.contains("preCheck") } }
        // 300 ms more on the looper gives any result popup time to appear before the check that
        // none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(popups(a, PurchaseBuyResultPop::class.java).isEmpty())
        // After the refused trade the item is still in the seller's shop, and no payment is
        // pending.
        assertTrue(sellerOffers(item))
        assertTrue(backend.pendingPayments().isEmpty())
    }

    @Test
    fun anItemWithdrawnMeanwhileCannotBeBought() {
        val item = consignedBySeller()
        val a = openSellers(item)
        // The seller withdraws the consignment directly at the backend after the list has loaded,
        // so the UI still shows the row.
        call("DELETE", "/v1/bradeLia/consignment/${item.get("id").asLong}", seller)
        payWith(buyFromFirstSeller(a), "支付宝支付")
        // The direct-pay order is still requested, and the backend refuses it.
        idleUntil("the refused order") { sent("POST /v1/direct/pay/fleaMarket").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The refused order leaves no pending payment and brings up no agreement dialog.
        assertTrue(backend.pendingPayments().isEmpty())
        assertFalse(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
    }

    @Test
    fun aGuestTappingBuyIsSentToTheLoginGuide() {
        val item = consignedBySeller()
        val a = openSellers(item)
        // Logging out after the list has loaded makes the tap run as a guest.
        UserSession.logout(false)
        shadowOf(app).clearNextStartedActivities()
        val rv = a.findViewById<RecyclerView>(R.id.rvData)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.oqs_common_btn_go_buy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The next start must be a class whose name contains Login; neither the pay sheet nor the
        // pre-check may follow.
        assertTrue(next()!!.component!!.className.contains("Login"))
        assertTrue(popups(a, BradeliaPayPopup::class.java).isEmpty())
        assertTrue(sent("POST /v1/fleaMarket/trading/preCheck").isEmpty())
    }

    @Test
    fun aPullRefreshesTheMarketListOnlyAtItsTop() {
        val a = open<Activity>("oqcgs://activity/mine/flea_home")
        val rv = a.findViewById<RecyclerView>(R.id.fleaRecycle)
        // At least two rows are needed so the rows run past the 200 px window set below.
        idleUntil("the market list") { (rv.adapter?.itemCount ?: 0) >= 2 }
        // a short list window, so the rows run past its bottom and the list sits at its top
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 200)
        assertTrue(rv.canScrollVertically(1) && !rv.canScrollVertically(-1))
        val refresh = a.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshView)
        // Reads the refresh layout's private mScrollBoundaryDecider by reflection, to ask it
        // directly whether a pull would refresh.
        val decider = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mScrollBoundaryDecider")
            .apply { isAccessible = true }.get(refresh) as com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
        // At the top of the list a pull may refresh.
        assertTrue(decider.canRefresh(rv))
        // Scrolling by 10,000 px moves the list off its top, after which canRefresh must be false.
        rv.scrollBy(0, 10_000)
        assertTrue(rv.canScrollVertically(-1))
        assertFalse(decider.canRefresh(rv))
    }
}
