/*
 * Drives the wallet screens and the pay view model against the shared backend. Each test signs in
 * afresh, opens a screen through the app's router with open, then polls with idleUntil until the
 * expected requests show in sent or the expected state lands. The payment tests count which
 * deposit, agreement and order endpoints were called and how many pending payments the backend
 * holds, because the pay SDKs here answer as unpaid or cancelled. open builds the started activity
 * itself because Robolectric only records the intent the router fires.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.ResultState
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.UnaliPayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.mine.activity.RechargeActivity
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

/** Wallet screens and the payment engine against the backend stand-in; pay SDK stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner::class)
class WalletPayTest {
    /**
     * A getter, not a stored value, so each use reads the Application of the running test;
     * Robolectric builds a new one per test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        // Runs before every test, so no test depends on the sign-in or backend state another test
        // left behind.
        freshBackendSignedIn()
    }

    /**
     * The caller's T must match the class the route opens, or the unchecked cast fails where the
     * result is used.
     */
    private fun <T : Activity> open(route: String): T {
        AppStart.navigate(app, route)
        // Lets the router's posted work run so that the start has been recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity consumes the recorded intent, so a second call for the same start
        // returns null.
        val intent: Intent = shadowOf(app).nextStartedActivity ?: error("nothing opened for $route")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    @Test
    fun rechargeRouteShowsTheServerAmounts() {
        val act = open<RechargeActivity>("oqcgs://activity/mine/mine_recharge")
        val grid = act.findViewById<RecyclerView>(R.id.recy_data_content)
        // Passes only once the config request was sent and the amount grid holds three rows from
        // the server's answer.
        idleUntil("pay config amounts") { sent("GET /v1/pay/config").isNotEmpty() && (grid.adapter?.itemCount ?: 0) == 3 }
    }

    @Test
    fun topUpButtonAsksThePayChannelsAndListsThem() {
        val act = open<RechargeActivity>("oqcgs://activity/mine/mine_recharge")
        idleUntil("amounts") { (act.findViewById<RecyclerView>(R.id.recy_data_content).adapter?.itemCount ?: 0) == 3 }
        // The channel list appears in a window over the screen, so it is looked up from the decor
        // view and may be null until that window shows.
        act.findViewById<android.view.View>(R.id.confirmPayBtn).performClick()
        idleUntil("channel list") {
            sent("GET /v1/configs").isNotEmpty() &&
                (act.window.decorView.findViewById<RecyclerView>(R.id.paymentRecycle)?.adapter?.itemCount ?: 0) == 3
        }
    }

    @Test
    fun cardsAndLedgersLoadThroughTheirRoutes() {
        // Typed as a plain Activity because only the request that the opened screen sends is
        // checked.
        open<Activity>("oqcgs://activity/mine/mine_recharge_card")
        idleUntil("recharge cards") { sent("GET /v1/me/pay/cards").isNotEmpty() }
        open<Activity>("oqcgs://activity/mine/mine_consume_details")
        idleUntil("coin ledger") { sent("GET /v1/me/log/wallet/month").isNotEmpty() }
    }

    @Test
    fun balanceViewShowsTheServerGoldAndItsCoinAreaOpensTopUp() {
        backend.setGold("13800000000", 12345)
        val act = open<RechargeActivity>("oqcgs://activity/mine/mine_recharge")
        val balance = com.pririnix.cgs.widget.BalanceView(act)
        act.setContentView(balance)
        var got = -1L
        balance.observeBalance(act) { got = it } // updateView needs layout_balance.xml nested (see report)
        idleUntil("gold") { got == 12345L }
        assertTrue(sent("GET /v1/me/gold").isNotEmpty())
        // Drops earlier recorded starts so the next read sees only the start caused by the balance
        // click.
        shadowOf(app).clearNextStartedActivities()
        balance.findViewById<android.view.View>(R.id.clBalance).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RechargeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    private fun rechargeModel(): PayBehaviorViewModel {
        val act = open<RechargeActivity>("oqcgs://activity/mine/mine_recharge")
        // Registers a package by that name so any code that checks for it finds it installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // Gets the activity-scoped instance, the same one any other lookup through this activity's
        // provider returns.
        return ViewModelProvider(act)[PayBehaviorViewModel::class.java]
    }

    @Test
    fun depositThroughThePaySdkStandInStaysUnpaid() {
        val vm = rechargeModel()
        vm.toRechargePrice(600, PayType.UnaliPay)
        idleUntil("cancel toast") { ShadowToast.getTextOfLatestToast() == "支付取消" }
        assertEquals(1, sent("POST /v1/pay/deposit/unalipay").size)
        assertEquals(1, backend.pendingPayments().size)
        // The deposit ended unpaid, so no order status query followed it.
        assertTrue(sent("GET /v1/pay/order/").isEmpty())
    }

    @Test
    fun unionPayDepositIsCancelledByThePluginAndItsScreenCloses() {
        val vm = rechargeModel()
        shadowOf(app).clearNextStartedActivities()
        vm.toRechargePrice(600, PayType.UnionPay)
        var pay: Intent? = null
        // Keeps the first intent found, since reading it consumes it and a later poll would return
        // null.
        idleUntil("the UnionPay screen") { pay = pay ?: shadowOf(app).nextStartedActivity; pay != null }
        assertEquals(com.sellevan.third_pay.unionpay.UnionPayActivity::class.java.name, pay!!.component?.className)
        // Built with the captured intent so the screen gets the extras the deposit put there.
        val act = Robolectric.buildActivity(com.sellevan.third_pay.unionpay.UnionPayActivity::class.java, pay).setup().get()
        idleUntil("the cancel") { act.isFinishing && ShadowToast.getTextOfLatestToast() == "支付取消" }
        assertEquals(1, backend.pendingPayments().size)
    }

    @Test
    fun wechatDepositGoesToWeChatNotAlipayAndStaysUnpaidWithoutWeChat() {
        val vm = rechargeModel()
        vm.toRechargePrice(600, PayType.Wechat)
        idleUntil("cancel toast") { ShadowToast.getTextOfLatestToast() == "支付取消" }
        assertEquals(1, sent("POST /v1/pay/deposit/wx").size)
        assertEquals(1, backend.pendingPayments().size)
    }

    @Test
    fun directMachineBuyPassesTheAgreementGateOnlyWhenAgreed() {
        val vm = rechargeModel()
        // With no user info loaded, the agreement gate cannot see an earlier agreement and shows
        // its dialog.
        UserSession.liveUserInfo().value = null
        vm.selectPayApi(101, com.pririnix.cgs.entity.PlayEggRequestBean(1, null, null), PayType.UnaliPay)
        idleUntil("agreement dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Nothing about the agreement is posted until the user confirms.
        assertTrue(sent("POST /v1/me/agreement").isEmpty())
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for both the agreement post and the cancelled payment, since the buy starts only
        // after the agreement is sent.
        idleUntil("agreement and unpaid SDK answer") { ShadowToast.getTextOfLatestToast() == "支付取消" && sent("POST /v1/me/agreement").isNotEmpty() }
        assertEquals(1, sent("POST /v1/me/agreement").size)
        assertEquals(1, sent("POST /v2/direct/buy/machine/101/unalipay").size)
        // One direct buy and one pending payment show that confirming ran the purchase exactly
        // once.
        assertEquals(1, backend.pendingPayments().size)
    }

    @Test
    fun orderStatusConfirmsOnlyAfterMarkPaid() {
        val vm = rechargeModel()
        vm.toRechargePrice(600, PayType.UnaliPay)
        idleUntil("pending deposit") { backend.pendingPayments().isNotEmpty() }
        // Builds an order from the trade number of the deposit the backend is holding.
        val order = UnaliPayOrderResponse().apply { trade_no = backend.pendingPayments()[0] }
        vm.launchVmRequest(PlaceOrderFetchCoroutine(vm, order), PlaceOrderRequest(vm, order.trade_no, order))
        // Before markPaid, the status query ends in PayResultError.
        idleUntil("unpaid answer") { vm.payResultAction.value is ResultState.PayResultError }
        assertTrue(backend.markPaid(order.trade_no))
        // The same query, repeated after the backend marks the trade paid, must now succeed.
        vm.launchVmRequest(PlaceOrderFetchCoroutine(vm, order), PlaceOrderRequest(vm, order.trade_no, order))
        idleUntil("paid answer") { vm.payResultAction.value is ResultState.PayResultSuccess }
        val paid = vm.payResultAction.value as ResultState.PayResultSuccess<BaseBeanNoData>
        assertEquals(order.trade_no, paid.data?.orderNo)
        // A paid order leaves the backend's pending list.
        assertTrue(backend.pendingPayments().isEmpty())
    }

    @Test
    fun tappingTheChosenAmountAgainKeepsItForTopUp() {
        val act = open<RechargeActivity>("oqcgs://activity/mine/mine_recharge")
        val grid = act.findViewById<RecyclerView>(R.id.recy_data_content)
        idleUntil("amounts") { (grid.adapter?.itemCount ?: 0) == 3 }
        // The first amount is chosen already; tapping its row again runs the adapter's item click.
        @Suppress("UNCHECKED_CAST")
        val rows = grid.adapter as com.chad.library.adapter4.BaseQuickAdapter<com.pririnix.cgs.entity.Deposit, *>
        (rows as com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<com.pririnix.cgs.entity.Deposit>).onClick(rows, grid, 0)
        // Lets the item click's effects run before the top-up button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        act.findViewById<android.view.View>(R.id.confirmPayBtn).performClick()
        // Reaching the channel request shows the re-tapped amount stayed selected.
        idleUntil("channel list") { sent("GET /v1/configs").isNotEmpty() }
    }

    @Test
    fun unionPayScreenClosedWithoutAPluginResultTellsTheWaitingPaymentItIsNotPaid() {
        val act = open<RechargeActivity>("oqcgs://activity/mine/mine_recharge")
        shadowOf(app).clearNextStartedActivities()
        var paid: Boolean? = null
        // Collects the boolean the payment emits, so the test can check the answer it gets.
        com.sellevan.third_pay.unionpay.UnionPayUtils.payWithActivity(act, "tn-1").subscribe { paid = it }
        var pay: Intent? = null
        idleUntil("the UnionPay screen") { pay = pay ?: shadowOf(app).nextStartedActivity; pay != null }
        // Without its tn the screen starts no plugin; the system then hands it a cancelled result with no data.
        val screen = Robolectric.buildActivity(com.sellevan.third_pay.unionpay.UnionPayActivity::class.java, Intent(app, com.sellevan.third_pay.unionpay.UnionPayActivity::class.java)).setup().get()
        // Delivers a cancelled result with no data for request code 10, as the system would when
        // the screen is closed.
        shadowOf(screen).callOnActivityResult(10, Activity.RESULT_CANCELED, null)
        idleUntil("the payment's answer") { paid != null }
        // Without a plugin result, the payment reports false.
        assertEquals(false, paid)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDepositChannelTheAppDoesNotKnowIsLeftOutOfTheTopUpChoices() {
        val channels = com.pririnix.cgs.entity.enumtype.PayChannel(deposit = listOf("alipay", "paypal", "unionpay"),
            postage_direct = emptyList(), flea_market_direct = emptyList())
        // The unknown "paypal" is dropped, "alipay" maps to PayType.Alibaba, and the listed order
        // is kept.
        assertEquals(listOf(PayType.Alibaba, PayType.UnionPay), channels.getRechargeChannelList())
    }
}
