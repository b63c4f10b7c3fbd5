/*
 * Exercises the direct-purchase shop for IP id 103 and the raffle screens in Robolectric, signed
 * in through freshBackendSignedIn(10001). Screens are reached as in the app: TheRouter navigates,
 * the main looper is idled, and the intent taken from the shadow application's queue is built into
 * an activity with setup. Later screens follow from clicks in the same way. The shop, spec popup,
 * coupon query, commit page and settlement chain is shared through commit(), and supplement()
 * prepares the presale balance page. Tests set the seeded user's gold through AppStart.backend
 * beforehand, then wait with idleUntil on rendered text or on requests recorded by sent.
 */
package com.pririnix.cgs.ui.purchase

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import app.util.MoneyFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.tools.AppStart
import com.therouter.router.Navigator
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

/** Direct purchase (shop 103) and the free raffles (401 by people, 402 assist, 403 drawn) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseRaffleTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        freshBackendSignedIn(10001)
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls give different results.
     * That is why commit() holds the first one it gets.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** Opens a route as the app does (with the extras its callers add) and starts the activity it names. */
    private fun <T : Activity> open(route: String, extras: Navigator.() -> Navigator = { this }): T {
        // The extras lambda configures the Navigator before navigation(app) starts the route from
        // the application context.
        com.therouter.TheRouter.build(route).extras().navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        return start(next() ?: error("nothing opened for $route"))
    }

    /**
     * Builds the activity named by the intent's component through setup. The unchecked cast means
     * a wrong T fails only where the result is used.
     */
    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * Depth-first collection of every TextView's text under a view, hidden ones included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * List.contains compares whole strings, so checks such as "库存 20" need a TextView whose entire
     * text is exactly that. Partial matches use any with contains instead.
     */
    private fun shown(a: Activity) = texts(a.window.decorView)

    /**
     * Formats an amount with MoneyFormatter and prefixes ¥, matching the price labels checked for
     * 30, 25 and 10.
     */
    private fun yuan(fen: Long) = "¥" + MoneyFormatter.formatYuan(fen)

    private fun shop(): PurchaseActivity {
        // The shop id travels as the string extra IPid.
        val page = open<PurchaseActivity>("oqcgs://activity/purchase/index") { withString("IPid", "103") }
        // Waits for the shop's title, which shows the detail request has answered.
        idleUntil("the shop") { shown(page).contains("星河小铺·周边") }
        return page
    }

    @Test
    fun productPageOpensByRouteAndShowsTheShop() {
        val page = shop()
        // Exactly one shop request per opening.
        assertEquals(1, sent("GET /v1/gacha/shop/103").size)
        // Price labels hold more than the number, so a substring match is used.
        idleUntil("the products' price") { shown(page).any { it.contains(MoneyFormatter.formatYuan(30)) } }
    }

    @Test
    fun chooseSpecAndNextAsksTheCouponsForTheChosenProduct() {
        val page = shop()
        page.findViewById<View>(R.id.buyBtn).performClick()
        // The popup lists the B variant among the specs and shows its stock.
        idleUntil("the spec popup") { shown(page).contains("星河小铺·周边 B款") }
        assertTrue(shown(page).contains("库存 20"))
        // The popup's commit button is reached through the decor view because the popup is
        // attached there.
        page.window.decorView.findViewById<View>(R.id.oqs_commit_btn).performClick()
        idleUntil("the coupon query") { sent("GET /v1/gacha/coupon/103").isNotEmpty() }
        // its answer opens the commit page: waited for here, so that start can't land in the next test
        idleUntil("the commit page") { next()?.component?.className == PurchaseCommitActivity::class.java.name }
    }

    /** The shop page, the spec popup's 下一步, then the commit page it routes to (settled once). */
    private fun commit(): PurchaseCommitActivity {
        val page = shop()
        page.findViewById<View>(R.id.buyBtn).performClick()
        // Waits for the 下一步 button label rather than a product name before tapping commit.
        idleUntil("the spec popup") { shown(page).contains("下一步") }
        page.window.decorView.findViewById<View>(R.id.oqs_commit_btn).performClick()
        idleUntil("the coupon query") { sent("GET /v1/gacha/coupon/103").isNotEmpty() }
        var intent: Intent? = null
        // The first non-null intent is kept, because next() consumes the queue and a second call
        // could return null or another intent.
        idleUntil("the commit page") { intent = intent ?: next(); intent != null }
        assertEquals(PurchaseCommitActivity::class.java.name, intent!!.component!!.className)
        val commit = start<PurchaseCommitActivity>(intent!!)
        // Opening the commit page settles product 103 with the backend; the price appears only
        // after that answer.
        idleUntil("the settlement") { sent("POST /v1/cart/settlement/103").isNotEmpty() }
        idleUntil("the price") { shown(commit).contains(yuan(30)) }
        return commit
    }

    private fun agreeAndPay(commit: PurchaseCommitActivity, type: com.pririnix.cgs.entity.enumtype.PayType) {
        val pay = commit.findViewById<com.pririnix.cgs.pay.PaySelectViewCheckBox>(R.id.pvcb_select_pay)
        // Any pay type other than Alibaba taps the balance row.
        idleUntil("the pay channels") { pay.cl_unalipay.visibility == View.GONE } // they re-pick the default when they land
        (if (type == com.pririnix.cgs.entity.enumtype.PayType.Alibaba) pay.cl_ali else pay.cl_balance).performClick()
        // Ticks the purchase agreement. Without it, the pay button only shows the agreement toast,
        // as withoutTheAgreementNothingIsPaid checks.
        commit.findViewById<com.pririnix.cgs.widget.BuyAgreementView>(R.id.agreeView).setArgeement(true)
        commit.findViewById<View>(R.id.oqs_button_view).performClick()
    }

    @Test
    fun commitSettlesTheChosenProductAndABalancePurchaseShowsTheResult() {
        // Gold 1000 covers the price of 30, so the balance path buys directly and shows the result
        // popup with 再来一次.
        backend.setGold("13800000000", 1000)
        val commit = commit()
        assertTrue(shown(commit).contains("星河小铺·周边 A款"))
        agreeAndPay(commit, com.pririnix.cgs.entity.enumtype.PayType.Balance)
        idleUntil("the purchase") { sent("POST /v1/shop/103/buy").isNotEmpty() }
        idleUntil("the result popup") { shown(commit).contains("再来一次") }
    }

    @Test
    fun aChannelPaymentStaysUnpaidAndNothingIsBought() {
        val commit = commit()
        // No gold was set, and Alipay creates a direct-buy order that stays pending. After two
        // seconds of looper time there is still no buy call and no result popup.
        agreeAndPay(commit, com.pririnix.cgs.entity.enumtype.PayType.Alibaba)
        idleUntil("the alipay order") { sent("POST /v2/direct/buy/shop/103/alipay").isNotEmpty() }
        idleUntil("the pending payment") { backend.pendingPayments().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(sent("POST /v1/shop/103/buy").isEmpty())
        assertTrue(!shown(commit).contains("再来一次"))
    }

    /** A first channel purchase meets the new-user notice; its 继续购买 goes on to the order. */
    @Test
    fun theNewUserNoticesContinueGoesOnToPay() {
        val commit = commit()
        UserSession.setRefreshing(false) // as when the shop has its float icon (a new user's offer)
        agreeAndPay(commit, com.pririnix.cgs.entity.enumtype.PayType.Alibaba)
        val decor = commit.window.decorView as ViewGroup
        // The notice is found as a direct child of the decor view, which is where the popup
        // attaches.
        idleUntil("the notice") { (0 until decor.childCount).any { decor.getChildAt(it) is com.pririnix.cgs.popup.NoticePopup } }
        // The notice's cancel button carries the 继续购买 label; tapping it continues to the Alipay
        // order.
        decor.findViewById<View>(R.id.cancel_btn_view).let { assertTrue(texts(it).contains("继续购买")); it.performClick() }
        idleUntil("the alipay order") { sent("POST /v2/direct/buy/shop/103/alipay").isNotEmpty() }
    }

    @Test
    fun withoutTheAgreementNothingIsPaid() {
        val commit = commit()
        // The agreement was never ticked, so the pay button only shows the toast and sends neither
        // purchase request.
        commit.findViewById<View>(R.id.oqs_button_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请阅读并勾选底部协议", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("POST /v2/direct/buy").isEmpty() && sent("POST /v1/shop/103/buy").isEmpty())
    }

    @Test
    fun aChosenCouponIsSettledAndLowersThePrice() {
        val commit = commit()
        Thread.sleep(500) // the settlement's answer sets the price the chooser is opened with
        // Virtual time is advanced after the real sleep so the settlement answer is applied on the
        // main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        commit.findViewById<View>(R.id.couponLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The coupon row queues the chooser's intent, which is started by hand.
        val choose = start<ChooseCouponActivity>(next() ?: error("coupon chooser not opened"))
        // The coupon 满20减5 applies because the price of 30 is at least 20; 30 - 5 gives the 25
        // checked below.
        idleUntil("my coupons") { sent("GET /v1/me/coupons").isNotEmpty() && shown(choose).contains("满20减5") }
        val rv = choose.findViewById<RecyclerView>(R.id.canUseRecycle)
        // Rows exist only once the list has laid out its children.
        idleUntil("the usable coupon") { rv.childCount > 0 }
        rv.getChildAt(0).performClick()
        // Choosing a coupon settles again with it, so a second settlement request must be sent.
        idleUntil("the second settlement") { sent("POST /v1/cart/settlement/103").size >= 2 }
        idleUntil("the lower price") { shown(commit).contains(yuan(25)) }
    }

    @Test
    fun presaleBalanceIsSettledAndPaidFromTheBalance() {
        // Gold 100 covers the balance due of 10. Completion succeeds, shows 补款成功 and finishes the
        // page.
        backend.setGold("13800000000", 100)
        val page = supplement()
        page.findViewById<View>(R.id.oqs_button_view).performClick()
        idleUntil("the completion") { sent("POST /v1/cabinet/5001/complete").isNotEmpty() }
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "补款成功" }
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPresaleBalanceBeyondTheGoldIsRefused() {
        // Gold 5 is short of the 10 due. The complete request is still sent, but the page stays
        // open without the success toast.
        backend.setGold("13800000000", 5)
        val page = supplement()
        page.findViewById<View>(R.id.oqs_button_view).performClick()
        idleUntil("the completion") { sent("POST /v1/cabinet/5001/complete").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!page.isFinishing && ShadowToast.getTextOfLatestToast() != "补款成功")
    }

    /** The presale balance page for the first seeded cabinet item (id 5001, cost 10), agreed and on balance. */
    private fun supplement(): SupplementMoneyActivity {
        // Positional arguments follow CabinetDetail's constructor. Id 5001 is the one expected in
        // the settlement and complete paths, and support_pay_channels offers gold alone.
        val item = com.pririnix.cgs.entity.CabinetDetail(5001, 1011, "星河扭蛋机·初遇 A款", "", 1, true, 30, 10, 1, 20, 0, 0,
            support_pay_channels = listOf("gold"))
        // The cabinet item is passed to the page as an object extra.
        val page = open<SupplementMoneyActivity>("oqcgs://activity/supplement_money") { withObject("cabinet", item) }
        idleUntil("the settlement") { sent("POST /v1/cart/settlement/5001").isNotEmpty() }
        page.findViewById<com.pririnix.cgs.widget.BuyAgreementView>(R.id.agreeView).setArgeement(true)
        // Balance is selected directly rather than by tapping a row, since gold is the only
        // channel offered.
        page.findViewById<com.pririnix.cgs.pay.PaySelectViewCheckBox>(R.id.pvcb_select_pay)
            .selectPayType(com.pririnix.cgs.entity.enumtype.PayType.Balance)
        idleUntil("the balance due") { shown(page).contains(yuan(10)) }
        return page
    }

    @Test
    fun theBannerOpensTheImageViewerAndTheGalleryOpensAtTheTappedImage() {
        val page = shop()
        val pager = page.window.decorView.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.headerImgBanner)
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so banner images
        // are reached through it.
        val banner = pager.getChildAt(0) as RecyclerView
        idleUntil("the banner image") { banner.childCount > 0 }
        banner.getChildAt(0).performClick()
        idleUntil("the image viewer") { page.window.decorView.findViewById<View>(R.id.imgPopVp) != null }
        // The 1/2 indicator shows the viewer opened on the first of two banner images.
        assertTrue(shown(page).contains("1/2"))
        // with two pictures the viewer offers 更多, the pictures page
        val more = page.window.decorView.findViewById<View>(R.id.iv_more)
        assertEquals(View.VISIBLE, more.visibility)
        // 更多 starts the image watcher activity, which is only checked as queued here.
        more.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ImageWatcherActivity::class.java.name, next()?.component?.className)

        val images = arrayListOf("a", "b", "c").map { backend.rootUrl() + "/img/$it.png" } as ArrayList<String>
        // The gallery is opened separately with three image URLs under the backend's root URL.
        val gallery = open<ImageWatcherActivity>("oqcgs://activity/image_watcher") { withObject("imageList", images) }
        val rv = gallery.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil("the three images") { rv.childCount == 3 }
        // Tapping the second thumbnail opens the pager at index 1, shown as 2/3.
        rv.getChildAt(1).performClick()
        idleUntil("the pager at the second image") { shown(gallery).contains("2/3") }
    }

    @Test
    fun aFavouriteIsSentAndCounted() {
        val page = shop()
        page.window.decorView.findViewById<View>(R.id.iv_collect).performClick()
        // The favourite is posted for machine 103, and the page then shows a count of one.
        idleUntil("the favourite") { sent("POST /v1/machine/103/favorite").isNotEmpty() }
        idleUntil("the count") { shown(page).contains("1人已收藏") }
    }

    @Test
    fun raffleListOpensTheDetailAndAnAssistRaffleIsJoined() {
        val list = open<Activity>("oqcgs://activity/raffle_list")
        val rv = list.findViewById<RecyclerView>(R.id.reffleListRecy)
        // The list holds the three seeded raffles: 401, 402 and 403.
        idleUntil("the raffles") { (rv.adapter?.itemCount ?: 0) == 3 }
        idleUntil("the titles") { shown(list).contains("助力抽奖·流光徽章") }

        val detail = open<Activity>("oqcgs://activity/RAFFLE_detail") { withLong("raffleId", 402) }
        idleUntil("the detail") { sent("GET /v1/raffle/402/detail").isNotEmpty() && shown(detail).contains("立即参与") }
        // Joining 402 succeeds without WeChat, and the button turns to 去助力.
        detail.findViewById<View>(R.id.joinBtn).performClick()
        idleUntil("the join") { sent("POST /v1/raffle/402/join").isNotEmpty() }
        idleUntil("the joined label") { shown(detail).contains("去助力") }
    }

    @Test
    fun joiningAPeopleRaffleNeedsWeChatSoNothingIsSent() {
        val detail = open<Activity>("oqcgs://activity/RAFFLE_detail") { withLong("raffleId", 401) }
        idleUntil("the detail") { shown(detail).contains("立即参与") }
        // Raffle 401 requires WeChat to join. Without it installed, only the toast appears and no
        // join is posted.
        detail.findViewById<View>(R.id.joinBtn).performClick()
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "参与抽奖需要安装微信！" }
        assertTrue(sent("POST /v1/raffle/401/join").isEmpty())
    }

    @Test
    fun aDrawnRaffleShowsTheWinner() {
        val detail = open<Activity>("oqcgs://activity/RAFFLE_detail") { withLong("raffleId", 403) }
        // Raffle 403 is already drawn, so its detail shows the winner popup and hides the join
        // button.
        idleUntil("the result popup") { shown(detail).contains("恭喜中奖") }
        assertTrue(shown(detail).contains("星河限定手办"))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.joinBtn).visibility)
    }

    @Test
    fun aPrizeWithALinkOpensItsPage() {
        val detail = open<Activity>("oqcgs://activity/RAFFLE_detail") { withLong("raffleId", 402) }
        val rv = detail.findViewById<RecyclerView>(R.id.detailRecycle)
        idleUntil("the buy button") { // scrolled to as a user does
            (0 until (rv.adapter?.itemCount ?: 0)).firstOrNull { rv.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle()
                detail.window.decorView.findViewById<View>(R.id.buy_prizes)?.isShown == true } != null }
        shadowOf(app).clearNextStartedActivities()
        // The prize's link routes to the shop page, checked as a queued PurchaseActivity intent.
        detail.window.decorView.findViewById<View>(R.id.buy_prizes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PurchaseActivity::class.java.name, next()?.component?.className)
    }

    @Test
    fun assistShowsLuckAndOpensAReadyBox() {
        val detail = open<Activity>("oqcgs://activity/RAFFLE_detail") { withLong("raffleId", 402) }
        idleUntil("the detail") { shown(detail).contains("立即参与") }
        detail.findViewById<View>(R.id.joinBtn).performClick()
        idleUntil("the joined label") { shown(detail).contains("去助力") }
        // Once joined, the same button opens the assist page as a new activity.
        detail.findViewById<View>(R.id.joinBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val assist = start<Activity>(next() ?: error("assist not opened"))
        idleUntil("the assist page") { sent("GET /v1/raffle/402/assist").isNotEmpty() && shown(assist).contains("助力 +10") }
        // the stand-in draws it a day after now
        val left = assist.findViewById<TextView>(R.id.tv_progress_desc).text.toString()
        // Accepts 0 or 1 days left, since a draw a day ahead reads as 0 days and some hours once
        // any time has passed.
        assertTrue(left, Regex("还剩[01]天\\d+小时\\d+分开奖").matches(left))
        idleUntil("a ready box") { shown(assist).contains("点击开启") }
        // The lookup is scoped to the box strip so the first ready box is tapped.
        assist.findViewById<View>(R.id.hpsv_boxs).findViewById<View>(R.id.iv_box).performClick()
        idleUntil("the box popup") { shown(assist).contains("立即开启") }
        val popups = assist.window.decorView.findViewById<View>(R.id.confirm_btn_view)
        popups.performClick()
        // Confirming in the box popup posts the open request. A toast, the 已开启 label and the prize
        // popup follow.
        idleUntil("the opened box") { sent("POST /v1/raffle/402/openbox").isNotEmpty() }
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "成功开启宝箱" }
        idleUntil("the box opened") { shown(assist).contains("已开启") }
        idleUntil("the points prize (type 3) in the prize popup") { shown(assist).containsAll(listOf("小饼干", "x10")) }
    }

    @Test
    fun aBoxIsOpenedOnlyOnce() {
        val detail = open<Activity>("oqcgs://activity/RAFFLE_detail") { withLong("raffleId", 402) }
        idleUntil("the detail") { shown(detail).contains("立即参与") }
        detail.findViewById<View>(R.id.joinBtn).performClick()
        idleUntil("the joined label") { shown(detail).contains("去助力") }
        // The assist page is opened straight by route with the raffle id, not through the detail
        // button.
        val assist = open<Activity>("oqcgs://activity/RAFFLE_assist") { withLong("raffleId", 402) }
        idleUntil("a ready box") { shown(assist).contains("点击开启") }
        assist.findViewById<View>(R.id.iv_box).performClick()
        idleUntil("the box popup") { shown(assist).contains("立即开启") }
        assist.window.decorView.findViewById<View>(R.id.confirm_btn_view).performClick()
        // Exactly one open request. After opening, no box is still offered as ready.
        idleUntil("the first opening") { sent("POST /v1/raffle/402/openbox").size == 1 }
        idleUntil("the box opened") { shown(assist).contains("已开启") && !shown(assist).contains("点击开启") }
    }

    @Test
    fun aClearedQuantityCountsFromOneWhenPlusIsTapped() {
        // The quantity widget is built directly on the application context, outside any activity.
        val quantity = com.pririnix.cgs.widget.AddSubView(app)
        quantity.setStockInfo(0, 0, 10)
        val edit = quantity.findViewById<android.widget.EditText>(R.id.tv_count)
        edit.setText("")
        // An empty field counts as 1, so plus gives 2.
        quantity.findViewById<View>(R.id.tv_add).performClick()
        assertEquals("2", edit.text.toString())
    }
}
