package com.pririnix.cgs.ui.oqs

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.alrofen.AlroFenAdapter
import app.ui.SettingsStore
import app.user.UserSession
import app.util.SoundManager
import app.util.TimeFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.ResultState
import com.pririnix.cgs.entity.UnaliPayOrderResponse
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.popup.LottieAnimationPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.OqiBuyPopup
import com.pririnix.cgs.popup.YiFanResultPopup
import com.pririnix.cgs.ui.oqs.activity.AlroFenActivity
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.enumtype.AlroFenLotteryType
import com.pririnix.cgs.entity.enumtype.AlroFenTabType
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.oqs.fragment.OqsCommonFragment
import com.pririnix.cgs.ui.oqs.viewmodel.AlroFenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The yifan box tab against the backend stand-in, then the price rule its buying rests on. */
@RunWith(RobolectricTestRunner::class)
class OqsAreaTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        backend.reset()
        UserSession.logout(false)
        // The buy sheet's agreement is remembered for the day; each test starts without it.
        SettingsStore.remove("${TimeFormatter.todayDate()}yifanAgree")
        shadowOf(app).clearNextStartedActivities()
    }

    /** The tab as MainActivity hosts it: banner, tags and the first page of boxes from the server. */
    @Test
    fun oqsTabLoadsTagsBannerAndBoxes() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = OqsCommonFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The banner, tag and list requests go out at once: each is waited for.
        idleUntil("the box list") { sent("GET /v2/yifan/list").isNotEmpty() }
        idleUntil("the banner") { sent("GET /v1/yifan/banners").isNotEmpty() }
        idleUntil("the tags") { sent("GET /v1/yifan/ip/config").isNotEmpty() }
        val rv = host.findViewById<RecyclerView>(R.id.recycler_view)
        // The rows come only after the extra data (favourites) for their ids: 3 boxes plus the load-more row.
        idleUntil("rows") { sent("POST /v1/yifan/extra").isNotEmpty() && (rv.adapter?.itemCount ?: 0) >= 3 }
    }

    /** The pre-filtered list through its route: the tag it is opened with goes to the server. */
    @Test
    fun oqiListRouteSendsItsTag() {
        com.therouter.TheRouter.build("oqcgs://activity/oqi_list").withString("tag", "热门").withString("title", "热门").navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity ?: error("nothing opened")
        assertEquals("com.pririnix.cgs.ui.oqs.activity.OqiListActivity", intent.component?.className)
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
        idleUntil("the box list") { sent("GET /v2/yifan/list").isNotEmpty() }
        assertTrue(backend.requests().toString(), sent("GET /v2/yifan/list").first().contains("tag="))
    }

    /** Favourite and unfavourite go to the server once logged in. */
    @Test
    fun favouriteIsSentForTheBox() {
        UserSession.saveToken(1, backend.tokenFor("13800000000"), System.currentTimeMillis() / 1000 + 3600)
        val vm = AlroFenViewModel()
        vm.addFavorite(7)
        idleUntil("the favourite") { sent("POST /v1/yifan/7/favorite").isNotEmpty() }
        vm.deleteFavorite(7)
        idleUntil("the unfavourite") { sent("DELETE /v1/yifan/7/favorite").isNotEmpty() }
    }

    /** Error paths: a failed list answer asks for no extra data and shows no rows; a favourite without a session fails. */
    @Test
    fun failedListAndFavouriteWithoutSession() {
        backend.failNext("/v2/yifan/list", 200, 500, "busy")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, OqsCommonFragment()).commitNow()
        idleUntil("the box list") { sent("GET /v2/yifan/list").isNotEmpty() }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(sent("POST /v1/yifan/extra").isEmpty())
        assertEquals(0, host.findViewById<RecyclerView>(R.id.recycler_view).adapter?.let { it.itemCount - 1 }?.coerceAtLeast(0) ?: 0)

        backend.setStrictAuth(true)
        val vm = AlroFenViewModel()
        vm.addFavorite(7)
        idleUntil("the refusal") { vm.addFavoriteModel.value is com.pririnix.cgs.base.ext.ResultState.Error }
        backend.setStrictAuth(false)
    }

    private fun login() {
        val end = System.currentTimeMillis() + 5000
        while (!com.therouter.router.initedRouteMap && System.currentTimeMillis() < end) Thread.sleep(10)
        UserSession.saveToken(1, backend.tokenFor("13800000000"), System.currentTimeMillis() / 1000 + 3600)
    }

    /** Opens box 201 through its route (as a banner's oqcgs://activity/mine/o_qi?alroFenId=201 does). */
    private fun openBox(): AlroFenActivity {
        login()
        AppStart.navigate(app, "oqcgs://activity/mine/o_qi?alroFenId=201")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity ?: error("nothing opened")
        assertEquals(AlroFenActivity::class.java.name, intent.component?.className)
        val act = Robolectric.buildActivity(AlroFenActivity::class.java, intent).setup().get()
        idleUntil("detail, coupons and play config") {
            sent("GET /v1/yifan/box/201").isNotEmpty() && sent("GET /v1/yifan/box/201/coupon").isNotEmpty() &&
                sent("GET /v1/yifan/box/201/profile").isNotEmpty() && act.currentBox != null && act.couponResBean != null
        }
        return act
    }

    @Test
    fun prizesAndTabsWorkWhenTheDetailComesBeforeTheFirstLayout() {
        login()
        AppStart.navigate(app, "oqcgs://activity/mine/o_qi?alroFenId=201")
        shadowOf(Looper.getMainLooper()).idle()
        val act = Robolectric.buildActivity(AlroFenActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the answer is back before the clock lets the list lay out its header (a fast network)
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent("GET /v1/yifan/box/201").isNotEmpty() && act.currentBox != null)
        idleUntil("the prize grid") { (act.findViewById<RecyclerView>(R.id.alroFenConRecy)?.adapter?.itemCount ?: 0) == 4 }
        act.findViewById<View>(R.id.tv_probability).performClick()
        assertEquals(AlroFenTabType.PROBABILITY, act.tabType)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified T : View> popup(act: Activity): T? =
        (act.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<T>().lastOrNull()

    /** Buy one draw: the bottom button opens OqiBuyPopup once the pay channels are in. */
    private fun openBuyPopup(act: AlroFenActivity): OqiBuyPopup {
        act.findViewById<View>(R.id.iv_buy_one).performClick()
        idleUntil("the buy sheet") { popup<OqiBuyPopup>(act)?.findViewById<RecyclerView>(R.id.payDialogRecy)?.childCount ?: 0 >= 3 }
        return popup<OqiBuyPopup>(act)!!
    }

    private fun payRow(sheet: OqiBuyPopup, name: String): View {
        val rows = sheet.findViewById<RecyclerView>(R.id.payDialogRecy)
        val all = (0 until rows.childCount).map { rows.getChildAt(it) }
        return all.firstOrNull { texts(it).contains(name) } ?: error("no $name row in ${all.map { texts(it) }}")
    }

    /** Marks the pending order paid and checks it as the app does after its pay SDK answers: the animation, then the result. */
    private fun paidResult(act: AlroFenActivity): YiFanResultPopup {
        val vm = ViewModelProvider(act)[PayBehaviorViewModel::class.java]
        val order = UnaliPayOrderResponse().apply { trade_no = backend.pendingPayments()[0] }
        assertTrue(backend.markPaid(order.trade_no))
        vm.orderCheck(order)
        return shownResult(act)
    }

    /** The draw animation played to its end, then the result popup it opens. */
    private fun shownResult(act: AlroFenActivity): YiFanResultPopup {
        idleUntil("the draw animation") { popup<LottieAnimationPopup>(act) != null }
        val anim = popup<LottieAnimationPopup>(act)!!.findViewById<LottieAnimationView>(R.id.gachaAnimView)
        // Robolectric's window never tells the animation's drawable it is visible, so Lottie holds
        // the play back; shown here as a device does, it runs to its end listener.
        idleUntil("animation loaded") { anim.composition != null }
        anim.drawable.setVisible(true, false)
        idleUntil("the result popup") { popup<YiFanResultPopup>(act)?.isShow == true }
        return popup<YiFanResultPopup>(act)!!
    }

    private fun agreement() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull()

    /** Agrees, picks Alipay and buys: the stand-in SDK answers unpaid. */
    private fun buyDirect(act: AlroFenActivity, sheet: OqiBuyPopup) {
        sheet.findViewById<View>(R.id.viewCheck).performClick()
        payRow(sheet, "支付宝支付").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<View>(R.id.commit_btn_view).performClick()
        idleUntil("the direct buy and its agreement dialog") {
            sent("POST /v2/direct/buy/yifan/201/app/alipay").isNotEmpty() && agreement()?.isShowing == true
        }
        agreement()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("the unpaid answer") { ShadowToast.getTextOfLatestToast() == "支付取消" }
    }

    @Test
    fun boxDetailOpensByRouteAndShowsTheBox() {
        val act = openBox()
        assertEquals(201L, act.yiFanId)
        assertEquals("欧气赏·繁星", act.currentBox?.name)
        // The header row of the detail list shows the box name.
        idleUntil("the box name in the header row") {
            act.findViewById<TextView>(R.id.tv_title)?.let { it.isShown && it.text.toString() == "欧气赏·繁星" } == true
        }
        // The server's draw types (1, 5, 10) become the enabled buy buttons.
        val one = act.findViewById<View>(R.id.iv_buy_one)
        assertTrue(one.isEnabled)
        assertEquals("1", one.tag)
        assertEquals("10", act.findViewById<View>(R.id.iv_buy_ten).tag)
        idleUntil("the extra data") { sent("POST /v1/yifan/extra").isNotEmpty() } // sent with the play config
    }

    @Test
    fun favouriteFromTheDetailHeartTogglesOnTheServer() {
        val act = openBox()
        act.findViewById<View>(R.id.iv_detail_like).performClick()
        idleUntil("favourite") { sent("POST /v1/yifan/201/favorite").isNotEmpty() && act.findViewById<View>(R.id.iv_detail_like).isSelected }
        assertTrue(backend.requests().toString(), sent("GET /v1/me/favorite/yifan").isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the heart ignores a second tap within the click guard
        act.findViewById<View>(R.id.iv_detail_like).performClick()
        idleUntil("unfavourite") { sent("DELETE /v1/yifan/201/favorite").isNotEmpty() && !act.findViewById<View>(R.id.iv_detail_like).isSelected }
    }

    @Test
    fun buyingWithoutLoginGoesToTheLoginGuide() {
        val act = openBox()
        UserSession.logout(false)
        shadowOf(app).clearNextStartedActivities()
        act.findViewById<View>(R.id.iv_buy_one).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.pririnix.cgs.ui.login.activity.GuideLoginActivity", shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(sent("GET /v1/configs").isEmpty() || popup<OqiBuyPopup>(act) == null)
    }

    /** The buy sheet: agreement gate, then a direct (Alipay) buy stays unpaid until the stand-in is marked paid; then the result shows. */
    @Test
    fun buyThroughTheSheetNeedsAgreementAndStaysUnpaidUntilPaid() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        val act = openBox()
        val sheet = openBuyPopup(act)
        idleUntil("settlement") { sent("POST /v1/cart/settlement/201").isNotEmpty() }
        sheet.findViewById<View>(R.id.commit_btn_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请阅读并勾选底部协议", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShow)

        buyDirect(act, sheet)
        assertFalse(sheet.isShow)
        assertEquals(1, backend.pendingPayments().size)
        assertTrue(sent("GET /v1/yifan/bought/echo").isEmpty())

        // What the app does once a pay SDK reports back: the order status, then the yifan result.
        val vm = ViewModelProvider(act)[PayBehaviorViewModel::class.java]
        val order = UnaliPayOrderResponse().apply { trade_no = backend.pendingPayments()[0] }
        val before = sent("GET /v1/pay/order/${order.trade_no}/status").size
        vm.orderCheck(order)
        idleUntil("the unpaid status") { sent("GET /v1/pay/order/${order.trade_no}/status").size > before }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(sent("GET /v1/yifan/bought/echo").isEmpty())
        assertTrue(popup<YiFanResultPopup>(act) == null)

        paidResult(act)
        assertTrue(sent("GET /v1/yifan/bought/echo").isNotEmpty())
        assertEquals(1, popup<YiFanResultPopup>(act)!!.mBuyResult.result.size)
        assertNull(act.supportFragmentManager.findFragmentByTag("loading")) // the buy's loading dialog went with the answer
    }

    /** One-tap sell-back from the result: the drawn item goes back to the server and is marked sold. */
    @Test
    fun resultPopupSellsBackTheDraw() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        val act = openBox()
        buyDirect(act, openBuyPopup(act))
        val result = paidResult(act)
        val drawn = result.mBuyResult.result[0]
        result.binding.ivTogoTest.performClick()
        idleUntil("the sell-back confirm") { popup<NoticePopup>(act)?.isShow == true }
        popup<NoticePopup>(act)!!.binding.confirmBtnView.performClick()
        idleUntil("the sell-back") { sent("POST /v1/cabinet/sell").isNotEmpty() && drawn.isSelled }
        assertTrue(backend.requests().toString(), sent("POST /v1/cabinet/sell").size == 1)
    }

    /** Closing the result reloads the box, and the loading shown for it goes when the box comes. */
    @Test
    fun closingTheResultReloadsTheBoxWithoutLeavingTheLoading() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        val act = openBox()
        buyDirect(act, openBuyPopup(act))
        val result = paidResult(act)
        val before = sent("GET /v1/yifan/box/201").size
        result.binding.toGoBuy.performClick()
        idleUntil("the reload, loading gone") { sent("GET /v1/yifan/box/201").size > before &&
            act.supportFragmentManager.fragments.none { it is com.pririnix.cgs.popup.LoadingFragment } }
    }

    /** A balance buy of 5 (1赏 twice): the result shows the repeat once as X 2 with its picture, and the reloaded box has 75 left and 5 records. */
    @Test
    fun balanceBuyGroupsRepeatsAndUsesUpThePrizes() {
        val act = openBox()
        ViewModelProvider(act)[PayBehaviorViewModel::class.java].selectYiFanBuy(201, 5, com.pririnix.cgs.entity.enumtype.PayType.Balance, -1)
        val result = shownResult(act)
        assertTrue(texts(result).toString(), texts(result).contains("X 2"))
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.newBuyResultImg).visibility) // the prize's picture shows
        result.binding.toGoBuy.performClick()
        idleUntil("the reloaded box") { act.currentBox?.quantity == 75 }
        act.mModel().getYiFanRecordDetail(201, 0)
        idleUntil("the records") { (act.mModel().getYiFanRecordDetailMode.value as? ResultState.Success)?.data?.yifan_records?.size == 5 }
    }

    /** 去看看 on a box with no next one (next_box_id -1) says so and asks for nothing. */
    @Test
    fun toNewWithoutANextBoxSaysSo() {
        val act = openBox()
        act.findViewById<View>(R.id.btn_to_new).performClick()
        idleUntil("the notice") { popup<NoticePopup>(act)?.let { texts(it).any { t -> t.startsWith("抱歉，暂时没有新场次") } } == true }
        assertTrue(backend.requests().toString(), sent("GET /v1/yifan/box/-1").isEmpty() && sent("GET /v1/yifan/box/0").isEmpty())
    }

    /** Price rule: N draws cost N times the unit; "all" counts only ordinary products, hidden boxes use their quantity. */
    @Test
    fun payMoneyAndCountRule() {
        val vm = AlroFenViewModel()
        val box = OuQiClassifyBox().apply { price = 200 }
        assertEquals(Triple(600, 600, 3), vm.getPayMoneyAndCount(box, AlroFenLotteryType.TYPE_3))
        assertEquals(Triple(0, 0, 0), vm.getPayMoneyAndCount(box, AlroFenLotteryType.TYPE_ALL))
        box.luck = 5
        assertEquals(500 * 3, vm.getPayMoneyAndCount(box, AlroFenLotteryType.TYPE_3).first)
    }

    /** A prize rarer than one in a hundred thousand shows its chance as a plain decimal, not in exponent form. */
    @Test
    fun aTinyProbabilityShowsAsAPlainPercentage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = AlroFenAdapter()
        val rv = RecyclerView(host).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host); this.adapter = adapter }
        adapter.submitList(listOf(com.pririnix.cgs.entity.Product().apply { itemType = 2; name = "隐藏款"; probability = 0.000005 }))
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        assertEquals("0.0005%", rv.getChildAt(0).findViewById<TextView>(R.id.proRewardPro).text.toString())
    }

    /** The buy sheet's tip from the server: a 【】 note that is not the "谨慎】" warning shows as sent. */
    @Test
    fun buyTipWithABracketButNoWarningShows() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tips = com.google.gson.Gson().fromJson("""{"ichiban_before_buy":"购买前请阅读【购买须知】"}""",
            com.pririnix.cgs.entity.TipsConfigsResponse::class.java)
        assertEquals("购买前请阅读【购买须知】", tips.getIChiBanBuyDepositTip(host, true).toString())
    }

    /** Tapping a prize opens its detail, where the prize's level label (A赏) shows. */
    @Test
    fun prizeDetailShowsItsLevelLabel() {
        val act = openBox()
        val grid = act.findViewById<RecyclerView>(R.id.alroFenConRecy)
        idleUntil("the prize grid") { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the prize detail") { popup<com.pririnix.cgs.popup.OqsDetailPopup>(act)?.findViewById<View>(R.id.textReward) != null }
        val page = popup<com.pririnix.cgs.popup.OqsDetailPopup>(act)!!
        assertTrue(texts(page).contains("A赏"))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.textReward).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.textRewardDesc).visibility)
    }

    /** A button greyed out and then set brown shows the brown background, not the grey one. */
    @Test
    fun aGreyButtonSetBrownTurnsBrown() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = com.pririnix.cgs.widget.OqsCommonButtonView(host)
        button.setCommonBtnType(com.pririnix.cgs.widget.OqsCommonBtnType.TYPE_GRAY)
        button.setCommonBtnType(com.pririnix.cgs.widget.OqsCommonBtnType.TYPE_BROWN)
        assertTrue(button.isEnabled)
        assertEquals(R.drawable.oqs_common_btn_bg_brown, shadowOf(button.contentLayout.background).createdFromResId)
    }

    /** Sound on (the default): the draw's closing sound plays once it has loaded. */
    @Test
    fun aDrawPlaysItsSoundOnceLoaded() {
        val pool = shadowOf(SoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
            .get(null) as android.media.SoundPool).apply { clearPlayed() }
        val act = openBox()
        ViewModelProvider(act)[PayBehaviorViewModel::class.java].selectYiFanBuy(201, 5, com.pririnix.cgs.entity.enumtype.PayType.Balance, -1)
        shownResult(act)
        pool.notifyResourceLoaded(R.raw.yifan_buy_result, true)
        assertTrue(pool.wasResourcePlayed(R.raw.yifan_buy_result))
    }
}
