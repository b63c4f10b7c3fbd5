package com.pririnix.cgs.ui.chiguji

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.SettingsStore
import app.user.UserSession
import app.util.LoadingManager
import app.util.MoneyFormatter
import app.util.SoundManager
import app.util.TimeFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.popup.CgjDragPopup
import com.pririnix.cgs.popup.CgjResultPopup
import com.pririnix.cgs.popup.LottieAnimationPopup
import com.pririnix.cgs.popup.PlayEggDlgPopup
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.chiguji.activity.CgjActivity
import com.pririnix.cgs.widget.PayLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The gacha machine through its route against the backend stand-in (seeded user 13800000000, machine 101). */
@RunWith(RobolectricTestRunner::class)
class CgjAreaTest {
    /**
     * Read through a getter so each use gets the current test's application, not one held from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        freshBackendSignedIn()
    }

    private fun <T : Activity> open(route: String): T {
        // Navigation only queues the start; idling the main looper lets the router run so the
        // intent is recorded.
        AppStart.navigate(app, route)
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the started intent instead of the route's target class, so the test builds
        // whatever activity the router chose; it fails at once if the route opened nothing.
        val intent: Intent = shadowOf(app).nextStartedActivity ?: error("nothing opened for $route")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * Flattens the tree depth first, the view itself before its children, so firstOrNull elsewhere
     * picks the outermost, earliest match.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only views attached under this activity's decor view are found; null means no such view is
     * in that tree right now.
     */
    private inline fun <reified T : View> Activity.popup(): T? = all(window.decorView).filterIsInstance<T>().firstOrNull()

