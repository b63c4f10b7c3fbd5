/*
 * Exercises the welfare screens through their router paths under Robolectric: the energy zone and
 * points ledger, points goods and their exchange, and the exchange picker's limit. It also covers
 * the task centre, the coupon page and coupon picker, gift codes and the achievement centre. open
 * resolves a route to its started intent and builds that activity; idleUntil then waits on
 * requests recorded by sent and on what texts, shows and row read from the screen. Some flows must
 * run their helpers in order, such as openPointsGood before exchangeOne, or couponCounts
 * subscribing before a coupon page opens. A refusal is recognised by a fragment tagged "comment".
 */
package com.pririnix.cgs.ui.welfare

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
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pririnix.cgs.ui.mine.fragment.MineCouponFragment
import app.user.UserSession
import com.pririnix.cgs.R
import com.pririnix.cgs.tools.AppStart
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The welfare area (energy zone, points, tasks, coupons, gift code, achievements) through its routes. */
@RunWith(RobolectricTestRunner::class)
class WelfareAreaTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        freshBackendSignedIn()
    }

    /**
     * Each call consumes one activity start recorded by the shadow application, and null means
     * none is left.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private fun <T : Activity> open(route: String): T {
        com.therouter.TheRouter.build(route).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = next() ?: error("nothing opened for $route")
        // T is unchecked, so a wrong type argument fails only where the caller uses the result as
        // T.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches by substring across every TextView in the activity's window. For example, "兑换" also
     * matches any longer text that contains it.
     */
    private fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays a list out so that its rows exist, then gives the row at [position]. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // A position whose row would fall below the 4000-pixel height is never bound and ends in
        // the "no row" error.
        return list.findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position")
    }

    @Test
    fun welfarePageOpensByRouteAndItsLedgerButtonOpensThePointsLog() {
        val page = open<Activity>("oqcgs://activity/welfare")
        assertEquals("com.pririnix.cgs.ui.welfare.activity.WelfareActivity", page.javaClass.name)
        idleUntil("the energy zone requests") {
            // Both energy-zone requests are awaited before the ledger button is tapped, so the
            // page has started loading.
            sent("GET /v1/welfare/banners").isNotEmpty() && sent("GET /v1/welfare/search").isNotEmpty()
        }
        page.findViewById<View>(R.id.right).performClick()
        // The started ledger activity is only read as an intent, not built.
        shadowOf(Looper.getMainLooper()).idle()
        val ledger = next()
        assertEquals("com.pririnix.cgs.ui.mine.activity.ConsumeDetailsActivity", ledger?.component?.className)
    }

    /** Opens the points good from the welfare page's list, as a user taps it. */
    private fun openPointsGood(): Activity {
        val page = open<Activity>("oqcgs://activity/welfare")
        val list = page.findViewById<RecyclerView>(R.id.rvConvertData)
        // row throws if the list has no items, so items are awaited before row 0 is tapped.
        idleUntil("the points goods") { (list.adapter as BaseQuickAdapter<*, *>).items.isNotEmpty() }
        row(list, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = next() ?: error("the good opened nothing")
        assertEquals("com.pririnix.cgs.ui.welfare.activity.PointsDetailActivity", intent.component?.className)
        val detail = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The tapped good's detail must be requested with id 401 and type=1. The stamp text shows
        // the response was drawn.
        idleUntil("the detail") { sent("GET /v1/points/detail/401?type=1").isNotEmpty() }
        idleUntil("the stamps the good counts for") { shows(detail, "可抵1张邮票") }
        return detail
    }

    private fun exchangeOne(detail: Activity) {
        idleUntil("the exchange button") { shows(detail, "兑换") }
        // The exchange button only opens a dialog. Only the dialog's confirm button sends the
        // redeem, so both taps are needed before the POST appears.
        detail.findViewById<View>(R.id.oqs_ext_btn_view).performClick()
        idleUntil("the exchange dialog") { detail.window.decorView.findViewById<View>(R.id.confirm_btn_view) != null }
        detail.window.decorView.findViewById<View>(R.id.confirm_btn_view).performClick()
        idleUntil("the redeem") { sent("POST /v1/points/redeem/401").isNotEmpty() }
    }

    @Test
    fun pointsGoodIsExchangedForPoints() {
        // The balance is the only setting that differs between this test and the refusal test,
        // which sets 50 points.
        backend.setPoints("13800000000", 500)
        val detail = openPointsGood()
        exchangeOne(detail)
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "兑换成功" }
    }

    @Test
    fun pointsExchangeWithTooFewPointsIsRefused() {
        backend.setPoints("13800000000", 50)
        val detail = openPointsGood() as AppCompatActivity
        exchangeOne(detail)
        // The refusal is the "comment" dialog. The toast check rules out a success shown alongside
        // it.
        idleUntil("the refusal") { detail.supportFragmentManager.findFragmentByTag("comment") != null }
        assertTrue(ShadowToast.getTextOfLatestToast() != "兑换成功")
    }

    @Test
    fun theExchangeCountStopsAtWhatIsLeftOfThePersonalLimit() {
        val picker = com.pririnix.cgs.widget.ExchangeLayout(app)
        // Five taps cannot pass the 5 − 1 = 4 exchanges left of the personal limit. The taps past
        // that point are refused with the limit toast, so the count ends at 4.
        picker.data = com.pririnix.cgs.widget.ExchangeLayout.ExchangeBean(0, 100, 5, 50, 1, 0) // 1 of 5 redeemed
        repeat(5) { picker.findViewById<View>(R.id.iv_add).performClick() }
        assertEquals(4, picker.mBuyCount)
        assertEquals("请勿超出限购数量", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun levelPrizesNewbieZoneAndRedrawEventOpenByRouteAndLoad() {
        val levels = open<Activity>("oqcgs://activity/mine/mine_level_prize")
        assertEquals("com.pririnix.cgs.ui.mine.activity.LevelPeizeActivity", levels.javaClass.name)
        idleUntil("the levels") { sent("GET /v1/levels").isNotEmpty() }
        val noob = open<Activity>("oqcgs://activity/mine/noob")
        assertEquals("com.pririnix.cgs.ui.oqs.activity.OqsNoobMainActivity", noob.javaClass.name)
        // Signing up comes first; the deposit tasks load once it succeeds.
        idleUntil("the newbie tasks") { sent("POST /v1/noob/signup").isNotEmpty() && sent("GET /v1/noob/deposit/tasks").isNotEmpty() }
        idleUntil("the deposit tiers and their prizes") { shows(noob, "首充6元") && shows(noob, "满20减5") }
        val redraw = open<Activity>("oqcgs://activity/mine/redraw_card")
        assertEquals("com.pririnix.cgs.ui.online_event.redrawcard.RedrawCardActivity", redraw.javaClass.name)
        idleUntil("the redraw tasks") { sent("GET /v2/re-pick/task").isNotEmpty() }
        val list = open<Activity>("oqcgs://activity/mine/welfare_list")
        assertEquals("com.pririnix.cgs.ui.welfare.activity.WelfareListActivity", list.javaClass.name)
        // its answer fills the list; landed after the test, it would run in the next test's start
        idleUntil("the energy boxes") { (list.findViewById<RecyclerView>(R.id.rvEnergyData).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun energyLedgerListsTheEnergyLog() {
        val ledger = open<Activity>("oqcgs://activity/mine/mine_consume_details")
        ledger.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.consumeVP).setCurrentItem(2, false) // 能量值
        idleUntil("the energy log") { sent("GET /v1/me/luck/logs").isNotEmpty() && shows(ledger, "新人礼包") }
    }

    @Test
    fun taskCentreListsTasksAndClaimsAFinishedOne() {
        val centre = open<Activity>("oqcgs://activity/mine/mine_task_center")
        val list = centre.findViewById<RecyclerView>(R.id.taskRecycleView)
        // Row 0 is a header, so itemCount > 1 means at least one task row has arrived.
        idleUntil("the tasks") { sent("GET /v1/tasks").isNotEmpty() && (list.adapter?.itemCount ?: 0) > 1 }
        // Row 0 is the points header; task 1 (每日签到) is finished and can be claimed.
        val task = row(list, 1)
        assertTrue(texts(task).contains("每日签到"))
        task.findViewById<View>(R.id.taskBtn).performClick()
        // The claim is sent with the task id in the path.
        idleUntil("the claim") { sent("POST /v1/task/1/receive").isNotEmpty() }
        // A second tasks request shows the list reloads after a successful claim.
        idleUntil("the reload") { sent("GET /v1/tasks").size >= 2 }
    }

    @Test
    fun claimingAnUnfinishedTaskIsRefusedByTheServer() {
        val centre = open<AppCompatActivity>("oqcgs://activity/mine/mine_task_center")
        idleUntil("the tasks") { sent("GET /v1/tasks").isNotEmpty() }
        val model = androidx.lifecycle.ViewModelProvider(centre)[com.pririnix.cgs.ui.mine.viewmodel.TaskCenterViewModel::class.java]
        // The claim for task 2 is sent straight through the view model.
        model.finishTask(2)
        idleUntil("the refusal") { centre.supportFragmentManager.findFragmentByTag("comment") != null }
        // The tasks count staying at one shows a refused claim does not reload the list.
        assertEquals(1, sent("GET /v1/tasks").size)
    }

    /** The tab counts (all, common, exclusive) that a coupon page posts after its load. */
    private fun couponCounts(): () -> MineCouponFragment.MineCouponEvent? {
        var last: MineCouponFragment.MineCouponEvent? = null
        // observeForever needs no lifecycle owner. Subscribing before a coupon page opens catches
        // the count that page posts after its load.
        LiveEventBus.get<MineCouponFragment.MineCouponEvent>("CouponCount").observeForever { last = it }
        // The returned lambda gives the latest event seen, or null until one arrives.
        return { last }
    }

    @Test
    fun couponsPageLoadsTheCouponsAndCountsEachTab() {
        val counts = couponCounts()
        val page = open<AppCompatActivity>("oqcgs://activity/mine/mine_coupon")
        assertEquals("com.pririnix.cgs.ui.mine.activity.MineCouponActivity", page.javaClass.name)
        idleUntil("the coupons") { sent("GET /v1/me/coupons").isNotEmpty() && counts() != null }
        // Seeded: 满20减5 (common) and a postage coupon; no exclusive one.
        assertEquals(listOf(2, 2, 0), counts()!!.let { listOf(it.allNum, it.commonNum, it.exclusiveNum) })
    }

    /** The coupon picker as a buy sheet opens it, for a price in cents. */
    private fun couponPicker(price: Long): Activity {
        com.therouter.TheRouter.build("oqcgs://activity/mine/me_coupon")
            .withSerializable("condition", com.pririnix.cgs.entity.CouponCondition(allowCommon = true, price = price, id = 101)).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = next() ?: error("the picker did not open")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * The items mix a CouponHeaderItem at index 0 with coupon beans after it.
     */
    private fun pickerRows(a: Activity) = (a.findViewById<RecyclerView>(R.id.rvData).adapter as BaseQuickAdapter<*, *>).items

    @Test
    fun couponPickerSplitsUsableCouponsAndSendsThePickedOne() {
        var picked: Any? = null
        // The picker reports its pick on the "result" channel, so the observer is registered
        // before the picker opens.
        LiveEventBus.get<Any>("result").observeForever { picked = it }
        val picker = couponPicker(3000)
        idleUntil("the coupons") { sent("GET /v1/me/coupons").isNotEmpty() && pickerRows(picker).isNotEmpty() }
        val rows = pickerRows(picker)
        assertEquals("可用优惠券", (rows[0] as app.order.adapter.CouponHeaderItem).tipText())
        // Row 0 is the header, so row 1 is the first usable coupon. Tapping its background posts
        // it and finishes the picker.
        row(picker.findViewById(R.id.rvData), 1).findViewById<View>(R.id.couponBgImg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("满20减5", (picked as com.pririnix.cgs.entity.CouponResponseBean.CouponsBean).name)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun couponBelowItsThresholdIsListedAsUnusable() {
        // A price of 0 meets no coupon's threshold, so the header reads as unusable and no coupon
        // has enable true.
        val picker = couponPicker(0)
        idleUntil("the coupons") { pickerRows(picker).isNotEmpty() }
        val rows = pickerRows(picker)
        assertEquals("不可用优惠券", (rows[0] as app.order.adapter.CouponHeaderItem).tipText())
        assertTrue(rows.drop(1).all { (it as com.pririnix.cgs.entity.CouponResponseBean.CouponsBean).enable != true })
    }

    @Test
    fun giftCodeIsRedeemedAndItsCouponArrives() {
        val page = open<Activity>("oqcgs://activity/mine/gift_exchange")
        idleUntil("the tips") { sent("GET /v1/tips/configs").isNotEmpty() && page.findViewById<TextView>(R.id.exchangeTip).text.contains("兑换说明") }
        // The spaces around the code stay in the input and the redeem is still sent. The next test
        // shows that an input of only spaces sends nothing.
        page.findViewById<EditText>(R.id.exchangeCodeInput).setText("  CGS2024 ")
        page.findViewById<View>(R.id.exchangeBtn).performClick()
        idleUntil("the redeem") { sent("POST /v1/me/redeem").isNotEmpty() }
        idleUntil("the prize popup") { shows(page, "兑换成功") } // the envelope's receives
        // Subscribing after the redeem and before the coupon page opens catches that page's count:
        // 3 is the two seeded coupons plus the one from the code.
        val counts = couponCounts()
        open<Activity>("oqcgs://activity/mine/mine_coupon")
        idleUntil("the new coupon") { counts()?.allNum == 3 }
    }

    @Test
    fun badGiftCodeShowsTheServerMessageAndBlankIsNotSent() {
        val page = open<AppCompatActivity>("oqcgs://activity/mine/gift_exchange")
        page.findViewById<EditText>(R.id.exchangeCodeInput).setText("   ")
        page.findViewById<View>(R.id.exchangeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The blank input is stopped with a toast before any request is made.
        assertEquals("请输入正确的兑换码", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("POST /v1/me/redeem").isEmpty())
        // The main looper clock moves on one second before the second tap, so anything scheduled
        // within that time runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.findViewById<EditText>(R.id.exchangeCodeInput).setText("NOPE")
        page.findViewById<View>(R.id.exchangeBtn).performClick()
        idleUntil("the error dialog") { page.supportFragmentManager.findFragmentByTag("comment") != null }
        // One redeem in total: none for the blank input and one for "NOPE".
        assertEquals(1, sent("POST /v1/me/redeem").size)
    }

    @Test
    fun achievementCentreShowsStagesAndClaimsAReachedLevel() {
        val centre = open<Activity>("oqcgs://activity/achi_center")
        assertEquals("com.pririnix.cgs.ui.cjzx.AchiCenterActivity", centre.javaClass.name)
        idleUntil("the stage") { sent("GET /v1/regulation/portal").isNotEmpty() && shows(centre, "扭蛋达人") }
        assertTrue(shows(centre, "领取"))
        // Row 0 is the reached level, and its button claims task 301 with type=7.
        row(centre.findViewById(R.id.achieveRecy), 0).findViewById<View>(R.id.btnAchieve).performClick()
        idleUntil("the claim") { sent("POST /v1/task/301/receive?type=7").isNotEmpty() }
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "领取成功" }
        // The list reloads and moves on to the next level, not yet reached.
        idleUntil("the next level") { sent("GET /v1/regulation/portal").size >= 2 && shows(centre, "去完成") }
    }

    @Test
    fun achievementStageOpensItsLevelsPopup() {
        val centre = open<Activity>("oqcgs://activity/achi_center")
        idleUntil("the stage") { shows(centre, "扭蛋达人") }
        // Tapping the row itself, not its button, opens the popup. The popup's close view
        // appearing in the window shows it is up.
        row(centre.findViewById(R.id.achieveRecy), 0).performClick()
        idleUntil("the levels popup") { centre.window.decorView.findViewById<View>(R.id.achieveDialogClose) != null }
    }
}
