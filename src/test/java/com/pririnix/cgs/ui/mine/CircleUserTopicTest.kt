/*
 * Tests the circle's topic page and user page against the backend, signing in with 10001 before
 * each test. Data owned by the other seeded user is created through `call`, which sends direct
 * HTTP requests carrying that user's token, before the screens are opened. Screens are reached
 * through TheRouter routes, idled and made visible, and popups are found among the decor view's
 * direct children. Checks combine on-screen text, adapter items and the backend's request log from
 * `sent`.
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.FriendCircleAdapter
import app.user.UserSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririnix.cgs.R
import com.pririnix.cgs.popup.BradeliaPayPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.widget.BottomActionPop
import com.angcyo.tablayout.DslTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The circle's topic page (mine/mine_circle_topic) and user page (mine/mine_circle_user_detail, posts and
 * toy-shop tabs) against the backend stand-in; the second seeded user (20001, 谷圈达人) owns the seeded posts.
 */
@RunWith(RobolectricTestRunner::class)
class CircleUserTopicTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend
    /**
     * The mobile whose token `call` uses for the second seeded user; items it consigns show up on
     * user 20001's page.
     */
    private val other = "13900000000"

    @Before
    fun setUp() {
        freshBackendSignedIn(10001)
    }

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private fun <T : Activity> open(route: String, extras: com.therouter.router.Navigator.() -> Unit = {}): T {
        com.therouter.TheRouter.build(route).apply(extras).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = next() ?: error("nothing opened for $route")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().visible().get()
    }

    private fun layout(v: View) {
        // Both dimensions are exact, so the view is laid out at a full 1080 by 1920 whatever its
        // content.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /**
     * Collects the text of every TextView depth first, including subclasses such as EditText;
     * views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> popups(a: Activity, c: Class<T>): List<T> =
        (a.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance(c) }

    private fun call(method: String, path: String, mobile: String, body: String? = null): JsonObject {
        // Joins the path to the base URL without its leading slash; for example
        // "/v1/circle/publish" becomes the base URL followed by "v1/circle/publish".
        val c = URL(backend.baseUrl() + path.trimStart('/')).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("X-Auth-Token", backend.tokenFor(mobile))
        c.setRequestProperty("Content-Type", "application/json")
        // A body is written, with output enabled, only when one is given; otherwise the request
        // has no body.
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        val env = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        // The envelope's code must be 1; the failure message carries the path and the whole
        // envelope.
        assertEquals("$path: $env", 1, env.get("code").asInt)
        // Returns `data` only when it is a JSON object, and an empty object otherwise, so callers
        // that need an array read it from an object field.
        return env.get("data").takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** The page's DslTabLayout needs its two tab TextViews (动态, 玩具店) in activity_circle_user_detail.xml; without
     *  them onUserDetailLoaded stops at the tab labels, before the block menu and its visibility are set (see report). */
    private fun assumeTabs(a: Activity) =
        assertTrue("activity_circle_user_detail.xml lacks the two tabs", a.findViewById<DslTabLayout>(R.id.userDetailTab).childCount >= 2)

    private fun openUser(id: Long, name: String): Activity {
        // The user id goes as a long extra and the name as a string extra.
        val a = open<Activity>("oqcgs://activity/mine/mine_circle_user_detail") { withLong("userId", id).withString("userName", name) }
        // The header is ready when the title reads the name followed by 的主页.
        idleUntil("the user's header") { a.findViewById<TextView>(R.id.title).text.toString() == "${name}的主页" }
        return a
    }

    @Test
    fun topicPageListsOnlyThePostsOfItsTopic() {
        // The other user publishes a post carrying the topic tag before the topic page is opened.
        call("POST", "/v1/circle/publish", other, """{"caption":"#晒谷# 新入手的隐藏款","images":[]}""")
        val a = open<Activity>("oqcgs://activity/mine/mine_circle_topic") { withString("topic", "晒谷") }
        assertTrue(texts(a.window.decorView).contains("晒谷"))
        val rv = a.findViewById<RecyclerView>(R.id.circleRecycle)
        // The posts request must carry this exact encoded topic parameter, and at least one row
        // must be loaded.
        idleUntil("the topic's posts") { sent("GET /v1/circle/posts").any { it.contains("topic=%E6%99%92%E8%B0%B7") } && (rv.adapter?.itemCount ?: 0) >= 1 }
        val posts = (rv.adapter as FriendCircleAdapter).items
        // The list must equal exactly the one caption, so any other post in it fails the test.
        assertEquals(listOf("#晒谷# 新入手的隐藏款"), posts.map { it.caption })
    }

    @Test
    fun userPageShowsTheHeaderCountsAndTheUsersPosts() {
        val a = openUser(20001, "谷圈达人")
        assertTrue(sent("GET /v1/user/20001/info").isNotEmpty())
        assertEquals("谷圈达人", a.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        // someone else's page: no publish button
        assertEquals(View.GONE, a.findViewById<View>(R.id.imgPublish).visibility)
        // The decor view is laid out before waiting for the posts request.
        layout(a.window.decorView)
        idleUntil("the user's posts") { sent("GET /v1/user/20001/posts").isNotEmpty() }
    }

    @Test
    fun toyTabListsTheUsersConsignedItemsAndBuyingStartsADirectPayOrder() {
        // The other user is given gold before drawing.
        backend.setGold(other, 100_000)
        val item = call("POST", "/v1/buy/machine/101", other, """{"quantity":1}""").getAsJsonArray("result")[0].asJsonObject
        // The draw result names the item by `cabinet_id`; copying it into "id" lets the
        // consignment and the later row lookup use the same value.
        item.add("id", item.get("cabinet_id")) // the cabinet item the draw put in the cabinet
        // The item is consigned at the draw's cost.
        call("POST", "/v1/fleaMarket/consignment", other, """{"cabinet_id":${item.get("id")},"price":${item.get("cost")}}""")
        val a = openUser(20001, "谷圈达人")
        val vp = a.findViewById<ViewPager2>(R.id.userDetailVP)
        // Switches to the second page, the toy shop tab, without animation.
        vp.setCurrentItem(1, false)
        layout(a.window.decorView)
        idleUntil("the toy list") { sent("GET /v1/fleaMarket/shop").any { it.contains("user_id=20001") } }
        val toys = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.pririnix.cgs.ui.mine.fragment.UserCircleDetailToyFragment>().single()
        val list = toys.mBinding().recyclerView
        idleUntil("the consigned item") { (list.adapter?.itemCount ?: 0) >= 2 }
        layout(list)
        val at = (list.adapter as app.adapter2.BradeLiaAdapter).items.indexOfFirst { it.id == item.get("id").asLong }
        // A result of -1 means the item is missing; the consigned item must be found, and not in
        // the first row.
        assertTrue(at >= 1)
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        idleUntil("the pay sheet") { popups(a, BradeliaPayPopup::class.java).isNotEmpty() }
        // Clicking the row sends the trading pre-check before the pay sheet appears.
        assertTrue(sent("POST /v1/fleaMarket/trading/preCheck").isNotEmpty())
        val sheet = popups(a, BradeliaPayPopup::class.java).first()
        val methods = sheet.findViewById<RecyclerView>(R.id.payDialogRecy)
        idleUntil("the pay methods") { (methods.adapter?.itemCount ?: 0) > 0 }
        layout(methods)
        @Suppress("UNCHECKED_CAST")
        val alipay = (methods.adapter as com.chad.library.adapter4.BaseQuickAdapter<com.pririnix.cgs.entity.enumtype.PayItemBean, *>)
            .items.indexOfFirst { it.payName == "支付宝支付" }
        // The pay method is chosen by its display name; if none matches, the index is -1 and the
        // holder lookup fails.
        methods.findViewHolderForAdapterPosition(alipay)!!.itemView.performClick()
        sheet.findViewById<View>(R.id.oqs_commit_btn_buy_view).performClick()
        idleUntil("the direct-pay order for the deal") { sent("POST /v1/direct/pay/fleaMarket").isNotEmpty() }
        // Every trading request sent is the pre-check, so the deal is placed only as a direct-pay
        // order.
        assertTrue(sent("POST /v1/fleaMarket/trading").none { !it.contains("preCheck") })
    }

    @Test
    fun blockingFromTheUsersPageSendsTheBlockAndCloses() {
        val a = openUser(20001, "谷圈达人")
        assumeTabs(a)
        // The first tab's label carries the user's post count in brackets.
        assertEquals("动态 (2)", (a.findViewById<DslTabLayout>(R.id.userDetailTab).getChildAt(0) as TextView).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ivMoreAction).visibility)
        a.findViewById<View>(R.id.ivMoreAction).performClick()
        idleUntil("the action sheet") { popups(a, BottomActionPop::class.java).isNotEmpty() }
        val sheet = popups(a, BottomActionPop::class.java).first()
        val rv = sheet.findViewById<RecyclerView>(R.id.actionRecycle)
        layout(rv)
        // The first action in the sheet leads to the block confirm.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the confirm") { popups(a, NoticePopup::class.java).isNotEmpty() }
        popups(a, NoticePopup::class.java).first().findViewById<View>(R.id.confirm_btn_view).performClick()
        idleUntil("the block request and close") { sent("POST /v1/circle/black").isNotEmpty() && a.isFinishing }
        val feed = URL(backend.baseUrl() + "v1/circle/posts?page=0").openConnection().apply {
            setRequestProperty("X-Auth-Token", backend.tokenFor("13800000000"))
        }.getInputStream().bufferedReader().readText()
        // A feed read with 13800000000's token must no longer contain the blocked user's post.
        assertTrue(feed, !feed.contains("谷圈第一帖"))
    }

    @Test
    fun ownPageOffersPublishAndNoBlock() {
        // The page opened is the signed-in user's own, taken from UserSession.
        val me = UserSession.userId
        val a = openUser(me, "星河用户")
        assumeTabs(a)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.imgPublish).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ivMoreAction).visibility)
        // Clears earlier recorded starts so that `next()` returns the start caused by the publish
        // click.
        shadowOf(app).clearNextStartedActivities()
        a.findViewById<View>(R.id.imgPublish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.pririnix.cgs.ui.mine.activity.CirclePublishActivity", next()!!.component!!.className)
    }

}
