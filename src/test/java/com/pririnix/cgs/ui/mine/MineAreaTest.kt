/*
 * Drives the Mine area's screens under Robolectric, mostly by opening each one through its router
 * route, acting on its views and then checking both what the UI shows and which requests the
 * shared backend recorded through sent(). Every test starts from freshBackendSignedIn(), and
 * several assertions depend on that, such as a logout ending a session or an empty request list
 * proving nothing was sent. open() navigates a route, takes the Intent the shadow application
 * captured and builds that activity through setup(). Answers that depend on the network are polled
 * with idleUntil and a label, while purely local checks such as validation toasts use a single
 * main-looper idle. texts() and items() read view text trees and adapter counts for those checks.
 */
package com.pririnix.cgs.ui.mine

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
import app.util.SdkInitializer
import com.pririnix.cgs.R
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.mine.viewmodel.UploadImgModel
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The Mine area through its routes against the backend stand-in (seeded user 13800000000). */
@RunWith(RobolectricTestRunner::class)
class MineAreaTest {
    /**
     * A getter rather than a stored value, so each access reads the Application Robolectric made
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Also re-read on each access; tests query it for recorded requests, the issued SMS code,
     * cabinet contents and the version marker.
     */
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        freshBackendSignedIn()
    }

    /**
     * Pops the oldest Intent recorded by startActivity, or null when none is queued; each call
     * consumes one, so two calls read two different starts.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** Opens a route as the app does and starts the activity it names. */
    private fun <T : Activity> open(route: String, extras: Intent.() -> Unit = {}): T {
        // Navigates as the app does, so the route table and any registered interceptors pick the
        // target; the idle below lets work posted to the main looper run before the started Intent
        // is read.
        com.therouter.TheRouter.build(route).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        // Fails with the route in the message when nothing was started, instead of failing later
        // on a null component.
        val intent = next() ?: error("nothing opened for $route")
        // The extras lambda edits the captured Intent before the activity is built, so the
        // activity sees those values when it is created; by default it changes nothing.
        intent.extras()
        // The class named in the Intent's component is cast to T unchecked, so a wrong T only
        // fails where the caller uses the result; setup() takes the activity through create, start
        // and resume and makes it visible.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * Depth-first collection of every TextView's text under v; EditText and Button count too
     * because they extend TextView. Tests match whole labels with contains and substrings with any
     * { it.contains(...) }.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns 0 while no adapter is attached, so polling loops can start before the list is wired
     * up.
     */
    private fun items(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    @Test
    fun mineTabShowsTheServerMenuAndSettingsOpensFromTheGear() {
        val setting = open<Activity>("oqcgs://activity/mine/setting")
        assertTrue(texts(setting.window.decorView).isNotEmpty())
        // Built with no Intent, unlike the routed screens; its menu is awaited in two steps
        // because rows appear only after the answer is bound.
        val host = Robolectric.buildActivity(com.pririnix.cgs.ui.mine.activity.MineActivity::class.java).setup().get()
        idleUntil("the menu") { sent("GET /v1/home/me/menu/profile").isNotEmpty() }
        val menu = host.findViewById<RecyclerView>(R.id.mineMenuRecy)
        idleUntil("menu groups") { items(menu) > 0 }
        // A setValue on the main thread reaches active observers at once, which is why the
        // assertion below needs no idle; 10000 is expected to show as "100".
        UserSession.liveUserInfo().value = com.pririnix.cgs.base.db.room.entity.UserInfo(user_gold = 10000) // ¥100 in fen
        assertEquals("100", host.findViewById<TextView>(R.id.tv_coin_num).text.toString()) // in yuan, as the recharge page shows it
        host.findViewById<View>(R.id.iv_mine_setting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the gear's start is queued here, because open() already consumed the settings start
        // and MineActivity was built without recording one.
        assertEquals("com.pririnix.cgs.ui.mine.activity.SettingActivity", next()?.component?.className)
    }

    @Test
    fun nicknameIsSentAndComesBack() {
        // Seeds a different old name, so the last wait can only pass once the server's answer
        // replaces it in the session.
        UserSession.liveUserInfo().value = com.pririnix.cgs.base.db.room.entity.UserInfo(user_nickName = "旧名")
        val nick = open<Activity>("oqcgs://activity/mine/modify_user_info_nick")
        // Padded with spaces on both sides; the final check expects the bare name, so the spaces
        // are removed before it is stored.
        nick.findViewById<EditText>(R.id.et_nickname).setText(" 小星 ")
        nick.findViewById<View>(R.id.btn_commit).performClick()
        // Three waits in order: the request leaves, the success toast appears, then the session
        // carries the new name.
        idleUntil("the nickname") { sent("POST /v1/me/nickname").isNotEmpty() }
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "修改成功" }
        idleUntil("the new nickname") { UserSession.liveUserInfo().value?.user_nickName == "小星" }
    }

    @Test
    fun nicknameRulesStopTooLongNames() {
        val nick = open<Activity>("oqcgs://activity/mine/modify_user_info_nick")
        // Rejected on the click itself, so one idle is enough, and the empty request list proves
        // no POST was made.
        nick.findViewById<EditText>(R.id.et_nickname).setText("一二三四五六七")
        nick.findViewById<View>(R.id.btn_commit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("名字太长", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("POST /v1/me/nickname").isEmpty())
    }

    @Test
    fun addressIsAddedWithTheRegionPickerAndListed() {
        val add = open<Activity>("oqcgs://activity/mine/mine_add_or_modify_address")
        add.findViewById<EditText>(R.id.et_bag_receiver).setText("张三")
        add.findViewById<EditText>(R.id.et_phone_num).setText("13900000000")
        add.findViewById<EditText>(R.id.et_detail_address).setText("一号路1号")
        // Tapping the location field loads the region data and opens a picker; the wait ends once
        // the picker's confirm label is on screen.
        add.findViewById<View>(R.id.tv_address_location).performClick()
        // address.json is asked of the configured host (the stand-in), not the CDN.
        idleUntil("the picker") { texts(add.window.decorView).contains("确定") }
        assertTrue(sent("GET /asset/address.json").isNotEmpty())
        // A recursive search for the first TextView whose text equals the confirm label; the !!
        // fails the test when the picker has none.
        val ok = (add.window.decorView as ViewGroup).let { root ->
            fun find(v: View): View? = if (v is TextView && v.text == "确定") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(root)!!
        }
        // Confirms with the picker untouched; the field then holds province, city and district
        // joined without separators, as asserted.
        ok.performClick()
        assertEquals("北京市北京市东城区", add.findViewById<TextView>(R.id.tv_address_location).text.toString())
        add.findViewById<View>(R.id.finishBtn).performClick()
        idleUntil("the address") { sent("POST /v1/me/address").isNotEmpty() }
        // The save has to finish this screen before the list is opened as a fresh activity, which
        // must fetch the addresses and show the new row.
        idleUntil("finish") { add.isFinishing }

        val list = open<Activity>("oqcgs://activity/mine/mine_address")
        idleUntil("the list") { sent("GET /v1/me/addresses").isNotEmpty() }
        idleUntil("the new row") { texts(list.window.decorView).any { it.contains("一号路1号") } }
    }

    @Test
    fun wrongPhoneNumberIsNotSent() {
        val add = open<Activity>("oqcgs://activity/mine/mine_add_or_modify_address")
        // Ten digits that do not start with 1; the toast and the absence of any POST show the
        // number is refused locally.
        add.findViewById<EditText>(R.id.et_phone_num).setText("2390000000")
        add.findViewById<View>(R.id.finishBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("POST /v1/me/address").isEmpty())
    }

    @Test
    fun feedbackTypesMyFeedbackAndDetail() {
        val hub = open<Activity>("oqcgs://activity/mine/feed_back")
        idleUntil("the types") { texts(hub.window.decorView).contains("物流问题") }
        assertTrue(sent("GET /v1/feedback/type").isNotEmpty())

        // A feedback sent earlier shows in my list and opens its detail.
        com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel().commitFeedBack(2, "发货太慢", listOf())
        idleUntil("the feedback") { sent("POST /v1/feedback/new").isNotEmpty() }
        val mine = open<Activity>("oqcgs://activity/mine/feed_back_mine_list")
        idleUntil("my feedback") { texts(mine.window.decorView).any { it.contains("发货太慢") } }
        // Its row opens the detail, which names the type it was sent with.
        fun find(v: View): View? = if (v is TextView && v.text.contains("发货太慢")) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(mine.window.decorView)!!
        // Climbs from the matched text to the direct child of the RecyclerView, so the click lands
        // on the row's item view and not on an inner label.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Intent started by the row click is built straight into the detail activity; if no
        // start was recorded, next() gives null here.
        val detail = Robolectric.buildActivity(com.pririnix.cgs.ui.mine.activity.FeedBackDetailActivity::class.java, next()).setup().get()
        idleUntil("the type") { texts(detail.window.decorView).contains("反馈类型：物流问题") }
    }

    @Test
    fun feedbackSentShowsItsThanksWithoutTheLoading() {
        val hub = open<Activity>("oqcgs://activity/mine/feed_back")
        val rv = hub.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for three types and at least one laid-out child, so getChildAt(0) is not null when
        // it is tapped.
        idleUntil("the types") { items(rv) == 3 && rv.childCount > 0 }
        rv.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val commit = Robolectric.buildActivity(com.pririnix.cgs.ui.mine.activity.FeedbackCommitActivity::class.java, next()).setup().get()
        commit.findViewById<EditText>(R.id.et_evaluate).setText("希望多上新品")
        commit.findViewById<View>(R.id.commitBtn).performClick()
        // Both conditions must hold in the same poll: the thanks text is visible and no
        // LoadingFragment remains in the fragment manager.
        idleUntil("the thanks, with no loading over it") { texts(commit.window.decorView).any { it.contains("感谢您提出的意见") } &&
            commit.supportFragmentManager.fragments.none { it is com.pririnix.cgs.popup.LoadingFragment } }
        assertTrue(sent("POST /v1/feedback/new").isNotEmpty())
    }

    @Test
    fun notificationsCollectBlackListAndDeleteAccountLoad() {
        // Each screen is checked only for its first list request; the delete screen is only
        // checked for rendering some text.
        open<Activity>("oqcgs://activity/mine/notification")
        idleUntil("notices") { sent("GET /v1/notifications").isNotEmpty() }
        open<Activity>("oqcgs://activity/mine/collect")
        idleUntil("favourites") { sent("GET /v1/me/favorite/").isNotEmpty() }
        open<Activity>("oqcgs://activity/mine/black_list")
        idleUntil("block list") { sent("GET /v1/circle/blackList").isNotEmpty() }
        val del = open<Activity>("oqcgs://activity/mine/delete_account")
        assertTrue(texts(del.window.decorView).isNotEmpty())
    }

    @Test
    fun settingsAboutAndUpdate() {
        val about = open<Activity>("oqcgs://activity/mine/about_app")
        assertTrue(texts(about.window.decorView).contains("示例商城 1.7.1"))
        com.therouter.TheRouter.build("oqcgs://activity/mine/app_update")
            .withObject("appVersion", com.pririnix.cgs.entity.AppVersionEntity()).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.pririnix.cgs.ui.mine.activity.AppUpdateActivity", next()?.component?.className)
    }

    /** The update event reaches stopped activities too: only those in front open the update screen. */
    @Test
    fun onlyTheFrontActivityOpensTheUpdateScreen() {
        // Kept as a controller so it can be paused and stopped later; setup() leaves it resumed.
        val under = Robolectric.buildActivity(com.pririnix.cgs.ui.mine.activity.SettingActivity::class.java).setup()
        // Clears queued starts, posts an upgrade event on the bus key, drains the looper, then
        // counts update starts; generateSequence stops at the first null from next().
        fun opened(): Int {
            shadowOf(app).clearNextStartedActivities()
            com.jeremyliao.liveeventbus.LiveEventBus.get<com.pririnix.cgs.entity.AppVersionEntity>("OQS_APPUPDATE_VENT")
                .post(com.pririnix.cgs.entity.AppVersionEntity(upgrade = true))
            shadowOf(Looper.getMainLooper()).idle()
            return generateSequence { next() }.count { it.component?.className == "com.pririnix.cgs.ui.mine.activity.AppUpdateActivity" }
        }
        // No fixed count is asserted, since other live activities may also react to the event; a
        // drop of exactly one after stopping shows that the stopped screen no longer opens it.
        val whileInFront = opened()
        under.pause().stop()
        assertEquals(whileInFront - 1, opened())
    }

    @Test
    fun debugRouteIsAlwaysSentToMain() {
        SdkInitializer.initSdks(app as com.pririnix.cgs.OQiApplication, true) // registers the route interceptors
        com.therouter.TheRouter.build("oqcgs://activity/mine/debug_activity").navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        // The interceptor redirects the debug route, so MainActivity is the recorded start.
        assertEquals("com.pririnix.cgs.MainActivity", next()?.component?.className)
    }

    @Test
    fun avatarUploadGoesThroughTheCosStandInToTheBackend() {
        val photo = open<Activity>("oqcgs://activity/mine/look_user_head")
        // Three bytes of content; only the upload's requests and the returned key are checked.
        val file = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var key: String? = null
        // Scoped to the photo screen's ViewModelStore; the failure callback does nothing, so a
        // failed upload shows up as the wait below timing out.
        androidx.lifecycle.ViewModelProvider(photo as androidx.lifecycle.ViewModelStoreOwner)[UploadImgModel::class.java]
            .uploadImgFile(file.path, { key = it }, { })
        idleUntil("the upload") { key != null }
        // The order of the checks mirrors the flow: a credential fetch, a PUT to the upload path,
        // then a key under the avatar prefix.
        assertTrue(sent("GET /oss/v1/cred").isNotEmpty())
        assertTrue(backend.requests().any { it.startsWith("PUT /upload/") })
        assertTrue(key!!.startsWith("callisto/avatar/"))

        // Picking an image on the screen uploads it and sends its key as the new avatar.
        (photo as com.pririnix.cgs.ui.mine.activity.MyPhotoActivity).onImagePick(android.net.Uri.fromFile(file))
        idleUntil("the avatar") { sent("POST /v1/me/avatar").isNotEmpty() }
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "修改成功" }
    }

    /** The notice popup shown on the activity's window, confirmed. */
    private fun confirmNotice(a: Activity, text: String) {
        // Waits for the text anywhere in the window, then clicks the first confirm_btn_view found;
        // only one open notice is expected at a time.
        idleUntil("the notice '$text'") { texts(a.window.decorView).any { it.contains(text) } }
        a.window.decorView.findViewById<View>(R.id.confirm_btn_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun phoneChangeIsSentThenAsksToLogInAgain() {
        val phone = open<Activity>("oqcgs://activity/mine/modify_user_info_phone")
        phone.findViewById<EditText>(R.id.et_phone_number).setText("13900000001")
        phone.findViewById<View>(R.id.et_send).performClick()
        idleUntil("the code") { sent("POST /v1/auth/sms").isNotEmpty() }
        // The code the backend issued for the SMS request is typed back, so the change request is
        // accepted.
        phone.findViewById<EditText>(R.id.et_vertify).setText(backend.smsCode())
        phone.findViewById<View>(R.id.tv_commit).performClick()
        idleUntil("the change") { backend.requests().any { it.contains("/link/mobile/new") } }
        confirmNotice(phone, "修改手机号成功")
        // Confirming the success notice ends the session, and the login guide is the next recorded
        // start.
        assertFalse(UserSession.isLoggedIn())
        assertEquals("com.pririnix.cgs.ui.login.activity.GuideLoginActivity", next()?.component?.className)
    }

    @Test
    fun deleteAccountNeedsTheOwnIdAndTwoConfirmations() {
        // user_id 1 is the id the input must match; "2" is refused with a toast and no DELETE is
        // sent.
        UserSession.liveUserInfo().value = com.pririnix.cgs.base.db.room.entity.UserInfo(user_id = 1)
        val del = open<Activity>("oqcgs://activity/mine/delete_account")
        val input = del.findViewById<EditText>(R.id.idInput)
        input.setText("2")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        del.findViewById<View>(R.id.confirmBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("输入账号ID不一致", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("DELETE /v1/me/delete").isEmpty())

        input.setText("1")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // past the click debounce
        del.findViewById<View>(R.id.confirmBtn).performClick()
        // the seeded user's cabinet holds items: warned of first
        confirmNotice(del, "谷仓中有剩余玩具(${backend.cabinet("13800000000").size})个")
        assertTrue(sent("GET /v1/me/cabinet/count").isNotEmpty())
        confirmNotice(del, "删除账户后将永远无法恢复")
        idleUntil("the deletion") { sent("DELETE /v1/me/delete").isNotEmpty() }
        idleUntil("the logout") { !UserSession.isLoggedIn() }
    }

    @Test
    fun myToyStorePosterOpens() {
        // one cabinet item consigned, so the store lists it and shows its poster button
        val cabinetId = backend.cabinet("13800000000").first().substringBefore(':').toLong()
        // Consigns that item at price 100 through a view model created outside any screen, so the
        // store opened next has an item to list.
        com.pririnix.cgs.ui.ixrino.viewmodel.IxrinoViewModel().bradeLiaConsignment(com.pririnix.cgs.entity.CabinetConsignmentRequest(cabinetId, 100))
        idleUntil("the consignment") { sent("POST /v1/fleaMarket/consignment").isNotEmpty() }
        val store = open<androidx.fragment.app.FragmentActivity>("oqcgs://activity/toysstore")
        // the store's answer heads its items with 正在寄售; before it lands the poster button does nothing
        idleUntil("the store's item") { texts(store.window.decorView).contains("正在寄售") }
        store.findViewById<View>(R.id.oqs_btn_poster_generation).performClick()
        idleUntil("the poster") { texts(store.window.decorView).contains("保存图片") } // its own label; 生成海报 is also the store's button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // past its scroll to the bottom
        // the mini-program code is asked for and its answer, on the main thread, ends the loading
        idleUntil("the code answer") { sent("GET /v1/fleaMarket/miniCode").isNotEmpty() && store.supportFragmentManager.findFragmentByTag("loading") == null }
    }

    @Test
    fun customerServiceOpensTheChatStandInAndCloses() {
        UserSession.liveUserInfo().value = com.pririnix.cgs.base.db.room.entity.UserInfo(user_id = 1, user_nickName = "小星")
        val cs = open<Activity>("oqcgs://activity/mine/mine_customer_service")
        // The screen finishes during open(), so isFinishing is already true without any idle.
        assertTrue(cs.isFinishing)
    }

    @Test
    fun settingsRowsLeadOnAndLogoutEndsTheSession() {
        val setting = open<Activity>("oqcgs://activity/mine/setting")
        setting.findViewById<View>(R.id.view_address_manage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.pririnix.cgs.ui.mine.activity.MineAddressActivity", next()?.component?.className)
        System.setProperty("cgs.latestVersion", "99.0") // a newer version than the app's: the update screen opens
        setting.findViewById<View>(R.id.view_check_update).performClick()
        idleUntil("the update check") { sent("GET /v1/profile/upgrade").isNotEmpty() }
        idleUntil("the update screen") { next()?.component?.className == "com.pririnix.cgs.ui.mine.activity.AppUpdateActivity" }
        // Cleared right after the update check, so the override does not affect the logout step or
        // later tests.
        System.clearProperty("cgs.latestVersion")
        setting.findViewById<View>(R.id.btn_exit_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One idle after the exit click is enough for the session to end.
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun nicknameFieldTimerEndsWithItsScreen() {
        // java.util.Timer names its thread "Timer-" plus a number by default, so live threads with
        // that prefix are the running timers.
        fun timers() = Thread.getAllStackTraces().keys.filter { it.isAlive && it.name.startsWith("Timer-") }.toSet()
        // A snapshot taken before the screen opens, so the difference below holds only timers this
        // screen started.
        val before = timers()
        com.therouter.TheRouter.build("oqcgs://activity/mine/modify_user_info_nick").navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(com.pririnix.cgs.ui.mine.activity.ModifyNickActivity::class.java, next()).setup()
        screen.get().findViewById<EditText>(R.id.et_nickname).setText(" ")
        // A single space is entered; the clear icon is hidden once the debounced check has run,
        // which means its timer exists.
        idleUntil("the debounced field check") { screen.get().findViewById<View>(R.id.ivclear).visibility == View.GONE }
        val fieldTimers = timers() - before
        assertTrue(fieldTimers.isNotEmpty())
        screen.pause().stop().destroy()
        // Each timer thread gets up to two seconds to end after destroy(); any thread still alive
        // fails the test.
        fieldTimers.forEach { it.join(2000) }
        assertTrue(fieldTimers.none { it.isAlive })
    }
}