    private fun Activity.texts() = all(window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** Opens machine 101 and waits for its detail. */
    private fun machine(): CgjActivity {
        val act = open<CgjActivity>("oqcgs://activity/cgj?IPid=101")
        // The title's prefix is compared rather than the whole text, because the full title
        // (checked in the first test) has more after the prefix.
        idleUntil("machine detail") { act.findViewById<TextView>(R.id.tvTitle).text.startsWith("星河扭蛋机·初遇") }
        return act
    }

    private fun RecyclerView.laidOut(): RecyclerView {
        // Width is fixed at 1080 and height capped at 1920, so only rows that fit within that
        // height get view holders.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        // RecyclerView creates view holders only during layout; without this,
        // findViewHolderForAdapterPosition would return null and the callers' !! would fail.
        layout(0, 0, 1080, measuredHeight)
        return this
    }

    /** Taps x1, agrees (today's flag), picks the pay row named [pay] in the sheet and confirms. */
    private fun buyOne(act: CgjActivity, pay: String) {
        // The key is today's date plus a suffix, so the agreement flag set here holds for today
        // only.
        SettingsStore.putValue(TimeFormatter.todayDate() + "gachaAgree", true)
        act.findViewById<View>(R.id.ivBuy1).performClick()
        idleUntil("pay sheet") { act.popup<PlayEggDlgPopup>() != null }
        val sheet = act.popup<PlayEggDlgPopup>()!!
        val rows = sheet.findViewById<PayLayout>(R.id.psv_view).findViewById<RecyclerView>(R.id.payDialogRecy)
        // Waits for more than one channel, so the row lookup below runs against the loaded list
        // and not a partial one.
        idleUntil("pay channels") { (rows.adapter?.itemCount ?: 0) > 1 }
        // indexOfFirst gives -1 if no row has that name, and the !! below then fails the test.
        val index = (rows.adapter as PayLayout.PayChannelAdapter).items.indexOfFirst { it.payName == pay }
        rows.laidOut().findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Checks that the tap really changed the sheet's selection before committing, so a wrong
        // channel fails here and not at the backend.
        assertEquals(pay, sheet.findViewById<PayLayout>(R.id.psv_view).selectedPayType.payTypeDesc)
        sheet.findViewById<View>(R.id.commit_btn_view).performClick()
    }

    @Test
    fun routeOpensTheMachineWithItsDetail() {
        val act = machine()
        assertTrue(sent("GET /v1/gacha/machine/101").isNotEmpty())
        assertEquals("星河扭蛋机·初遇 共3款", act.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun buyOneIsDrawnOnlyOnceThePaymentIsPaid() {
        val act = machine()
        buyOne(act, pay = "支付宝支付")
        idleUntil("a pending order") {
            // The terms dialog of a first direct payment is agreed to.
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.performClick()
            backend.pendingPayments().isNotEmpty()
        }
        // Exactly one buy request: a second would mean the confirm or the dialog had started the
        // order twice.
        assertEquals(1, sent("POST /v2/direct/buy/machine/101/alipay").size)
        val tradeNo = backend.pendingPayments()[0]
        // The pay SDK stand-in answers unpaid: the server's echo refuses and no result shows.
        val pay = ViewModelProvider(act)[PayBehaviorViewModel::class.java]
        pay.playEgg(tradeNo)
        idleUntil("the unpaid echo") { sent("GET /v1/gacha/bought/echo").isNotEmpty() }
        // Gives a late popup time to show before the assertions below, so a null is not just the
        // draw being slow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNull(act.popup<CgjResultPopup>())
        assertNull(act.popup<LottieAnimationPopup>())
        // Paid (the test's own call): the same echo brings the drawn product.
        assertTrue(backend.markPaid(tradeNo))
        pay.playEgg(tradeNo)
        // The draw animation plays first; its end listener opens the result.
        idleUntil("animation or result") { act.popup<LottieAnimationPopup>() != null || act.popup<CgjResultPopup>() != null }
        act.popup<LottieAnimationPopup>()?.let { anim ->
            // Robolectric's window never tells the animation's drawable it is visible, so Lottie
            // holds the play back; shown here as a device does, it runs to its end listener.
            idleUntil("animation loaded") { anim.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.gachaAnimView).composition != null }
            anim.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.gachaAnimView).drawable.setVisible(true, false)
        }
        idleUntil("result after the animation") { act.popup<CgjResultPopup>() != null }
        assertNull(act.popup<LottieAnimationPopup>())
        // Both the animation and the pay sheet must be gone once the result shows.
        assertNull(act.popup<PlayEggDlgPopup>())
        val result = act.popup<CgjResultPopup>()!!
        idleUntil("drawn product") { (result.binding.buyResultContent.adapter?.itemCount ?: 0) == 1 }
        // "Go to cabinet" leads to the cabinet screen.
        shadowOf(app).clearNextStartedActivities()
        result.binding.ivTogoToy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.pririnix.cgs.ui.ixrino.activity.IxriNoActivity", shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** A balance draw: once its result is closed, the machine's stock and the balance are read again. */
    @Test
    fun aBalanceDrawShowsTheStockAndBalanceLeft() {
        val act = balanceDraw()
        // The stock and balance are read again only after dismissal, so the wait below starts only
        // after the result popup closes.
        act.popup<CgjResultPopup>()!!.dismiss()
        idleUntil("stock and balance less one draw") {
            // From the balance of 10000 set in balanceDraw, 9990 means one draw took 10 units of
            // user_gold.
            act.findViewById<TextView>(R.id.tvStore).text == "库存 99" && UserSession.liveUserInfo().value?.user_gold == 9990L
        }
    }

    @Test
    fun aCancelledPaymentLeavesNoLoadingDialog() {
        val act = machine()
        buyOne(act, pay = "支付宝支付")
        idleUntil("the cancelled payment") {
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.performClick()
            ShadowToast.getTextOfLatestToast() == "支付取消"
        }
        // Idling drains any pending fragment transaction, so a leftover loading dialog would still
        // be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(act.supportFragmentManager.findFragmentByTag("loading"))
    }

    /** The pay sheet's settlement may answer before the loading dialog's first frame: the dialog still goes. */
    @Test
    fun aSettlementAnsweredAtOnceLeavesNoLoadingDialog() {
        val act = machine()
        // Show and dismiss run back to back with no idle between them, so the dismiss arrives
        // before the show's transaction has run.
        with(LoadingManager) { act.show(); act.dismiss() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(act.supportFragmentManager.findFragmentByTag("loading"))
    }

    @Test
    fun payAgreementMustBeTickedBeforeBuying() {
        // Removed before the screen opens, so the commit below meets an unticked agreement.
        SettingsStore.remove(TimeFormatter.todayDate() + "gachaAgree")
        val act = machine()
        act.findViewById<View>(R.id.ivBuy1).performClick()
        idleUntil("pay sheet") { act.popup<PlayEggDlgPopup>() != null }
        act.popup<PlayEggDlgPopup>()!!.findViewById<View>(R.id.commit_btn_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请阅读并勾选底部协议", ShadowToast.getTextOfLatestToast())
        // Neither buy prefix (direct or balance) may have reached the backend once the agreement
        // toast shows.
        assertTrue(sent("POST /v2/direct/buy/").isEmpty() && sent("POST /v1/buy/").isEmpty())
    }

    @Test
    fun guestIsSentToTheLoginGuide() {
        // Logging out after setUp leaves the machine screen viewable but makes the buy tap a guest
        // action.
        UserSession.logout(false)
        val act = machine()
        // Cleared after the machine opens, so the next started activity is the one caused by the
        // tap.
        shadowOf(app).clearNextStartedActivities()
        act.findViewById<View>(R.id.ivBuy1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(act.popup<PlayEggDlgPopup>())
        assertEquals("com.pririnix.cgs.ui.login.activity.GuideLoginActivity", shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun favouriteIsStoredAndShown() {
        val act = machine()
        act.findViewById<View>(R.id.rbSc).performClick()
        // Both the request and the success toast are awaited, so the checkbox state below reflects
        // the server's answer.
        idleUntil("favourite") { sent("POST /v1/machine/101/favorite").isNotEmpty() && ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertTrue((act.findViewById<View>(R.id.rbSc) as android.widget.CompoundButton).isChecked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the repeat-click guard
        act.findViewById<View>(R.id.rbSc).performClick()
        // The second click toggles back, sending a DELETE on the same path.
        idleUntil("unfavourite") { sent("DELETE /v1/machine/101/favorite").isNotEmpty() && ShadowToast.getTextOfLatestToast() == "取消收藏成功" }
    }

    @Test
    fun threeDrawsTakeTheHeldCouponAndItsRowOpensThePicker() {
        val act = machine()
        // The coupon answer must be in before the x3 tap, so the sheet can take the held coupon
        // when it opens.
        idleUntil("the machine's coupons, answered") { act.mModel().getGachaMachineCouponMode.value is com.pririnix.cgs.base.ext.ResultState.Success }
        act.findViewById<View>(R.id.ivBuy3).performClick()
        idleUntil("pay sheet") { act.popup<PlayEggDlgPopup>() != null }
        val row = act.popup<PlayEggDlgPopup>()!!.findViewById<TextView>(R.id.tv_coupon_price)
        // MoneyFormatter formats the deduction the same way the row does, so the check does not
        // depend on the currency text.
        idleUntil("the 满20减5 deduction on 3 x 10 cents") { row.text.contains(MoneyFormatter.formatYuan(5)) }
        shadowOf(app).clearNextStartedActivities()
        act.popup<PlayEggDlgPopup>()!!.findViewById<View>(R.id.con_select_coupon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.pririnix.cgs.ui.goods.activity.MeCouponSelectActivity", shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun modeSwitchOpensTheDrawerAndRecordsAskForThisMachine() {
        val act = machine()
        act.findViewById<View>(R.id.ivSw).performClick()
        idleUntil("drawer") { act.popup<CgjDragPopup>() != null }
        idleUntil("the buy notice") { act.texts().any { it.startsWith("单抽￥") } } // 购买须知: the machine's description
        act.findViewById<View>(R.id.tvRecord).performClick()
        // The records request must carry this machine's id as sourceId, not only reach the records
        // path.
        idleUntil("prize records") { backend.requests().any { it.startsWith("GET /v2/gacha/records?") && it.contains("sourceId=101") } }
    }

    @Test
    fun goodsListShowsTheAllocationAndOpensAMachine() {
        val act = open<Activity>("oqcgs://activity/goodsList?IPid=101")
        val list = act.findViewById<RecyclerView>(R.id.rvGoodsListData)
        // All three conditions are needed: both requests feed the list, and the adapter count
        // shows it was filled.
        idleUntil("goods") { sent("GET /v1/search/allocation/101").isNotEmpty() && sent("POST /v2/feed/extra").isNotEmpty() && (list.adapter?.itemCount ?: 0) > 0 }
        // The list must hold an item of type 2; otherwise the index is -1 and the !! below fails.
        val idx = (list.adapter as goods.GoodsListAdapter).items.indexOfFirst { it.type == 2 }
        list.laidOut().findViewHolderForAdapterPosition(idx)!!.itemView.findViewById<View>(R.id.likeLayout).performClick()
        idleUntil("favourite") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        // Only the prefix is checked, as the path after it depends on the listed item's id.
        assertTrue(sent("POST /v1/machine/").isNotEmpty())
        // Waits past the repeat-click guard, so the item tap below is not swallowed as a second
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        shadowOf(app).clearNextStartedActivities()
        list.laidOut().findViewHolderForAdapterPosition(idx)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CgjActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    companion object {
        const val MOBILE = "13800000000"
    }

    @Test
    fun theDrawerGoodsPageListsTheMachineGoodsAndOpensOne() {
        val act = machine()
        act.findViewById<View>(R.id.ivSw).performClick()
        idleUntil("drawer") { act.popup<CgjDragPopup>() != null }
        act.popup<CgjDragPopup>()!!.findViewById<View>(R.id.tvGoodsDetail).performClick()
        // A function rather than a value, because the goods list appears only after the tap and
        // must be searched again on each poll.
        fun goods() = all(act.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rvGoodsData }
        idleUntil("the machine's three goods") { goods()?.adapter?.itemCount == 3 }
        goods()!!.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the goods detail") { act.popup<com.pririnix.cgs.popup.CgjGoodsDetailPopup>() != null }
    }

    /** A balance that changes while the pay sheet is open is redrawn on its row. */
    @Test
    fun aBalanceChangedWhileThePaySheetIsOpenIsShownOnItsRow() {
        // Set before the screen opens, so the sheet's balance row starts from 10000.
        UserSession.liveUserInfo().value = com.pririnix.cgs.base.db.room.entity.UserInfo(user_gold = 10000)
        SettingsStore.putValue(TimeFormatter.todayDate() + "gachaAgree", true)
        val act = machine()
        act.findViewById<View>(R.id.ivBuy1).performClick()
        idleUntil("pay sheet") { act.popup<PlayEggDlgPopup>() != null }
        val rows = act.popup<PlayEggDlgPopup>()!!.findViewById<PayLayout>(R.id.psv_view).findViewById<RecyclerView>(R.id.payDialogRecy)
        idleUntil("pay channels") { (rows.adapter?.itemCount ?: 0) > 1 }
        val index = (rows.adapter as PayLayout.PayChannelAdapter).items.indexOfFirst { it.payName == "账户余额" }
        fun shown() = rows.laidOut().findViewHolderForAdapterPosition(index)!!.itemView.findViewById<TextView>(R.id.payNum).text.toString()
        // The first call binds the balance row before the change, so the later check sees a rebind
        // and not a first bind.
        shown()
        // Ten rounds of 50 ms idle and a 20 ms sleep let the sheet's pending work settle before
        // the balance changes.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        UserSession.liveUserInfo().value = com.pririnix.cgs.base.db.room.entity.UserInfo(user_gold = 12345)
        shadowOf(Looper.getMainLooper()).idle()
        // The shown text is the failure message; MoneyFormatter gives the expected tail for 12345.
        assertTrue(shown(), shown().endsWith(MoneyFormatter.formatYuan(12345L)))
    }

    /** The sound pool's shadow, its played sounds cleared. */
    private fun sounds() = shadowOf(SoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
        .get(null) as android.media.SoundPool).apply { clearPlayed() }

    /** Sound on (the default): the draw's closing sound plays once it has loaded. */
    @Test
    fun aDrawPlaysItsSoundOnceLoaded() {
        val pool = sounds()
        balanceDraw()
        // The shadow plays a sound only once it is told the resource loaded; marking it loaded
        // here lets the queued play go through.
        pool.notifyResourceLoaded(R.raw.gacha_buy_result, true)
        assertTrue(pool.wasResourcePlayed(R.raw.gacha_buy_result))
    }

    /** Draws once from a balance of 10000 and gives the machine's screen, its result popup shown. */
    private fun balanceDraw(): CgjActivity {
        // The balance is seeded before the screen opens so the balance row can pay for a draw.
        UserSession.liveUserInfo().value = com.pririnix.cgs.base.db.room.entity.UserInfo(user_gold = 10000)
        val act = machine()
        buyOne(act, pay = "账户余额")
        idleUntil("animation or result") { act.popup<LottieAnimationPopup>() != null || act.popup<CgjResultPopup>() != null }
        // The animation popup may not appear; when it does, it is made visible so it runs to its
        // end listener, as in the paid test.
        act.popup<LottieAnimationPopup>()?.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.gachaAnimView)?.let { anim ->
            idleUntil("animation loaded") { anim.composition != null }
            anim.drawable.setVisible(true, false)
        }
        idleUntil("result") { act.popup<CgjResultPopup>() != null }
        return act
    }

    /** Draws once from the balance and gives the result popup's first cell, laid out. */
    private fun drawnCell(): View {
        val list = balanceDraw().popup<CgjResultPopup>()!!.binding.buyResultContent
        // Exactly one item is expected, as a single draw yields one product.
        idleUntil("drawn product") { (list.adapter?.itemCount ?: 0) == 1 }
        return list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** The drawn product's picture shows in its result cell. */
    @Test
    fun aDrawnProductShowsItsPicture() {
        assertEquals(View.VISIBLE, drawnCell().findViewById<View>(R.id.newBuyResultImg).visibility)
    }

    /** A gacha draw's product with a rarity (the stand-in sends "SR" or "R") shows it on its label. */
    @Test
    fun aDrawnProductShowsItsRarity() {
        val label = drawnCell().findViewById<TextView>(R.id.gachaLableImg)
        assertEquals(View.VISIBLE, label.visibility)
        // The label text is the failure message, so a wrong rarity shows in the report.
        assertTrue(label.text.toString(), label.text.toString() in listOf("SR", "R"))
    }

    /** The machine's goods carry no sellable flag, so their detail page shows no (blank) sell row. */
    @Test
    fun theGoodsDetailShowsNoSellRowForGoodsWithoutASellableFlag() {
        val act = machine()
        act.findViewById<View>(R.id.ivSw).performClick()
        idleUntil("drawer") { act.popup<CgjDragPopup>() != null }
        act.popup<CgjDragPopup>()!!.findViewById<View>(R.id.tvGoodsDetail).performClick()
        fun goods() = all(act.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rvGoodsData }
        idleUntil("the machine's three goods") { goods()?.adapter?.itemCount == 3 }
        goods()!!.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The viewpager is searched inside the popup only, so views of the same id elsewhere in
        // the window are not picked.
        fun page() = act.popup<com.pririnix.cgs.popup.CgjGoodsDetailPopup>()?.let { p -> all(p).firstOrNull { it.id == R.id.gachaItemViewpager } }
        // A non-empty name shows the page has been bound, so its visibilities below are final.
        idleUntil("the goods detail page") { page()?.findViewById<TextView>(R.id.shopNameDesc)?.text?.isNotEmpty() == true }
        // INVISIBLE, not GONE: the row keeps its space but shows nothing.
        assertEquals(View.INVISIBLE, page()!!.findViewById<View>(R.id.shopSell).visibility)
        assertEquals(View.INVISIBLE, page()!!.findViewById<View>(R.id.shopSellDesc).visibility)
    }

    /** Sound on (the default): a tap on the machine's picture plays its animation's opening sound once loaded. */
    @Test
    fun aTapOnTheMachinePicturePlaysItsOpeningSound() {
        val pool = sounds()
        val act = machine()
        // A tap on the picture opens the animation popup without any purchase.
        act.findViewById<View>(R.id.ivContent).performClick()
        idleUntil("animation") { act.popup<LottieAnimationPopup>() != null }
        val anim = act.popup<LottieAnimationPopup>()!!.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.gachaAnimView)
        idleUntil("animation loaded") { anim.composition != null }
        // Made visible so the animation starts; the pool is then told the opening sound loaded, so
        // the queued play goes through.
        anim.drawable.setVisible(true, false)
        pool.notifyResourceLoaded(R.raw.cgj_open_anim, true)
        assertTrue(pool.wasResourcePlayed(R.raw.cgj_open_anim))
    }
}
