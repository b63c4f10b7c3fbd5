/*
 * Drives the redraw-card event screen end to end under Robolectric. Each test starts from
 * freshBackendSignedIn, opens the screen through its router path, then uses idleUntil to wait for
 * the requests recorded by sent and for the views those requests fill. The helpers read what is
 * shown: texts and rows give the strings of laid-out rows, and prizes gives the names held by a
 * prize adapter. Assertions can therefore check both what was requested and what appeared. The
 * second test calls the view model directly to reach a refusal that the disabled button cannot
 * trigger.
 */
package com.pririnix.cgs.ui.welfare

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import com.pririnix.cgs.tools.sent
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import com.pririnix.cgs.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.base.CommentDialogFragment
import com.pririnix.cgs.entity.OnLineTaskPrizeEntity
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.online_event.OnlineEventModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The redraw-card event (邀新赢好礼): its task, prize pools, opening a box and the prize log, through its route. */
@RunWith(RobolectricTestRunner::class)
class RedrawEventTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        freshBackendSignedIn()
    }

    private fun open(): AppCompatActivity {
        com.therouter.TheRouter.build("oqcgs://activity/mine/redraw_card").navigation(app)
        // Idling the main looper lets any navigation work the router posted run, so that
        // nextStartedActivity can return the intent.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity ?: error("nothing opened")
        assertEquals("com.pririnix.cgs.ui.online_event.redrawcard.RedrawCardActivity", intent.component?.className)
        // The activity is built from the same intent the router started, so its extras reach
        // onCreate.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of a list's rows, once laid out. */
    private fun rows(list: RecyclerView): List<String> {
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the rows exist now. Rows
        // that would fall below 4000 pixels are not bound, so their texts are absent from the
        // result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    /**
     * Reads names from the adapter's items rather than from views, so every prize is seen even if
     * it is not laid out. Each item is cast to OnLineTaskPrizeEntity, and any other item type
     * throws ClassCastException.
     */
    private fun prizes(page: Activity, list: Int) =
        (page.findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<*, *>).items.map { (it as OnLineTaskPrizeEntity).name }

    @Test
    fun eventShowsTasksAndPrizesAndOpeningTheInviteBoxLogsThePrize() {
        val page = open()
        // The three requests and a filled title are awaited together because their responses can
        // land in any order.
        idleUntil("the task, prizes and log") {
            sent("GET /v2/re-pick/task").isNotEmpty() && sent("GET /v2/re-pick/prizeList").isNotEmpty() && sent("GET /v1/re-pick/receive/log").isNotEmpty()
                && page.findViewById<TextView>(R.id.tvGuideTitle).text.isNotEmpty()
        }
        assertEquals("邀请好友，每日抽礼盒", page.findViewById<TextView>(R.id.tvGuideTitle).text.toString())
        // The seeded user's one registered invitee fills the first of five slots; the box is open.
        idleUntil("the invitee") { rows(page.findViewById(R.id.rvAskUser)).contains("谷圈达人") }
        // Five slots with one taken leave 5 − 1 = 4 invite placeholders.
        assertEquals(4, rows(page.findViewById(R.id.rvAskUser)).count { it == "去邀请" })
        idleUntil("the prize pools") { prizes(page, R.id.rvPrize1) == listOf("重抽卡", "小饼干") }
        // The second pool is asserted without its own wait, so it relies on being filled together
        // with the first pool.
        assertEquals(listOf("重抽卡", "满20减5"), prizes(page, R.id.rvPrize2))
        assertTrue(rows(page.findViewById(R.id.rvPrize1)).contains("重抽卡"))
        assertTrue(page.findViewById<View>(R.id.btnAskPlay).isClickable)
        // No record row holds the obtained-prize text before the tap, so the record awaited later
        // can only come from this click.
        assertTrue(rows(page.findViewById(R.id.rvRecord)).none { it.contains("您已获得") })

        page.findViewById<View>(R.id.btnAskPlay).performClick()
        idleUntil("the box") { sent("POST /v2/re-pick/obtain/prize").isNotEmpty() }
        idleUntil("the record") { rows(page.findViewById(R.id.rvRecord)).contains("谷圈达人完成注册，您已获得重抽卡*1") }
        idleUntil("the task reload") { sent("GET /v2/re-pick/task").size >= 2 } // sent with the record reload
        // One invitee opens one box: after the reload the button closes.
        idleUntil("the closed box") { !page.findViewById<View>(R.id.btnAskPlay).isClickable }
    }

    @Test
    fun openingThePayBoxWithoutAFriendWhoBoughtIsRefused() {
        val page = open()
        idleUntil("the task") { sent("GET /v2/re-pick/task").isNotEmpty() && page.findViewById<TextView>(R.id.tvGuideTitle).text.isNotEmpty() }
        assertTrue(!page.findViewById<View>(R.id.btnDrawPlay).isClickable)
        // The pay box button is disabled, so the view model's redrawPrize is called with 4 to send
        // the request the button would have sent.
        androidx.lifecycle.ViewModelProvider(page)[OnlineEventModel::class.java].redrawPrize(4)
        // The refusal appears as a CommentDialogFragment tagged "comment". Waiting for its view,
        // not just the fragment, means requireView below finds it.
        idleUntil("the refusal") { page.supportFragmentManager.findFragmentByTag("comment")?.view != null }
        val dialog = page.supportFragmentManager.findFragmentByTag("comment") as CommentDialogFragment
        assertEquals("好友吃谷后才能抽取吃谷礼盒", dialog.requireView().findViewById<TextView>(R.id.tv_center_msg).text.toString())
        // The single obtain request shows the call reached the backend, while the record list
        // stays free of obtained prizes.
        assertEquals(1, sent("POST /v2/re-pick/obtain/prize").size)
        assertTrue(rows(page.findViewById(R.id.rvRecord)).none { it.contains("您已获得") })
    }
}
